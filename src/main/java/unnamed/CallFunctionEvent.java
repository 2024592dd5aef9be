/*
 * Reads two scale values as ints and passes them with the string at valueIndex to
 * FlagStore.setText, then continues the script. opType is read from the stream, but execute does
 * not use it.
 */
package unnamed;

public class CallFunctionEvent extends ActionBase{
	public short firstVar;
    public short secondVar;
    public short valueIndex;
    public byte opType = (byte)0;
    public String placeholder = "<空>";

	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		FlagStore.setText((int) rm.getScale(this.firstVar), 
				(int) rm.getScale(this.secondVar), rm.getString(this.valueIndex));
		cb.proceed();
	}

	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
		this.firstVar = stream.readShort();
		this.secondVar = stream.readShort();
		this.valueIndex = stream.readShort();
		
	} 
}
