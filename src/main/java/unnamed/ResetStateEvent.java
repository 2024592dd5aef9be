/*
 * Calls SlotStore.flush and continues; read only consumes the opType byte, which execute does not
 * use.
 */
package unnamed;

public class ResetStateEvent extends ActionBase{
	public int opType;
	
	public ResetStateEvent(){
		this.opType = 0;
	}
	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		SlotStore.flush();
		cb.proceed();
	}

	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
	}

}
