/*
 * Passes two strings from the script data, a name and a value, to the message sink's notice
 * handler, then continues the script.
 */
package unnamed;

public class ShopRequestCommand extends ActionBase {

	public ShopRequestCommand() {
		super();
		type = 0;
	}
	
	@Override
	public void read(DataInput dr){
		type = dr.readByte();
        name = dr.readString();
        value = dr.readString();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        MessageSink.getInstance().onNotice(name, value);
        callback.proceed();
	}


	public byte type;
	public String name;
	public String value;
	
	
	
}
