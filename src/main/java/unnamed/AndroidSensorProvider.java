/*
 * Android accelerometer source behind SensorProvider: createValues registers this object as a
 * listener on the first accelerometer and returns the AccelerometerData that onSensorChanged then
 * fills in place, so callers keep reading live values from that same object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AndroidSensorProvider extends SensorProvider implements
		SensorEventListener {
	private SensorManager sensorManager;
	AccelerometerData accelerometer;
	MagnetometerData magnetometer;

	public AndroidSensorProvider(Activity activity) {
		sensorManager = (SensorManager) activity
				.getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public SensorValues createValues() {
		boolean registered = false;
		// With no accelerometer, nothing is registered and the returned data reports available as
		// false.
		if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
			Sensor ac = sensorManager.getSensorList(
					Sensor.TYPE_ACCELEROMETER).get(0);
			registered = sensorManager.registerListener(this, ac,
					SensorManager.SENSOR_DELAY_GAME);
		}
		accelerometer = new AccelerometerData(registered);
		return accelerometer;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events that arrive before createValues has built the data are dropped.
		if (accelerometer == null || accelerometer.values == null) {
			return;
		}
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Copies exactly three floats, the length of the array AccelerometerData allocates.
			System.arraycopy(event.values, 0, accelerometer.values, 0,
					accelerometer.values.length);
		}
		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			System.arraycopy(event.values, 0, magnetometer.values, 0,
					magnetometer.values.length);
		}
	}
}
