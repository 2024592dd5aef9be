/*
 * Sends onBonus in mode 0 or onBonusItem in mode 1 to GameEventSink. Its arguments come from scale
 * slots named by short indexes. read takes the mode as a short, then two indexes for mode 0 or
 * four for mode 1. execute proceeds the callback in every case.
 */
package unnamed;

public class TwoModeNumericAction extends ActionBase {

    public int mode;
    public int paramA;
    public int paramB;
    public int paramC;
    public int paramD;
    public int paramE;
    public int paramF;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        switch (mode) {
            case 0:
                double dVal1 = ResourceManager.getInstance().getScale(paramA);
                int idx1 = (int) ResourceManager.getInstance().getScale(paramB);
                // paramA's slot goes as a double, and paramB's is truncated to int.
                GameEventSink.getInstance().onBonus(dVal1, idx1);
                break;
            case 1:
                String str1 = String.valueOf((int) ResourceManager.getInstance().getScale(paramC));
                int idx2 = (int) ResourceManager.getInstance().getScale(paramD);
                double dVal2 = ResourceManager.getInstance().getScale(paramE);
                int idx3 = (int) ResourceManager.getInstance().getScale(paramF);
                // Argument order is text from paramC, int from paramD, double from paramE and int
                // from paramF. E.g. paramC's slot holding 12.0 becomes "12".
                GameEventSink.getInstance().onBonusItem(str1, idx2, dVal2, idx3);
                break;
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readShort();
        // Unknown modes read no indexes and send nothing.
        switch (mode) {
            case 0:
                paramA = dI.readShort();
                paramB = dI.readShort();
                break;
            case 1:
                paramC = dI.readShort();
                paramD = dI.readShort();
                paramE = dI.readShort();
                paramF = dI.readShort();
                break;
            default:
                break;
        }
    }
}
