package dk.lantevik.androidapi16;

import android.content.Context;
import android.os.Handler;

import crypto.SdkVersion;

/**
 * Below API 16 there are no input device callbacks and the listener is never called.
 */
public class InputManagerCompat {
	public static void setInputDeviceListener(InputDeviceListener listener, Context context, Handler handler) {
		// InnerInputManager16 is referenced only after this check, so older systems never load it.
		if (SdkVersion.SDK_VERSION >= 16) {
			InnerInputManager16.register(listener, context, handler);
		}
	}
}
