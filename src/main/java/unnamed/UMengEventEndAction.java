/*
 * Ends a named event on GameEventSink with one label. The key comes from the ResourceManager
 * string table at labelIndex, and the value is the text of the scale slot at labelValue. Both
 * steps are printed to standard output before the sink call.
 */
package unnamed;

public class UMengEventEndAction extends ActionBase {

    public byte flag = 0;
    public String eventName;
    public int labelIndex;
    public short labelValue;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        System.out.println("UMeng Event End:+++++++:" + eventName);
        String key = ResourceManager.getInstance().strings[labelIndex];
        // labelValue is a slot index, so a slot holding 2.5 sends "2.5".
        String value = String.valueOf(rdm.getScale(labelValue));
        System.out.println("UMeng Event End:+++++++:" + eventName + " " + labelIndex + " " + labelValue + " " + key + " " + value);
        GameEventSink.getInstance().onEventEnd(eventName, key, value);
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        flag = dI.readByte();
        eventName = dI.readString();
        labelIndex = dI.readInt();
        labelValue = dI.readShort();
    }
}
