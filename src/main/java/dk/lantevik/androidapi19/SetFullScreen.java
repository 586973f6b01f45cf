package dk.lantevik.androidapi19;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SetFullScreen {
	/** Hides the status bar; from API 19 also the navigation bar (immersive sticky). */
	public static void setFullScreen(Window window) {
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// IMMERSIVE_STICKY is API 19. A swipe shows the bars for a moment and then they hide
		// again.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
