/*
 * Clears the value sink and continues the script; its data is a single type byte.
 */
package unnamed;

public class ChannelLeaveCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		type = dr.readByte();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        ValueSink.getInstance().clear();
        callback.proceed();
	}




	public byte type;
	
	
	
}
