package crypto;

import android.view.View;

import dk.bridarel.airattack.R;

final class HelpOverlayClickListener implements View.OnClickListener {
	final HelpOverlay overlay;

	HelpOverlayClickListener(HelpOverlay paramHelpOverlay) {
		this.overlay = paramHelpOverlay;
	}

	public final void onClick(View paramView) {
		if (Logger.verboseLogging)
			getClass().getSimpleName();
		switch (paramView.getId()) {
		case R.id.btnHelpOk:
			// 8 is View.GONE. Clearing the background lets the decoded page bitmap be released.
			overlay.overlay.setVisibility(8);
			overlay.controller.onFocusGained();
			MenuButton.resetTouch();
			overlay.overlay.setBackgroundDrawable(null);
			break;
		case R.id.btnHelpPrev:
			if (HelpOverlay.pageIndex > 0) {
				MenuButton.resetTouch();
				HelpOverlay.pageIndex--;
				this.overlay.showPage(HelpOverlay.pageIndex);
			}
			break;
		case R.id.btnHelpNext:
			if (HelpOverlay.pageIndex < HelpOverlay.imageIds.length - 1) {
				MenuButton.resetTouch();
				HelpOverlay.pageIndex++;
				this.overlay.showPage(HelpOverlay.pageIndex);
			}
			break;
		default:
			// Only the three help buttons use this listener, so any other id throws.
			throw new IllegalArgumentException("id: " + paramView.getId());
		}

	}
}
