/*
 * Maps numeric image ids to bitmaps held by the asset manager singleton, so menu buttons can get
 * their bitmap by the same id they pass to the renderer. Ids 7 and 12 map to sprites rather than
 * to plain images.
 */
package crypto;

import android.graphics.Bitmap;

public final class BitmapLoader {
	public static Bitmap loadBitmap(int id) {
		switch (id) {
		// Ids without a case, such as 0, 4, 8 or 13, reach this default and return null.
		default:
			return null;
		case 1:
			return AssetManager.getInstance().getImage1();
		case 3:
			return AssetManager.getInstance().getImage3();
		case 7:
			return AssetManager.getInstance().getSprite(0, 1);
		case 12:
			return AssetManager.getInstance().getSprite(0, 0);
		case 2:
			return AssetManager.getInstance().getImage2();
		case 18:
			return AssetManager.getInstance().getImage18();
		case 14:
			return AssetManager.getInstance().getImage14();
		case 6:
			return AssetManager.getInstance().getImage6();
		case 11:
			return AssetManager.getInstance().getImage11();
		case 16:
			return AssetManager.getInstance().getImage16();
		case 15:
			return AssetManager.getInstance().getImage15();
		case 5:
			return AssetManager.getInstance().getImage5();
		case 10:
			return AssetManager.getInstance().getImage10();
		case 9:
			return AssetManager.getInstance().getImage9();
		case 17:
			return AssetManager.getInstance().getImage17();
		case 19:
			return AssetManager.getInstance().getImage19();
		case 20:
			return AssetManager.getInstance().getImage20();
		case 21:
			return AssetManager.getInstance().getImage21();
		case 22:
			return AssetManager.getInstance().getImage22();
		case 23:
			return AssetManager.getInstance().getImage23();
		case 24:
			return AssetManager.getInstance().getImage24();
		// Id 25 has no body of its own and falls out of the switch to the final return below.
		case 25:
		}
		return AssetManager.getInstance().getImage25();
	}
}
