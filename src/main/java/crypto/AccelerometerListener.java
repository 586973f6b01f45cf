/*
 * Copies each accelerometer event's three readings into the tilt controller's shared fields, where
 * other code can read the latest values; accuracy changes are ignored.
 */
package crypto;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class AccelerometerListener implements SensorEventListener {
	final TiltController controller;

	AccelerometerListener(TiltController controller) {
		this.controller = controller;
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Every event overwrites all three fields, so readers see just the most recent sample, not a
	 * history.
	 */
	public final void onSensorChanged(SensorEvent event) {
		this.controller.gravityX = event.values[0];
		this.controller.gravityY = event.values[1];
		this.controller.gravityZ = event.values[2];
	}
}
