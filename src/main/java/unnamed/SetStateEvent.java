package unnamed;

/**
 * Passes stateId to SlotStore.storeFlag.
 */
public class SetStateEvent extends ActionBase{
	public int opType;
	
	public short stateId;
	
	public SetStateEvent(){
		this.opType = (byte)0;
	}
	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		SlotStore.storeFlag(this.stateId);
		cb.finish();
	}

	@Override
	public void load(DataReader stream) {
		// Read order: opType byte, then stateId short.
		this.opType = stream.readByte();
		this.stateId = stream.readShort();
		
	}
}
