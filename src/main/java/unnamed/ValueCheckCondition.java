/*
 * Truncates the scale at varId to int and returns FlagStore.isSet for that key and value; read
 * takes a byte opType, which check ignores, and then two shorts.
 */
package unnamed;

public class ValueCheckCondition extends ConditionBase{
	public byte opType;
    public short varId;
    public short value;
    public String placeholder;
    
    public ValueCheckCondition()
    {
      this.opType = 0;
      this.placeholder = "<空>";
    }
	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
	    this.varId = stream.readShort();
	    this.value = stream.readShort();
	    
	}

	@Override
	public boolean check(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		return FlagStore.isSet((int) rm.getScale(this.varId), this.value);
	}

}
