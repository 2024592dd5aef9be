/*
 * Parses the string held in sourceSlot into the shared DataTable and writes the resulting row
 * count into lengthSlot, so later row lookups can stay below it. The serialized layout is an
 * opcode byte, then the source slot, then the length slot.
 */
package unnamed;

public class LoadTableAction extends ActionBase {
    public short sourceSlot;
    public short lengthSlot;
    public byte opcode = 0;

    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {
        String sourceData = gameState.getString(this.sourceSlot);
        System.out.println("源数据:" + sourceData);
        DataTable dataTable = DataTable.getInstance();
        dataTable.loadTable(sourceData,false);
        gameState.setScale(this.lengthSlot,dataTable.names.length);
        continuation.proceed();
    }

    @Override
    public void read(DataInput in) {
        this.opcode = in.readByte();
        this.sourceSlot = in.readShort();
        this.lengthSlot = in.readShort();
    }
}
