package crypto;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Copies each accelerometer reading into the shared tilt state, so the controller always sees the
 * latest gravity vector.
 */
final class AccelerometerListener implements SensorEventListener {
	final TiltController state;

	AccelerometerListener(TiltController paramControllerState) {
		this.state = paramControllerState;
	}

	public final void onAccuracyChanged(Sensor paramSensor, int paramInt) {
	}

	/**
	 * Assumes the event carries at least three values, in x, y, z order.
	 */
	public final void onSensorChanged(SensorEvent paramSensorEvent) {
		this.state.gravityX = paramSensorEvent.values[0];
		this.state.gravityY = paramSensorEvent.values[1];
		this.state.gravityZ = paramSensorEvent.values[2];
	}
}
