/*
 * Calls the API 11 method Activity.recreate to rebuild the given activity.
 */
package dk.lantevik.androidapi11;

import android.annotation.TargetApi;
import android.app.Activity;

@TargetApi(11)
class InnerActivity11 {

	static void recreate(Activity activity) {
		activity.recreate();
	}
}
