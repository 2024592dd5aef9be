/*
 * Abstract three-axis reading exposed through getX, getY and getZ.
 */
package unnamed;

public abstract class SensorValues {
	public abstract float getX();

	public abstract float getY();

	public abstract float getZ();

}
