/*
 * Recreates the activity through the SDK 11 helper only on SDK 11 and above; below that the call
 * does nothing.
 */
package dk.lantevik.androidapi11;

import android.app.Activity;

import crypto.SdkVersion;

public class ActivitySdk11 {
	public static void recreate(Activity original) {
		if(SdkVersion.SDK_VERSION >= 11) {
			InnerActivity11.recreate(original);
		}
	}
}
