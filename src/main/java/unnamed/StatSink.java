/*
 * Abstract sink for plain counts, named counts and flag counts. getInstance asks the platform
 * factory once and caches the result.
 */
package unnamed;

public abstract class StatSink {
	private static StatSink instance;
	
	public abstract void onCount(int counterId);
	
	public abstract void onNamedCount(int trackId, String category, int itemId);
	
	public abstract void onFlagCount(int trackId, boolean activate, int featureId);
	
	public static StatSink getInstance() {
		if (instance == null) {
			instance = Platform.getInstance().createStatSink();
		}
		return instance;
	}
}
