/*
 * Adds an integer id under a name in the value sink, then continues the script.
 */
package unnamed;

public class ChannelNotifyCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		type = dr.readByte();
        name = dr.readString();
        id = dr.readShort();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        // ChannelSelectCommand has the same data but calls setInt instead of addInt.
        ValueSink.getInstance().addInt(name, id);
        callback.proceed();
	}


	public byte type = 0;
	public String name;
	public short id;
	
	
	
}
