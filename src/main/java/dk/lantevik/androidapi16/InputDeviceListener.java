package dk.lantevik.androidapi16;

/**
 * Receives game pads and other input devices as they connect, disconnect or change.
 */
public interface InputDeviceListener {
	/**
	 * The ids are platform InputDevice ids. Calls arrive on the handler given at registration.
	 */
	void onInputDeviceAdded(int deviceId);

	void onInputDeviceRemoved(int deviceId);

	void onInputDeviceChanged(int deviceId);
}
