/*
 * Startup task that builds the game screen. It inflates the surface stub into the game view and
 * takes the UI controller from that view. It then publishes the activity to several static
 * holders, attaches a help overlay, and loads settings and ads. The order matters: the UI
 * controller must exist before the help overlay is built and attached to it.
 */
package crypto;

import android.view.ViewStub;

import dk.lantevik.views.GameActivity;
import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.AirAttackView;
import dk.bridarel.airattack.R;

public final class AirAttackInitTask extends ActivityTask {
	final AirAttackActivity activity;

	public AirAttackInitTask(AirAttackActivity activity, GameActivity master) {
		super(master);
		this.activity = activity;
	}

	/** Inflates the game view, wires up the activity holders and starts the welcome screen */
	@Override
	public void runTask() {
		AirAttackActivity a = activity;
		ViewStub surfaceStub = (ViewStub) a.findViewById(R.id.surfaceStub);
		AirAttackActivity.setGameView(a, (AirAttackView) surfaceStub.inflate());
		AirAttackActivity.getGameView(a).onWindowFocusChanged(true); // force view focus
		AirAttackActivity.setUiController(a, AirAttackActivity.getGameView(a).getUiController());
		// Each static holder gets the same activity, so other classes can reach it without a
		// passed reference.
		MessageOfTheDayDialog.activity = a;
		MessageActivityHolder.activity = a;
		ActivityHolder.activity = a;
		GameActivityHolder.activity = a;
		DialogActivityHolder.activity = a;
		AirAttackActivity.instance = a;
		a.helpOverlay = new HelpOverlay(a, (ViewStub) a.findViewById(R.id.helpStub), a.getResources(), 
						AirAttackActivity.getUiController(a));
		AirAttackActivity.getUiController(a).setHelpOverlay(a.helpOverlay);
		AirAttackActivity.reloadSettings(a);
		AirAttackActivity.initAds(a);
	}
}
