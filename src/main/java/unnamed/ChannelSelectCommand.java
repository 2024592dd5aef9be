/*
 * Sets an integer id under a name in the value sink and continues. Its data layout matches
 * ChannelNotifyCommand, which adds rather than sets.
 */
package unnamed;

public class ChannelSelectCommand extends ActionBase {

	public ChannelSelectCommand() {
		super();
		type = 0;
	}
	
	@Override
	public void read(DataInput dr){
		type = dr.readByte();
        name = dr.readString();
        id = dr.readShort();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        ValueSink.getInstance().setInt(name, id);
        callback.proceed();
	}


	public byte type;
	public String name;
	public short id;
	
	
	
}
