/*
 * Forwards up to three kinds of records to GameEventSink, each switched on by its own flag. The
 * first is a plain name from the ResourceManager string table. The second is a name paired with
 * one scale value. The third is a name with up to five key/value pairs. read fills every field in
 * a fixed order. execute then turns indexes into strings, and scale values into text, before
 * calling the sink, and ends by proceeding the callback.
 */
package unnamed;

public class ConditionalTextAction extends ActionBase {

    public int nameIndex;
    public int valueIndex;
    /**
     * A scale-slot index, not a string index: its value goes through rdm.getScale and then
     * String.valueOf.
     */
    public int valueRef;
    public int extraIndex;

    public boolean hasName = false;
    public boolean hasValue = false;
    public boolean hasExtras = false;

    /**
     * Each pair is a string-table index for the key and a scale-slot index for the value. A value
     * slot of 0 marks the pair as absent.
     */
    public int extraKey1;
    public short extraValue1;
    public int extraKey2;
    public short extraValue2;
    public int extraKey3;
    public short extraValue3;
    public int extraKey4;
    public short extraValue4;
    public int extraKey5;
    public short extraValue5;
    public byte count = 0;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {

        if (hasName) {
            String name = ResourceManager.getInstance().strings[nameIndex];
            GameEventSink.getInstance().onEvent(name);
        }

        if (hasValue) {
            String name = ResourceManager.getInstance().strings[valueIndex];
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
            // A pair whose value index is zero is left out, so both its key and value stay null.
            // E.g. extraValue1 = 0 and extraValue2 = 7 leave extra1 and extra2 null. extra3 is
            // then the string at extraKey2 and extra4 the text of rdm.getScale(7).
            if (extraValue1 != 0) {
                extra1 = ResourceManager.getInstance().strings[extraKey1];
                extra2 = String.valueOf(rdm.getScale(extraValue1));
            }
            if (extraValue2 != 0) {
                extra3 = ResourceManager.getInstance().strings[extraKey2];
                extra4 = String.valueOf(rdm.getScale(extraValue2));
            }
            if (extraValue3 != 0) {
                extra5 = ResourceManager.getInstance().strings[extraKey3];
                extra6 = String.valueOf(rdm.getScale(extraValue3));
            }
            String extra7 = null, extra8 = null;
            if (extraValue4 != 0) {
                extra7 = ResourceManager.getInstance().strings[extraKey4];
                extra8 = String.valueOf(rdm.getScale(extraValue4));
            }
            String extra9 = null, extra10 = null;
            if (extraValue5 != 0) {
                extra9 = ResourceManager.getInstance().strings[extraKey5];
                extra10 = String.valueOf(rdm.getScale(extraValue5));
            }
            // Arguments alternate key, value across the five pairs, so each value sits right after
            // its key and absent pairs arrive as two nulls.
            GameEventSink.getInstance().onEventMap(name, extra1, extra2,
                extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10);
        }

        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        // This order is the stream layout: count, the four indexes, the three flags, then five
        // int-key/short-value pairs. Reordering it misreads every stored record.
        count = dI.readByte();
        nameIndex = dI.readInt();
        valueIndex = dI.readInt();
        valueRef = dI.readInt();
        extraIndex = dI.readInt();
        hasName = dI.readBoolean();
        hasValue = dI.readBoolean();
        hasExtras = dI.readBoolean();
        extraKey1 = dI.readInt();
        extraValue1 = dI.readShort();
        extraKey2 = dI.readInt();
        extraValue2 = dI.readShort();
        extraKey3 = dI.readInt();
        extraValue3 = dI.readShort();
        extraKey4 = dI.readInt();
        extraValue4 = dI.readShort();
        extraKey5 = dI.readInt();
        extraValue5 = dI.readShort();
    }


}
