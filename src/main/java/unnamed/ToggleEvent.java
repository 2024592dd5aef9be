/*
 * Changes FlagStore entries keyed by scale values. With subType 0 it resets the entry named by the
 * scale at varA; with subType 1 it sets that entry to the scale at varB, both truncated to int.
 */
package unnamed;

public class ToggleEvent extends ActionBase {
	public byte category;
    public byte subType;
    public short varA;
    public short varB;
    
	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		switch(this.subType){
		case 0:
			FlagStore.resetValue((int) rm.getScale(this.varA));
			break;
		case 1:
			FlagStore.setValue((int) rm.getScale(this.varA), (int) rm.getScale(this.varB));
			break;
		default:
		}
		cb.proceed();
		return;
	}

	@Override
	public void read(DataInput stream) {
		this.category = stream.readByte();
		this.subType = stream.readByte();
		// Only the shorts that the subType needs are read, so the record length depends on
		// subType.
		switch (this.subType) {
	    case 0:
	      this.varA = stream.readShort();
	      break;
	    case 1:
	      this.varA = stream.readShort();
	      this.varB = stream.readShort();
	    }

	}
}
