/*
 * Begins a named event on GameEventSink with one label. The key comes from the ResourceManager
 * string table at labelIndex, and the value is the text of the scale slot at labelValue. Progress
 * is printed to standard output before the sink call.
 */
package unnamed;

public class UMengEventStartAction extends ActionBase {

    public byte flag = 0;
    public String eventName;
    public int labelIndex;
    public short labelValue;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        System.out.println("UMeng Event Start:+++++++:" + eventName);
        String key = ResourceManager.getInstance().strings[labelIndex];
        String value = String.valueOf(rdm.getScale(labelValue));
        System.out.println("UMeng Event Start:+++++++:" + eventName + " " + labelIndex + " " + labelValue + " " + key + " " + value);
        GameEventSink.getInstance().onEventBegin(eventName, key, value);
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        // Stream layout: a flag byte, the event name, an int key index and a short slot index.
        flag = dI.readByte();
        eventName = dI.readString();
        labelIndex = dI.readInt();
        labelValue = dI.readShort();
    }
}
