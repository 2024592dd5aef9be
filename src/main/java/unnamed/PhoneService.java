/*
 * Static phone facade: dial and sendSms fetch the platform implementation from GameCore on first
 * use, keep it once non-null, and forward to the abstract platform methods.
 */
package unnamed;

public abstract class PhoneService {
	private static PhoneService instance;
	
	private static PhoneService getInstance(){
		if (instance == null) {
			instance = GameCore.getInstance().getPhoneService();
		}
		return instance;
	}
	
	public static boolean dial(String number){
		return getInstance().platformDial(number);
	}

	public abstract boolean platformDial(String number);
	public static boolean sendSms(String number,String content){
		return getInstance().platformSendSms(number,content);
	}
	public abstract boolean platformSendSms(String number,String content);
}
