/*
 * Hosts the highscore screen. onCreate inflates the layout, passes the game id and title from the
 * intent extras to a HighScoreViewController, applies the custom font across the view tree, and
 * sets up either a banner AdViewHandler or an EmptyAdView. The controller asks for dialogs through
 * showDialog, and onCreateDialog builds dialog 1 (name entry), 2 (radius) and 3 (location error).
 */
package dk.lantevik.highscore;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import crypto.AdController;
import crypto.AdManager;
import crypto.AdViewHandler;
import crypto.DismissClickListener;
import crypto.EmptyAdView;
import crypto.RadiusDialog;
import crypto.RankedName;
import crypto.SaveNameClickListener;
import crypto.SdkVersion;

import dk.lantevik.ads.AdSize;
import dk.lantevik.resources.SettingsHolder;
import dk.lantevik.views.GameEventActivity;
import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

public class HighscoreActivity extends GameEventActivity {

	// -------------------------------------------------------------------------
	// members
	public static String fontFileName = "joystix.otf";

	/**
	 * After the initialized branch of onCreate this holds either an AdViewHandler or an
	 * EmptyAdView, so it is never left null on that path.
	 */
	private AdController adController;

	public HighScoreViewController viewController;
	private Typeface typeface;

	// -------------------------------------------------------------------------
	// Lifecycle
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// super.onCreate runs in both branches, as Android requires, before the activity finishes
		// early when settings are not ready.
		if(!SettingsHolder.isInitialized()) {
			super.onCreate(savedInstanceState);
			finish();
		} else {
			super.onCreate(savedInstanceState);
			// --- bundle load
			final View view = View.inflate(this, R.layout.highscore_activity_mainview, null);
			setContentView(view);
			viewController = new HighScoreViewController(this);
			// Both extras must be present. getExtras returns null for an intent without extras,
			// which would throw here.
			final int gameId = getIntent().getExtras().getInt("bundleKeyId");
			final String gameName = getIntent().getExtras().getString("bundleKeyTitle");
			viewController.showRank(new RankedName(gameId,gameName));
			// Buttons and EditTexts are TextViews, so they also receive the font during this walk.
			applyTypeface((ViewGroup)view, loadTypeface());
			//--- ads
			final AdManager adManager = AdManager.instance;
			// Ads are created only when Game.featureEnabled is set and AdManager.instance exists;
			// the ad view is inflated from the stub.
			if (Game.featureEnabled && adManager != null) {
				final ViewStub adStub = (ViewStub) findViewById(R.id.adstub);
				adController = new AdViewHandler(
						this,
						(ViewGroup) adStub.inflate(),
						adManager.config.primary,
						AdManager.currentAdSet(),
						AdSize.BANNER,
						adManager.config.kidsMode, "");
				adController.show("");
			} else {
				adController = new EmptyAdView(this);
			}

		}

	}

	@Override
	protected final void initLayout() {
		AirAttackActivity.initSettings(getApplicationContext());;
	}

	// -------------------------------------- Dialogs
	@Override
	protected Dialog onCreateDialog(int id) {
		// The activity calls this once per id and reuses the dialog on later showDialog calls, so
		// the name field is prefilled only when the dialog is first built.
		Dialog dialog = null;
		switch (id) {
		case 2:
			// radius dialog
			dialog = RadiusDialog.create(this);
			break;
		case 1: {
			// name dialog
			final HighScoreViewController controller = this.viewController;
			final View view = LayoutInflater.from(this).inflate(R.layout.highscore_name_dialog, null);
			final EditText nameEdit = (EditText) view.findViewById(R.id.username_edit);
			nameEdit.setText(HighscorePreferenceManager.getHighscoreName(""));
			dialog = new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_info)
			.setTitle(R.string.name_dialog_title)
			.setView(view)
			.setCancelable(true)
			.setPositiveButton(R.string.button_ok,
					new SaveNameClickListener(nameEdit, controller))
					.create();
			break;
		}
		case 3:
			// location error dialog
			dialog = new AlertDialog.Builder(this)
			.setTitle("Location Unavailable")
			.setMessage(
					"We are unable to retrieve your approximate location from the device. " +
					"If you want to view location specific highscores you can try and open your Maps application " +
					"and ensure that the device has a fix on your location. " +
					"Then start the game again.")
					.setCancelable(true)
					.setPositiveButton(R.string.button_ok,
							new DismissClickListener(this))
							.setIcon(android.R.drawable.ic_dialog_map).create();
			break;
		default:
			// Only ids 1, 2 and 3 are handled; any other id throws.
			throw new RuntimeException("errr: " + id);
		}
		return dialog;
	}

	public final Typeface loadTypeface() {
		// The font is loaded once and cached, and only on SDK 4 or later; below that the method
		// returns null.
		if(typeface == null && (SdkVersion.SDK_VERSION >= 4)) {
	    	typeface = Typeface.createFromAsset(getAssets(), fontFileName);
		}
		return typeface;
	}
	/**
	 * Walks the tree depth-first, recursing into each ViewGroup and setting the font on each
	 * TextView; other views are left alone.
	 */
	public static void applyTypeface(ViewGroup view, Typeface typeface) {
        final int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = view.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyTypeface((ViewGroup) child, typeface);
            } else if (child instanceof TextView) {
                TextView text = (TextView) child;
                text.setTypeface(typeface);
            }
        }
    }
}
