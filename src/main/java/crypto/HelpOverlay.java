/*
 * Shows a paged help screen over the game, inflated from a view stub the first time it is shown
 * and reused after that. Three parallel arrays give each page's title, text and background image,
 * and the static pageIndex picks the page, so the overlay reopens on the last page viewed, even
 * across instances. HelpOverlayClickListener moves pageIndex and calls showPage; showOnUiThread
 * posts show to the UI thread because it touches views.
 */
package crypto;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import dk.lantevik.resources.SettingsHolder;
import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;
import dk.bridarel.airattack.ui.GameUiController;

public final class HelpOverlay {
	private static final int[] titleIds = {
			R.string.help_title_move, R.string.help_title_jump,
			R.string.help_title_fire, R.string.help_title_dig,
			R.string.help_title_hints };
	private static final int[] textIds = { R.string.help_text_move,
			R.string.help_text_jump, R.string.help_text_fire,
			R.string.help_text_dig, R.string.help_text_hints };
	static final int[] imageIds = { R.drawable.move, R.drawable.jump,
			R.drawable.fire, R.drawable.dig, R.drawable.background };
	/**
	 * Shared with HelpOverlayClickListener, which keeps it within 0 to imageIds.length - 1; this
	 * class does not reset it.
	 */
	static int pageIndex = 0;
	final AirAttackActivity activity;
	final GameUiController controller;
	View overlay;
	private final Resources resources;
	private final ViewStub viewStub;
	private View nextButton;
	private View okButton;
	private View prevButton;
	private TextView textView;
	private TextView titleView;

	public HelpOverlay(AirAttackActivity activity,
			ViewStub viewStub, Resources resources,
			GameUiController controller) {
		this.activity = activity;
		this.viewStub = viewStub;
		this.resources = resources;
		this.controller = controller;
	}

	/**
	 * Must run on the UI thread. The shown flag is stored on every call, whether or not the
	 * overlay has been inflated yet.
	 */
	public final void show() {
		SettingsHolder.getInstance().setFlagByResource(
				R.string.prefKeyShowHelpPagesDialogueHasBeenShown);
		if (this.overlay != null) {
			this.overlay.setVisibility(View.VISIBLE);
			showPage(pageIndex);
		} else {
			// A ViewStub can be inflated only once, which is why the inflated view is kept in
			// overlay and later calls take the branch above.
			this.overlay = this.viewStub.inflate();
			this.titleView = ((TextView) this.overlay
					.findViewById(R.id.helpTitle));
			this.textView = ((TextView) this.overlay.findViewById(R.id.helpText));
			this.titleView.setTypeface(this.activity.getTypeface());
			this.textView.setTypeface(this.activity.getTypeface());
			this.okButton = this.overlay.findViewById(R.id.btnHelpOk);
			this.nextButton = this.overlay.findViewById(R.id.btnHelpNext);
			this.prevButton = this.overlay.findViewById(R.id.btnHelpPrev);
			// The previous button starts hidden because the first page has no
			// earlier one.
			this.overlay.findViewById(R.id.btnHelpPrev).setVisibility(View.INVISIBLE);
			// One listener serves all three buttons and tells them apart by view id.
			HelpOverlayClickListener listener = new HelpOverlayClickListener(
					this);
			this.okButton.setOnClickListener(listener);
			this.nextButton.setOnClickListener(listener);
			this.prevButton.setOnClickListener(listener);
			showPage(pageIndex);
		}
		this.overlay.invalidate();
		this.overlay.setClickable(true);
	}

	/**
	 * page must be 0 to 4, since each array has five entries; each call decodes a fresh background
	 * bitmap. Example: page 4 hides next and shows prev.
	 */
	protected final void showPage(int page) {
		this.overlay.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
				.decodeResource(this.resources, imageIds[page])));
		this.titleView.setText(titleIds[page]);
		this.textView.setText(textIds[page]);
		if (page == imageIds.length - 1)
			this.nextButton.setVisibility(View.INVISIBLE);
		else
			this.nextButton.setVisibility(View.VISIBLE);
		if (page == 0) {
			this.prevButton.setVisibility(View.INVISIBLE);
		} else {
			this.prevButton.setVisibility(View.VISIBLE);
		}
	}

	public final void showOnUiThread() {
		this.activity.runOnUiThread(new ShowHelpOverlayRunnable(this));
	}
}
