/*
 * Passes stateId to SlotStore.storeName and continues; read takes a byte opType, which execute
 * ignores, and then a short.
 */
package unnamed;

public class ChangeStateEvent extends ActionBase{
	public int opType;
	public int stateId;
	
	public ChangeStateEvent(){
		this.opType = 0;
	}
	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		SlotStore.storeName(this.stateId);
		cb.proceed();
	}

	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
		this.stateId = stream.readShort();
	}

}
