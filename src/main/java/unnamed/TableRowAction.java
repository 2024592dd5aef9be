/*
 * Copies one row of the shared DataTable, chosen by the value in indexSlot, into a string slot,
 * two scale slots and a flag slot. The table must have been loaded first, because the length check
 * reads names. The serialized layout is an opcode byte followed by the five slot indices in field
 * order.
 */
package unnamed;

public class TableRowAction extends ActionBase {
    public short indexSlot;
    public short nameSlot;
    public short xSlot;
    public short ySlot;
    public short flagSlot;
    public byte opcode = 0;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        DataTable dataTable = DataTable.getInstance();
        // The scale value is truncated, so 2.9 selects row 2.
        int curIndex = (int) gameState.getScale(this.indexSlot);
        System.out.println("index:" + curIndex + " data lenght:" + dataTable.names.length);
        // An index at or past the row count logs an error and leaves all four slots unchanged; the
        // script still resumes.
        if (curIndex < dataTable.names.length) {
            gameState.strings[this.nameSlot] = dataTable.names[curIndex];
            gameState.setScale(this.xSlot,dataTable.firstValues[curIndex]);
            gameState.setScale(this.ySlot,dataTable.secondValues[curIndex]);
            gameState.flags[this.flagSlot] = dataTable.flags[curIndex];
        } else {
            System.err.println("curIndex is more than the total num,please check");
        }
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.opcode = in.readByte();
        this.indexSlot = in.readShort();
        this.nameSlot = in.readShort();
        this.xSlot = in.readShort();
        this.ySlot = in.readShort();
        this.flagSlot = in.readShort();
    }
}
