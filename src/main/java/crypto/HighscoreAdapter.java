/*
 * List adapter for highscore rows. The constructor measures the widest position, score and date
 * texts over all entries, so every row uses the same column widths. getView creates or recycles a
 * row and hands it to a RowHolder, which writes the entry's texts and those widths into it. Every
 * item in entries must be a HighscoreEntry.
 */
package crypto;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import dk.lantevik.highscore.HighscoreActivity;
import dk.bridarel.airattack.R;

import java.util.Iterator;
import java.util.List;

public final class HighscoreAdapter extends ArrayAdapter {

    private final int[] textIds;
    private final LayoutInflater inflater;
    private final int layoutResId;
    private final List entries;
    Typeface typeface;
    final int positionWidth;
    final int scoreWidth;
    final int dateWidth;

    public HighscoreAdapter(LayoutInflater inflater, Context context, int layoutResId, int[] textIds,
            List entries, Typeface typeface) {
        // textIds[0] is the text view the base adapter uses; the array must also hold every id
        // RowHolder looks up.
        super(context, layoutResId, textIds[0], entries);
        this.inflater = inflater;
        this.layoutResId = layoutResId;
        this.textIds = textIds;
        this.entries = entries;
        this.typeface = typeface;

        Paint textPaint = new Paint();
        textPaint.setTypeface(typeface);
        final float px = context.getResources().getDimension(R.dimen.smallTextSize);
        // The text size is divided by display density, so measured widths are in
        // density-independent units; RowHolder multiplies them by density again to get pixels.
        final float sp = px / DisplayMetricsManager.density;
        textPaint.setTextSize(sp);
        float positionWidth = 0.0f;
        float scoreWidth = 0.0f;
        float dateWidth = 0.0f;
        for (final Iterator iterator = entries.iterator(); iterator.hasNext();) {
            final HighscoreEntry entry = (HighscoreEntry) iterator.next();
            final float positionTextWidth = textPaint.measureText(entry.positionText());
            positionWidth = Math.max(positionWidth, positionTextWidth);
            final float scoreTextWidth = textPaint.measureText(entry.scoreText());
            scoreWidth = Math.max(scoreWidth, scoreTextWidth);
            final float dateTextWidth = textPaint.measureText(entry.dateText());
            dateWidth = Math.max(dateWidth, dateTextWidth);
        }
        // Widths are rounded up and padded by one, so a widest score of 30.2 becomes 32; with an
        // empty list all three widths are 1.
        this.positionWidth = (int) FloatMath.ceil(positionWidth) + 1;
        this.scoreWidth = (int) FloatMath.ceil(scoreWidth) + 1;
        this.dateWidth = (int) FloatMath.ceil(dateWidth) + 1;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        RowHolder h;
        View row;
        if (convertView == null) {
            row = inflater.inflate(layoutResId, null);
            if (row == null) {
                throw new IllegalArgumentException("Unable to inflate view by id: "
                        + layoutResId);
            }
            if (typeface != null) {
                HighscoreActivity.applyTypeface(((ViewGroup) row), typeface);
            }
            h = new RowHolder(this, row, textIds);
            // The holder is stored as the row's tag, so a recycled row skips the view lookups and
            // the typeface pass.
            row.setTag(h);
        } else {
            row = convertView;
            h = (RowHolder) convertView.getTag();
        }
        h.bind((HighscoreEntry) entries.get(position));
        return row;
    }
}
