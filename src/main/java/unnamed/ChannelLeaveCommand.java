package unnamed;

public class ChannelLeaveCommand extends ActionBase {


	
	
	@Override
	public void read(DataReader dr){
		type = dr.readByte();
	}
	
	
	
	@Override
	public void run(ResourceManager res, EventContext eve, ActionCallback callback) {
        // Clears ValueSink, whatever type byte was read.
        ValueSink.getInstance().clear();
        callback.next();
	}




	public byte type;
	
	
	
}
