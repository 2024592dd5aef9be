package unnamed;

/**
 * Single platform-supplied instance, created on the first getIns call. Every method returns void,
 * so any result must come back through the platform implementation rather than a return value.
 */
public abstract class TimeBridge {
	private static TimeBridge ins;

	public static TimeBridge getIns() {
		if(ins == null) {
			ins = Platform.getInstance().createTimeBridge();
		}
		return ins;
	}
	public abstract void nativeCountTime(String regNum, String regType, int minutes,
            int hours, int days, int eventId);
	public abstract void nativeTimeToVar(int minutes,int hours, int days, int result,
                                         int varIdx);
	public abstract void nativeVarToMonthTime(int varIdx, int dayResult, int hourResult,
                                              int minResult, int rateResult, int tickResult);
	public abstract void nativeVarToSpecialDay(int varIdx, int dayResult, int hourResult,
                                               int minResult, int rateResult, int tickResult, int dayResult2, int dayResult3);
	public abstract void nativeVarToTimeDayTime(int varIdx, int dayResult, int hourResult,
                                                int minResult, int rateResult);
	public abstract void nativeVarToWeekTime(int varIdx, int dayResult, int hourResult,
                                             int minResult, int rateResult, int tickResult);

}
