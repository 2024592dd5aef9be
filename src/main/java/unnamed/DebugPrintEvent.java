/*
 * Prints level and value to standard output, calls FrameHook's onFrame once, and continues the
 * script; read takes a byte opType, a byte level and a short value.
 */
package unnamed;

public class DebugPrintEvent extends ActionBase{
    public byte opType;
    public byte level;
    public short value;

    public DebugPrintEvent()
    {
      this.opType = 0;
    }

	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		System.out.println("++++:"+this.level+" "+this.value);
		FrameHook.getInstance().onFrame();
		cb.proceed();
	}

	@Override
	public void read(DataInput stream) {
		this.opType = stream.readByte();
	    this.level = stream.readByte();
	    this.value = stream.readShort();
	    
	}
}
