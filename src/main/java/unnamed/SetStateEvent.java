/*
 * Passes stateId to SlotStore.storeFlag and continues; read takes a byte opType, which execute
 * does not use, and then the short stateId.
 */
package unnamed;

public class SetStateEvent extends ActionBase{
	public int opType;
	
	public short stateId;
	
	public SetStateEvent(){
		this.opType = 0;
	}
	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		SlotStore.storeFlag(this.stateId);
		cb.proceed();
	}

	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
		this.stateId = stream.readShort();
		
	}
}
