/*
 * Base for on-screen menu buttons that are drawn onto a canvas and hit-tested against touches;
 * subclasses supply onActivate. The bitmap for imageId sets the hit area's width and height,
 * setPosition places it, and handleTouch, given a list of buttons, decides which one fires through
 * activate. The press state lives in static fields, so one gesture is tracked across all buttons
 * at a time.
 */
package crypto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

public abstract class MenuButton {
	/**
	 * Button the current gesture started on; touchActive says whether a release can still fire it,
	 * and touchIdle says no gesture is in progress.
	 */
	private static MenuButton pressedButton = null;
	private static boolean touchActive = true;
	private static boolean touchIdle = true;
	private static int normalColor = 0x43FFFFFF;
	private static int selectedColor = 0x83FFFF00;
	public final int height;
	public final int width;
	int imageId;
	int imageWidth;
	int imageHeight;
	int posX;
	int posY;
	private boolean enabled = false;

	public MenuButton(int imageId, String label) {
		this.imageId = imageId;
		Bitmap bitmap = BitmapLoader.loadBitmap(imageId);
		this.imageWidth = Renderer.getImageWidth(imageId);
		this.imageHeight = Renderer.getImageHeight(imageId);
		this.height = bitmap.getHeight();
		this.width = bitmap.getWidth();
		this.enabled = false;
	}

	private void drawImage(Canvas canvas, boolean faded) {
		if (faded)
			Renderer.drawImageFaded(canvas, this.imageId, this.posX,
					this.posY);
		else
			Renderer.drawImage(canvas, this.imageId, this.posX, this.posY);
	}

	/**
	 * ACTION_UP ends a gesture. A button fires only if it is released over the same button the
	 * gesture started on.
	 */
	public static boolean handleTouch(int action, int x,
			int y, ArrayList buttons) {
		// Bounds are exclusive, so a touch exactly on an edge misses. Trace: pressing on A arms
		// it, and moving onto B clears pressedButton and touchActive, so a release on B or back on
		// A returns false.
		int count = buttons.size();
		for (int i = 0; i < count; i++) {
			MenuButton button = (MenuButton) buttons.get(i);
			if ((x > button.posX)
					&& (x < button.posX + button.width)
					&& (y > button.posY)
					&& (y < button.posY
							+ button.height)) {
				if (touchIdle) {
					touchIdle = false;
					pressedButton = button;
					touchActive = true;
				} else if (pressedButton != button) {
					pressedButton = null;
					touchActive = false;
				}
				if (action == MotionEvent.ACTION_UP) {
					touchIdle = true;
					pressedButton = null;
					if (touchActive) {
						button.activate();
						return true;
					} else
						return false;
				} else
					continue;
			}
		}
		if (action == MotionEvent.ACTION_UP) {
			touchIdle = true;
			pressedButton = null;
		} else {
			// A gesture that starts off every button is marked in progress but disarmed, so
			// sliding onto a button and releasing there does not fire it.
			if (touchIdle) {
				touchIdle = false;
				pressedButton = null;
				touchActive = false;
			}
			if (action == MotionEvent.ACTION_UP)
				pressedButton = null;
		}
		return false;
	}

	public final void activate() {
		SoundManager.getInstance().playMouseClick();
		onActivate();
	}

	/**
	 * Pressed or enabled buttons get selectedColor filled over the image; the others get
	 * normalColor filled under it.
	 */
	public final void draw(Canvas canvas, boolean faded) {
		if ((pressedButton == this) || (this.enabled))
			drawImage(canvas, faded);
		else {
			Renderer.fillCanvasRect(canvas, this.posX, this.posY,
					this.width, this.height, normalColor);
			drawImage(canvas, faded);
			return;
		}
		Renderer.fillCanvasRect(canvas, this.posX, this.posY, this.width,
				this.height, selectedColor);
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public abstract void onActivate();

	public static void playClickSound() {
		SoundManager.getInstance().playMouseClick();
	}

	public final void setPosition(int x, int y) {
		this.posX = x;
		this.posY = y;
	}
}
