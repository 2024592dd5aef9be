/*
 * Sends onBuy in mode 0 or onUse in mode 1 to GameEventSink, each with a text, an int and a double
 * taken from three scale slots. The mode is a short. read then takes three short slot indexes into
 * keyA to keyC or keyD to keyF, and execute reads only the set for its mode.
 */
package unnamed;

public class TwoModeStringAction extends ActionBase {

    public int mode;
    public int keyA;
    public int keyB;
    public int keyC;
    public int keyD;
    public int keyE;
    public int keyF;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        // The first slot is truncated and turned into text, the second truncated to int and the
        // third passed as a double. E.g. slots holding 5.7, 2.2 and 9.5 give "5", 2 and 9.5.
        switch (mode) {
            case 0:
                String str1 = String.valueOf((int) ResourceManager.getInstance().getScale(keyA));
                int idx1 = (int) ResourceManager.getInstance().getScale(keyB);
                double val1 = ResourceManager.getInstance().getScale(this.keyC);
                GameEventSink.getInstance().onBuy(str1, idx1, val1);
                break;
            case 1:
                String str2 = String.valueOf((int) ResourceManager.getInstance().getScale(keyD));
                int idx2 = (int) ResourceManager.getInstance().getScale(keyE);
                double val2 = ResourceManager.getInstance().getScale(keyF);
                GameEventSink.getInstance().onUse(str2, idx2, val2);
                break;
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readShort();
        // Any other mode reads nothing further and sends nothing, but the callback still proceeds.
        switch (mode) {
            case 0:
                keyA = dI.readShort();
                keyB = dI.readShort();
                keyC = dI.readShort();
                break;
            case 1:
                keyD = dI.readShort();
                keyE = dI.readShort();
                keyF = dI.readShort();
                break;
            default:
                break;
        }
    }
}
