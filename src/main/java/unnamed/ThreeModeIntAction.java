/*
 * Reports a level start, finish or failure to GameEventSink depending on mode. It passes the
 * chosen scale slot's value, truncated to int and turned into text. Each mode has its own slot
 * field, and read fills only that one.
 */
package unnamed;

public class ThreeModeIntAction extends ActionBase {

    public int mode;
    public int valueA;
    public int valueB;
    public int valueC;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        // The slot is read through ResourceManager.getInstance() rather than rdm. E.g. mode 1 with
        // its slot holding 3.9 sends "3".
        switch (mode) {
            case 0:
                int v1 = (int) ResourceManager.getInstance().getScale(valueA);
                GameEventSink.getInstance().onStartLevel(String.valueOf(v1));
                break;
            case 1:
                int v2 = (int) ResourceManager.getInstance().getScale(valueB);
                GameEventSink.getInstance().onFinishLevel(String.valueOf(v2));
                break;
            case 2:
                int v3 = (int) ResourceManager.getInstance().getScale(valueC);
                GameEventSink.getInstance().onFailLevel(String.valueOf(v3));
                break;
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        // The mode is read as a short here, not a byte. An unknown mode reads nothing more, sends
        // no event and still proceeds the callback.
        mode = dI.readShort();
        switch (mode) {
            case 0:
                valueA = dI.readShort();
                break;
            case 1:
                valueB = dI.readShort();
                break;
            case 2:
                valueC = dI.readShort();
                break;
            default:
                break;
        }
    }
}
