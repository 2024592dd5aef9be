package unnamed;

/** A sensor's readings. */
public abstract class SensorBase {
}
