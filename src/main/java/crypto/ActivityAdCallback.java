/*
 * Ad callback that resumes the game activity once an ad finishes. A failed ad is ignored and does
 * not resume it.
 */
package crypto;

import dk.bridarel.airattack.AirAttackActivity;

public final class ActivityAdCallback implements AdCallback {
	public ActivityAdCallback(AirAttackActivity activity) {
		this.activity = activity;
	}
	final AirAttackActivity activity;
	@Override
	public void onDone() {
		activity.resumeFromAd();
	}
	@Override
	public void onFailed() {}
}
