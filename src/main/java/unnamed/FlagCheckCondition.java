/*
 * Reads the scale at varId, truncates it to int, and returns what FlagStore.hasValue reports for
 * that key; check does not use opType.
 */
package unnamed;

public class FlagCheckCondition extends ConditionBase {
    public byte opType;
    public short varId;
    
    public FlagCheckCondition()
    {
      this.opType = (byte)0;
    }
	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
	    this.varId = stream.readShort();
	}

	@Override
	public boolean check(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		return FlagStore.hasValue((int)rm.getScale(this.varId));
	}

}
