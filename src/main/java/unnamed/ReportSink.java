/*
 * Static facade over a reporter made by the platform. flush, report, reportEvent and reportTimed
 * each forward to the matching abstract do method on the private, lazily created instance.
 * getInstance is private, so callers outside the class can use only these static methods.
 */
package unnamed;

public abstract class ReportSink {
	private static ReportSink instance;
	
	public abstract void doFlush();
	public abstract void doReport(int code);
	public abstract void doReportEvent(String category, String action,
          String label, int value);
	public abstract void doReportTimed(int code);
	public static void flush() {
		getInstance().doFlush();
	}
	
	public static void report(int code) {
		getInstance().doReport(code);
	}
	
	public static void reportEvent(java.lang.String category, java.lang.String action,
            java.lang.String label, int value) {
		getInstance().doReportEvent(category, action, label, value);
	}
	
	private static ReportSink getInstance() {
		if(instance == null) {
			instance = Platform.getInstance().createReportSink();
		}
		return instance;
	}
	public static void reportTimed(int connectGPRS) {
		getInstance().doReportTimed(connectGPRS);
	}
	
}
