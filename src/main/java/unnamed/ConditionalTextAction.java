package unnamed;

public class ConditionalTextAction extends ActionBase {

    public int nameIndex;
    public int valueIndex;
    public int valueRef;
    public int extraIndex;

    public boolean hasName = false;
    public boolean hasValue = false;
    public boolean hasExtras = false;

    public int extraRef;
    public short extraFlag;
    public int extraKeyIndex;
    public short extraKeyFlag;
    public int extraKeyRef;
    public short extraTwoFlag;
    public int extraTwoIndex;
    public short extraTwoFlagB;
    public int extraThreeIndex;
    public short extraThreeFlag;
    public byte count = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {

        // The three sections are independent; any combination of hasName, hasValue and hasExtras
        // may fire, in this order.
        if (hasName) {
            String name = ResourceManager.getInstance().strings[nameIndex];
            GameEventSink.getInstance().onEvent(name);
        }

        if (hasValue) {
            String name = ResourceManager.getInstance().strings[valueIndex];
            // The value is formatted without truncation, so 5 becomes "5.0".
            String val = String.valueOf(rdm.getScale(valueRef));
            GameEventSink.getInstance().onPair(name, val);
        }

        if (hasExtras) {
            String name = ResourceManager.getInstance().strings[extraIndex];
            String extra1 = null;
            String extra2 = null;
            String extra3 = null;
            String extra4 = null;
            String extra5 = null;
            String extra6 = null;
            // Each pair is filled only when its short is nonzero; otherwise both strings stay null
            // and the sink receives nulls in those positions.
            if (extraFlag != 0) {
                extra1 = ResourceManager.getInstance().strings[extraRef];
                // The short serves both as the enable test and as the scale index for the second
                // string.
                extra2 = String.valueOf(rdm.getScale(extraFlag));
            }
            if (extraKeyFlag != 0) {
                extra3 = ResourceManager.getInstance().strings[extraKeyIndex];
                extra4 = String.valueOf(rdm.getScale(extraKeyFlag));
            }
            if (extraTwoFlag != 0) {
                extra5 = ResourceManager.getInstance().strings[extraKeyRef];
                extra6 = String.valueOf(rdm.getScale(extraTwoFlag));
            }
            String extra7 = null, extra8 = null;
            if (extraTwoFlagB != 0) {
                extra7 = ResourceManager.getInstance().strings[extraTwoIndex];
                extra8 = String.valueOf(rdm.getScale(extraTwoFlagB));
            }
            String extra9 = null, extra10 = null;
            if (extraThreeFlag != 0) {
                extra9 = ResourceManager.getInstance().strings[extraThreeIndex];
                extra10 = String.valueOf(rdm.getScale(extraThreeFlag));
            }
            // All ten extra arguments always reach the sink, each possibly null, in pair order.
            GameEventSink.getInstance().onEventMap(name, extra1, extra2,
                extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10);
        }

        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        // This order is the stream layout: a count byte, four ints, three booleans, then five
        // int/short pairs. Reordering shifts every later read.
        count = (byte) dI.readByte();
        nameIndex = (int) dI.readInt();
        valueIndex = (int) dI.readInt();
        valueRef = (int) dI.readInt();
        extraIndex = (int) dI.readInt();
        hasName = dI.readBoolean();
        hasValue = dI.readBoolean();
        hasExtras = dI.readBoolean();
        extraRef = (int) dI.readInt();
        extraFlag = (short) dI.readShort();
        extraKeyIndex = (int) dI.readInt();
        extraKeyFlag = (short) dI.readShort();
        extraKeyRef = (int) dI.readInt();
        extraTwoFlag = (short) dI.readShort();
        extraTwoIndex = (int) dI.readInt();
        extraTwoFlagB = (short) dI.readShort();
        extraThreeIndex = (int) dI.readInt();
        extraThreeFlag = (short) dI.readShort();
    }


}
