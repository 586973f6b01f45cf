/*
 * Static setter for BitmapFactory.Options.inScaled; false decodes bitmaps without density scaling.
 */
package dk.lantevik.androidapi4;

import android.graphics.BitmapFactory;

public class BitmapFactoryOptionsSdk4 {
	public static void setInScaled(BitmapFactory.Options options, boolean inScaled) {
		options.inScaled = inScaled;
	}
}
