/*
 * Forwards a name, an amount and an id to the value sink's integer-pair setter, then continues the
 * script.
 */
package unnamed;

public class ChannelJoinCommand extends ActionBase {

	public ChannelJoinCommand() {
		super();
		type = 0;
	}
	
	@Override
	public void read(DataInput dr){
		type = dr.readByte();
        name = dr.readString();
        id = dr.readShort();
        amount = dr.readShort();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        // The amount is passed before the id, the reverse of the order read uses.
        ValueSink.getInstance().setIntPair(name, amount, id);
        callback.proceed();
	}


	public byte type;
	public String name;
	public short id;
	public short amount;
	
	
	
}
