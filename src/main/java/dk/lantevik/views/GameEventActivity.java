/*
 * Adds a list of AdLifecycle listeners to GameActivity and forwards pause, resume and destroy to
 * them after the base class has handled each step. The initialised flag is set at the end of
 * onCreate. Before that, pause and resume are not forwarded, and a message is logged instead when
 * detailed logging is on; onDestroy forwards regardless. Each forwarding loop walks a copy of the
 * list, so a listener may add listeners during its callback without breaking the iteration.
 */
package dk.lantevik.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.google.common.collect.Lists;

import crypto.SdkVersion;
import crypto.Logger;
import crypto.AdLifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GameEventActivity extends GameActivity {
    /**
     * Listeners in the order they were added; a listener added twice is kept twice and notified
     * once per entry.
     */
    private final List listeners = new ArrayList();
    private boolean initialised;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after the base onCreate, including initLayout, has finished.
        initialised = true;

        // From API level 10, a fixed landscape request is widened to sensor landscape so that
        // either landscape direction follows the device.
        if (SdkVersion.SDK_VERSION >= 10 && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public final void addListener(AdLifecycle listener) {
        listeners.add(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (initialised) {
            for (Iterator iterator = Lists.newArrayList(listeners).iterator(); iterator.hasNext(); ((AdLifecycle) iterator.next()).onPause()) {
                ;
            }
        } else if (Logger.detailedLogging) {
            Logger.error("FourPixels", "GameEventActivity.onPause - not yet initialised");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (initialised) {
            for (Iterator iterator = Lists.newArrayList(listeners).iterator(); iterator.hasNext(); ((AdLifecycle) iterator.next()).onResume()) {
                ;
            }
        } else if (Logger.detailedLogging) {
            Logger.warn("FourPixels", "GameEventActivity.onResume - not yet initialised");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (initialised) {
            AdLifecycle listener;
            for (Iterator iterator = Lists.newArrayList(listeners).iterator(); iterator.hasNext(); ) {
                listener = (AdLifecycle) iterator.next();
            }

        } else if (Logger.detailedLogging) {
            Logger.error("FourPixels", "GameEventActivity.onStart - not yet initialised");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (initialised) {
            AdLifecycle listener;
            for (Iterator iterator = Lists.newArrayList(listeners).iterator(); iterator.hasNext(); ) {
                listener = (AdLifecycle) iterator.next();
            }

        } else if (Logger.detailedLogging) {
            Logger.warn("FourPixels", "GameEventActivity.onStop - not yet initialised");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (Iterator iterator = Lists.newArrayList(listeners).iterator(); iterator.hasNext(); ((AdLifecycle) iterator.next()).onDestroy()) {
        }
    }
}
