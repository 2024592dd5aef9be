/*
 * Lazy static access to sensor values: the platform provider comes from GameCore and its
 * createValues result is built once, then returned on every later call.
 */
package unnamed;

public abstract class SensorProvider {
	private static SensorProvider instance;
	private static SensorValues sensorData;

	public static SensorValues getSensorData() {
		if (sensorData == null && getInstance() != null) {
			sensorData = getInstance().createValues();
		}
		return sensorData;
	}

	private static SensorProvider getInstance() {
		if (instance == null) {
			instance = GameCore.instance.getSensorProvider();
		}
		return instance;
	}

	public abstract SensorValues createValues();

}
