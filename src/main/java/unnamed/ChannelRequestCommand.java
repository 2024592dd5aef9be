package unnamed;

public class ChannelRequestCommand extends ActionBase {

	public ChannelRequestCommand() {
		super();
		type = 0;
	}
	
	@Override
	public void read(DataReader dr){
		type = dr.readByte();
        name = dr.readString();
        value = dr.readString();
	}
	
	
	
	@Override
	public void run(ResourceManager res, EventContext eve, ActionCallback callback) {
        // Both name and value are literal strings from the stream, not slot lookups.
        ValueSink.getInstance().setText(name, value);
        callback.next();
	}


	public byte type;
	public String name;
	public String value;
	
	
	
}
