/*
 * Returns FlagStore.isUnlocked for flagIndex; read takes opType before flagIndex, one byte each,
 * and check ignores opType.
 */
package unnamed;

public class FlagCondition extends ConditionBase{
	public byte flagIndex;
	public byte opType;
	public FlagCondition(){
		this.opType = (byte)0;
	}
	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
		this.flagIndex = stream.readByte();	
	}
	
	@Override
	public boolean check(ResourceManager rm, EventContext ctx,
			ActionCallback cb) {
	    return FlagStore.isUnlocked(this.flagIndex);
	}
}
