package dk.lantevik.androidapi16;

import android.view.InputDevice;
import android.view.MotionEvent;

import crypto.SdkVersion;

/**
 * Game pad stick reading; joysticks report through generic motion events from API 12.
 */
public class JoyPadHandler {

	/**
	 * True for joystick moves.
	 */
	public static boolean shouldHandleEvent(MotionEvent event) {
		// The version test comes first so API 12 members are never touched below it. The mask test
		// needs every bit of SOURCE_JOYSTICK.
		return SdkVersion.SDK_VERSION >= 12
				&& (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
				&& event.getAction() == MotionEvent.ACTION_MOVE;
	}

	/**
	 * Returns the axis value of the sample (historyPos -1 is the current one), or 0 while the value
	 * lies inside the axis' flat (dead) zone. A device the system does not know has no flat zone.
	 */
	public static float getCenteredAxis(MotionEvent event, int axis, int historyPos) {
		float flat = 0;
		InputDevice device = event.getDevice();
		if (device != null) {
			InputDevice.MotionRange range = device.getMotionRange(axis, event.getSource());
			// An axis the device lacks reads as 0.
			if (range == null) {
				return 0;
			}
			flat = range.getFlat();
		}
		// A historyPos of 0 or more must be below event.getHistorySize().
		float value = historyPos < 0 ? event.getAxisValue(axis) : event.getHistoricalAxisValue(axis, historyPos);
		// With flat 0.1, a value of 0.05 gives 0 and -0.3 stays -0.3. With flat 0, any nonzero
		// value passes.
		return Math.abs(value) > flat ? value : 0;
	}
}
