/*
 * Checks that AccessibilityDelegateListener's bridge, set as a View's accessibility delegate,
 * passes the callbacks it overrides to the listener while other callbacks keep the platform
 * behaviour. It also checks that ImageViewCheckDrawn and ViewAnimatorCheckDrawn run a pending
 * runnable only after the view is drawn, and only once.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.robolectric.RuntimeEnvironment;

import dk.lantevik.views.ImageViewCheckDrawn;
import dk.lantevik.views.ViewAnimatorCheckDrawn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewHooksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void accessibilityCallsReachTheCompatDelegate() {
        // Records callbacks in the order they arrive, so the final assertion checks both that they
        // arrived and their order.
        final List<String> calls = new ArrayList<String>();
        AccessibilityDelegateListener compat = new AccessibilityDelegateListener() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                calls.add("populate");
            }

            @Override
            public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                calls.add("send " + event.getEventType());
            }
        };
        View view = new View(context);
        // The bridge is cast to the platform delegate type, so the view's accessibility callbacks
        // go through it to the listener.
        view.setAccessibilityDelegate((View.AccessibilityDelegate) compat.bridge);

        view.onPopulateAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED));
        view.sendAccessibilityEventUnchecked(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED));
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calls.add("click");
            }
        });
        // Callbacks not overridden do the platform default.
        assertTrue(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));

        // The entries must arrive in this order: populate, then send with the focused event type,
        // then the click reached through the default action.
        assertEquals("[populate, send " + AccessibilityEvent.TYPE_VIEW_FOCUSED + ", click]", calls.toString());
    }

    @Test
    public void pendingRunnableRunsOnceAfterTheNextDraw() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both view types go through the same steps, each as the activity's content view.
        for (View view : new View[] {new ImageViewCheckDrawn(activity), new ViewAnimatorCheckDrawn(activity)}) {
            activity.setContentView(view);
            final int[] runs = new int[1];
            ((DrawnCheckable) view).setPendingRunnable(new Runnable() {
                public void run() {
                    runs[0]++;
                }
            });
            // Idling the looper before any draw must not run the runnable.
            ShadowLooper.idleMainLooper();
            assertEquals(0, runs[0]);
            view.draw(canvas);
            view.draw(canvas);
            // Two draws followed by idling give exactly one run, so the runnable runs once and is
            // not queued again for the second draw.
            ShadowLooper.idleMainLooper();
            assertEquals(1, runs[0]);
        }
    }
}
