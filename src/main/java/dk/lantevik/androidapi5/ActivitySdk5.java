/*
 * Calls Activity.overridePendingTransition to set the next transition's enter and exit animations.
 */
package dk.lantevik.androidapi5;

import android.app.Activity;

public class ActivitySdk5 {
	public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
		activity.overridePendingTransition(enterAnim, exitAnim);
	}
}
