/*
 * Holds text sizes and spacing scaled to the screen, a version label, and a static method that
 * draws the game's remaining lives.
 */
package crypto;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

public final class StatusBar {
	public int largeSize = 26;
	public int mediumSize = 20;
	public int smallSize = 16;
	public int tinySize = 14;
	public int spacing = 10;
	/**
	 * Field initializers run before the constructor, so this takes the unscaled 16 or 20, which
	 * the constructor then scales once.
	 */
	public int iconSize = Game.featureEnabled ? smallSize : mediumSize;
	public final float scale;
	private final int centerX;
	private final int offsetX;
	private final String label = "0";
	private final String versionText;
	public final boolean drawn;

	public StatusBar(int screenHeight) {
		this.offsetX = 0;
		Bitmap image = AssetManager.getInstance().getImage1();
		this.centerX = (image.getWidth() / 2);
		StringBuilder builder = new StringBuilder().append("v")
				.append(AppInfo.current.versionName).append(" ");
		String edition;
		if (Game.featureEnabled)
			edition = AssetManager.getInstance().getString(R.string.ads);
		else
			edition = AssetManager.getInstance().getString(R.string.full);
		this.versionText = builder.append(edition).toString();
		// sizes are given for a 320 pixel wide screen
		this.scale = (screenHeight / 320.0F);
		this.largeSize = (int) (this.scale * this.largeSize);
		this.mediumSize = (int) (this.scale * this.mediumSize);
		this.smallSize = (int) (this.scale * this.smallSize);
		this.tinySize = (int) (this.scale * this.tinySize);
		this.spacing = (int) (this.scale * this.spacing);
		this.iconSize = ((int) (this.scale * this.iconSize));
		this.drawn = false;
	}

	public static void drawLives(Canvas canvas, Game game) {
		int imageWidth = Renderer.getImageWidth(12);
		int lives = game.lives;
		// Icons go right to left from the right edge; with width 800, image width 20 and 3 lives
		// they land at x 780, 760 and 740.
		int x = canvas.getWidth() - imageWidth;
		for (int i = 0; i < lives; i++) {
			Renderer.drawImage(canvas, 12, x, 1);
			x -= imageWidth;
		}
	}
}
