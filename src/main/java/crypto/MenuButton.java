package crypto;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * Base for image buttons drawn on a canvas. A static press state tracks one touch gesture across
 * all buttons.
 */
public abstract class MenuButton {
	private static MenuButton pressedButton = null;
	private static boolean touchActive = true;
	private static boolean touchIdle = true;
	private static int normalColor = 1140850687;
	private static int selectedColor = -2080375040;
	public final int height;
	public final int width;
	int imageId;
	int shadowId;
	int glowId;
	int posX;
	int posY;
	private boolean enabled = false;

	public MenuButton(int paramInt, String paramString) {
		this.imageId = paramInt;
		Bitmap localBitmap = BitmapLoader.loadBitmap(paramInt);
		// The stored values come from the image width and height lookups, whatever the field names
		// say.
		this.shadowId = Renderer.getImageWidth(paramInt);
		this.glowId = Renderer.getImageHeight(paramInt);
		this.height = localBitmap.getHeight();
		this.width = localBitmap.getWidth();
		this.enabled = false;
	}

	private void drawImage(Canvas paramCanvas, boolean paramBoolean) {
		if (paramBoolean)
			Renderer.drawImageFaded(paramCanvas, this.imageId, this.posX,
					this.posY);
		else
			Renderer.drawImage(paramCanvas, this.imageId, this.posX, this.posY);
	}

	/**
	 * Action 1 ends a gesture. A button fires only if it is released over the same button the
	 * gesture started on.
	 */
	public static boolean handleTouch(int paramInt1, int paramInt2,
			int paramInt3, ArrayList paramArrayList) {
		int i = paramArrayList.size();
		for (int j = 0; j < i; j++) {
			MenuButton localMenuButton = (MenuButton) paramArrayList.get(j);
			if ((paramInt2 > localMenuButton.posX)
					&& (paramInt2 < localMenuButton.posX + localMenuButton.width)
					&& (paramInt3 > localMenuButton.posY)
					&& (paramInt3 < localMenuButton.posY
							+ localMenuButton.height)) {
				// The first contact in a gesture records the button. Sliding onto a different
				// button cancels the whole gesture.
				if (touchIdle) {
					touchIdle = false;
					pressedButton = localMenuButton;
					touchActive = true;
				} else if (pressedButton != localMenuButton) {
					pressedButton = null;
					touchActive = false;
				}
				// Releasing over a button clears the press state, whether or not the button fires.
				if (paramInt1 == 1) {
					touchIdle = true;
					pressedButton = null;
					if (touchActive) {
						localMenuButton.activate();
						return true;
					} else
						return false;
				} else
					continue;
			}
		}
		// Releasing outside every button just resets the state. A touch that starts off every
		// button marks the gesture inactive, so later movement cannot fire anything.
		if (paramInt1 == 1) {
			touchIdle = true;
			pressedButton = null;
		} else {
			if (touchIdle) {
				touchIdle = false;
				pressedButton = null;
				touchActive = false;
			}
			if (paramInt1 == 1)
				pressedButton = null;
		}
		return false;
	}

	public final void activate() {
		SoundManager.getInstance().playMouseClick();
		onActivate();
	}

	public final void draw(Canvas paramCanvas, boolean paramBoolean) {
		// Pressed or enabled buttons get the second tint drawn over the image. Other buttons get
		// the first tint drawn underneath the image.
		if ((pressedButton == this) || (this.enabled))
			drawImage(paramCanvas, paramBoolean);
		else {
			Renderer.fillCanvasRect(paramCanvas, this.posX, this.posY,
					this.width, this.height, normalColor);
			drawImage(paramCanvas, paramBoolean);
			return;
		}
		Renderer.fillCanvasRect(paramCanvas, this.posX, this.posY, this.width,
				this.height, selectedColor);
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setEnabled(boolean paramBoolean) {
		this.enabled = paramBoolean;
	}

	public abstract void onActivate();

	public static void resetTouch() {
		SoundManager.getInstance().playMouseClick();
	}

	public final void setPosition(int paramInt1, int paramInt2) {
		this.posX = paramInt1;
		this.posY = paramInt2;
	}
}
