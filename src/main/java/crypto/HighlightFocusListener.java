/*
 * Focus listener that tints the background of the button given to its constructor, not the view
 * named in the callback. On gaining focus it applies color 0xFFFF9600 in multiply mode, and on
 * losing focus it applies white.
 */
package crypto;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import dk.lantevik.highscore.HighscoreButton;

public final class HighlightFocusListener implements View.OnFocusChangeListener {

    final HighscoreButton button;

    public HighlightFocusListener(HighscoreButton button) {
        this.button = button;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            button.getBackground().setColorFilter(0xFFFF9600,
                    PorterDuff.Mode.MULTIPLY);
        } else {
            // Multiplying by white leaves every channel unchanged, which removes the focus tint.
            button.getBackground().setColorFilter(Color.WHITE,
                    PorterDuff.Mode.MULTIPLY);
        }

    }
}
