/*
 * Sets a Canvas's target density through a static call.
 */
package dk.lantevik.androidapi4;

import android.graphics.Canvas;

public class CanvasSdk4 {
	public static void setDensity(Canvas canvas, int density) {
		canvas.setDensity(density);
	}
}
