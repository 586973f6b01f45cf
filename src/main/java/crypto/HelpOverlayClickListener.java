/*
 * Handles the help overlay's OK, previous and next buttons by view id, moving the shared page
 * index within bounds and closing the overlay on OK.
 */
package crypto;

import android.view.View;

import dk.bridarel.airattack.R;

final class HelpOverlayClickListener implements View.OnClickListener {
	final HelpOverlay overlay;

	HelpOverlayClickListener(HelpOverlay overlay) {
		this.overlay = overlay;
	}

	public final void onClick(View view) {
		// On page 4 of 5, next fails the 4 < 4 check and does nothing, while previous plays a
		// click and shows page 3.
		switch (view.getId()) {
		case R.id.btnHelpOk:
			// Clearing the background lets the decoded page bitmap be released.
			overlay.overlay.setVisibility(View.GONE);
			overlay.controller.onFocusGained();
			MenuButton.playClickSound();
			overlay.overlay.setBackgroundDrawable(null);
			break;
		case R.id.btnHelpPrev:
			if (HelpOverlay.pageIndex > 0) {
				MenuButton.playClickSound();
				HelpOverlay.pageIndex--;
				this.overlay.showPage(HelpOverlay.pageIndex);
			}
			break;
		case R.id.btnHelpNext:
			if (HelpOverlay.pageIndex < HelpOverlay.imageIds.length - 1) {
				MenuButton.playClickSound();
				HelpOverlay.pageIndex++;
				this.overlay.showPage(HelpOverlay.pageIndex);
			}
			break;
		default:
			throw new IllegalArgumentException("id: " + view.getId());
		}

	}
}
