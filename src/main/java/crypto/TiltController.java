/*
 * Turns device tilt into left or right player input. The constructor registers an accelerometer
 * listener at game rate, and it stays registered until stopListening is called. Each update reads
 * the package-visible gravity fields, measures the angle between gravity and the device's y axis,
 * and sends either full input in one direction or a release.
 */
package crypto;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import dk.bridarel.airattack.game.GameStateController;

public final class TiltController
{
	SensorManager sensorManager;
	private final SensorEventListener listener;

	float gravityX;
	float gravityY;
	float gravityZ;

	private float sensitivity = 5;
	private int logCounter = 0;

	public TiltController(final Context ctx)
	{
		sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		listener = new AccelerometerListener(this);
		sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	static float halfPi = (float) (Math.PI / 2);
	private final static float quarterPi = (float) (Math.PI / 4);
	private final static float tiltLow = halfPi - quarterPi;
	private final static float tiltHigh = halfPi + quarterPi;

	public final void update(final GameStateController gameController)
	{
		final float norm = (float) Math.sqrt(gravityX * gravityX + gravityY * gravityY + gravityZ * gravityZ);
		float angle = Float.NaN;
		// A zero vector leaves the angle NaN. Every comparison with NaN is false, so update then
		// calls onPlayerRelease.
		if (norm > 0) {
			angle = (float) Math.acos(gravityY / norm);
		}
		// Sensitivity multiplies the deviation from π/2. With sensitivity 5, a raw tilt of π/2 +
		// 0.2 becomes π/2 + 1.0, which is past tiltHigh (π/2 + π/4), so input -10000 is sent.
		angle = halfPi + (angle - halfPi) * sensitivity;
		if (logCounter++ % 20 == 0) {
			final String message = "angle: " + angle;
		}
		if (angle < tiltLow) {
			gameController.onPlayerInput(10000);
		}
		else if (angle > tiltHigh) {
			gameController.onPlayerInput(-10000);
		}
		else {
			gameController.onPlayerRelease();
		}
	}

	public final void stopListening()
	{
		sensorManager.unregisterListener(listener);
	}

	public final void setSensitivity(final int sensitivity)
	{
		this.sensitivity = sensitivity;
	}
}
