package dk.lantevik.androidapi16;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Handler;

/**
 * Code that needs API 16 sits in this class so it is loaded only after the callers' SDK version
 * check. A null handler delivers the callbacks on the main looper.
 */
@TargetApi(16)
class InnerInputManager16 {

	/**
	 * Every call registers a new wrapper. The wrapper keeps listener reachable for as long as it
	 * stays registered.
	 */
	static void register(final InputDeviceListener listener, Context context, Handler handler) {
		InputManager manager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
		// The platform interface is wrapped, so callers only see InputDeviceListener, which also
		// loads below API 16.
		manager.registerInputDeviceListener(new InputManager.InputDeviceListener() {
			public void onInputDeviceAdded(int deviceId) {
				listener.onInputDeviceAdded(deviceId);
			}

			public void onInputDeviceRemoved(int deviceId) {
				listener.onInputDeviceRemoved(deviceId);
			}

			public void onInputDeviceChanged(int deviceId) {
				listener.onInputDeviceChanged(deviceId);
			}
		}, handler);
	}
}
