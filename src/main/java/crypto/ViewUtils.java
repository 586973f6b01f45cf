package crypto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Recursive helpers for view trees. AdapterView subtrees are skipped, because the platform rejects
 * these calls on them.
 */
public final class ViewUtils {

    /** Sets the listener on the view and on every clickable view below it. */
    public static void attachClickListener(final View view, final View.OnClickListener listener) {
        // AdapterView.setOnClickListener throws, so adapter views never get the listener.
        if (view.isClickable() && !(view instanceof AdapterView)) {
            view.setOnClickListener(listener);
        }
        // An AdapterView's children come from its adapter, so they are not walked.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachClickListener(group.getChildAt(i), listener);
            }
        }
    }

    /** Drops the drawables of the views below the group and removes them, to free memory. */
    public static void cleanUpViews(final ViewGroup group) {
        // Children are cleared first. Views are removed only after the loop, so the indices stay
        // valid while iterating.
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                cleanUpViews((ViewGroup) child);
            }
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(null);
            }
            child.setBackgroundDrawable(null);
        }
        // AdapterView.removeAllViews throws, so an adapter view keeps its children.
        if (!(group instanceof AdapterView)) {
            group.removeAllViews();
        }
    }
}
