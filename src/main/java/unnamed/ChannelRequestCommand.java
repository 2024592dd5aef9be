/*
 * Stores a text value under a name in the value sink and continues. Both strings come straight
 * from the script data, with no variable lookup.
 */
package unnamed;

public class ChannelRequestCommand extends ActionBase {

	public ChannelRequestCommand() {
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
        ValueSink.getInstance().setText(name, value);
        callback.proceed();
	}


	public byte type;
	public String name;
	public String value;
	
	
	
}
