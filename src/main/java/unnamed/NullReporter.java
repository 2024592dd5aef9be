/*
 * Concrete reporter whose logging methods do nothing. getInstance still asks the platform factory
 * once and caches the result.
 */
package unnamed;

public class NullReporter {

	private static NullReporter instance;
	
	public static NullReporter getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createNullReporter();
		}
		return instance;
	}
	
	public void logItem(String category, int seq, String label) {
	}
	
	public void logDetail(String category, String custom_detail, String execute,
			String label, boolean isVip, int level) {
	}
}
