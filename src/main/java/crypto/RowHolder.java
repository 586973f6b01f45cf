/*
 * Caches a highscore row's text views by id and fills them from a HighscoreEntry. bind writes
 * position, name, score, date and place into views 0 to 4, so textIds needs at least five ids. It
 * also sets the widths of the position, score and date columns from the adapter.
 */
package crypto;

import android.graphics.Color;
import android.util.FloatMath;
import android.view.View;
import android.widget.TextView;

final class RowHolder {

    final HighscoreAdapter adapter;
    final TextView[] textViews;

    RowHolder(HighscoreAdapter adapter, View row, int[] textIds) {
        this.adapter = adapter;
        this.textViews = new TextView[textIds.length];
        for (int i = 0; i < textIds.length; ++i) {
            this.textViews[i] = (TextView) row.findViewById(textIds[i]);
            if (textViews[i] == null) {
                throw new IllegalArgumentException("Unable to locate view by id: "
                        + textIds[i]);
            }
        }
    }

    final void bind(final HighscoreEntry highscore) {
        setTextAndWidth(textViews[0], highscore.positionText(), adapter.positionWidth);
        setTextAndWidth(textViews[1], highscore.name, -1);
        setTextAndWidth(textViews[2], highscore.scoreText(), adapter.scoreWidth);
        setTextAndWidth(textViews[3], highscore.dateText(), adapter.dateWidth);
        setTextAndWidth(textViews[4], highscore.place, -1);

        final int color = highscore.isCurrentUser ? Color.YELLOW : Color.WHITE;
        // Every view is recolored on each bind, because a recycled row may still be yellow from an
        // earlier entry.
        for (int k = 0; k < textViews.length; ++k) {
            textViews[k].setTextColor(color);
        }
    }

    private static void setTextAndWidth(TextView textView, String text, final int widthDp) {
        if (widthDp >= 0) {
            // Converts back to pixels and adds one: a width of 32 at density 1.5 gives 48, then
            // 49.
            final int widthPx = (int) (FloatMath.ceil(widthDp * DisplayMetricsManager.density));
            textView.getLayoutParams().width = 1 + widthPx;
        }
        textView.setText(text);
    }
}
