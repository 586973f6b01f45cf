/*
 * Button that, in each of its three constructors, applies a white multiply filter to its
 * background and a HighlightFocusListener for focus changes.
 */
package dk.lantevik.highscore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

import crypto.HighlightFocusListener;

public class HighscoreButton extends Button {

	public HighscoreButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle();
	}

	public HighscoreButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle();
	}

	public HighscoreButton(Context context) {
		super(context);
		applyStyle();
	}

	private void applyStyle() {
		// A multiply filter with white keeps every channel of the background unchanged, and it
		// replaces any earlier color filter.
		getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		setOnFocusChangeListener(new HighlightFocusListener(this));
	}


}
