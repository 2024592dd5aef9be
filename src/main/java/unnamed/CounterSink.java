/*
 * Abstract sink for named integer counters. It is created through the platform factory on the
 * first getInstance call and cached afterwards.
 */
package unnamed;

public abstract class CounterSink {
	private static CounterSink instance;
	
	public abstract void logNamed(String name, int value);
	
	public static CounterSink getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createCounterSink();
		}
		return instance;
	}
}
