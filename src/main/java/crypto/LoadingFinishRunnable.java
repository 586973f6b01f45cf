/*
 * Ends the startup loading screen. It removes the loading image, marks the game started and, when
 * the activity allows it, tries to show an interstitial.
 */
package crypto;

import android.view.View;
import android.view.ViewGroup;

import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;

public final class LoadingFinishRunnable implements Runnable {
	final AirAttackActivity activity;
	public LoadingFinishRunnable(AirAttackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Logger.warn("AppLog", "AirAttackActivity: finish wait for ads");
		// Must run only once, since after removal the image can no longer be found by id.
		final View img = activity.findViewById(R.id.loadingImage);
		/* Clear loading image */
		((ViewGroup) img.getParent()).removeView(img);
		AirAttackActivity.markGameStarted(activity);
		if (activity.canShowInterstitial())
			AdManager.instance.interstitialHandler.tryShowInterstitial(true);
	}
}
