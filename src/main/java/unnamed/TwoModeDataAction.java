/*
 * In mode 0 sends onPay with one slot value, that value times 20000 and a truncated index slot. In
 * mode 1 it sends onPayItem built from five slots. read takes the mode as a short and then three
 * or five short slot indexes.
 */
package unnamed;

public class TwoModeDataAction extends ActionBase {

    public int mode;
    public int idA;
    public int idB;
    public int idC;
    public int idD;
    public int idE;
    public int idF;
    public int idG;
    public int idH;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        switch (mode) {
            case 0:
                double val1 = ResourceManager.getInstance().getScale(idA);
                int idx1 = (int) ResourceManager.getInstance().getScale(idC);
                // E.g. slot idA holding 6 sends 6.0 and 120000.0. The int cast of slot idC
                // truncates toward zero.
                GameEventSink.getInstance().onPay(val1, 20000.0 * val1, idx1);
                break;
            case 1:
                double val2 = ResourceManager.getInstance().getScale(idD);
                String str2 = String.valueOf((int) ResourceManager.getInstance().getScale(idE));
                int idx2 = (int) ResourceManager.getInstance().getScale(idF);
                double val3 = ResourceManager.getInstance().getScale(idG);
                int idx3 = (int) ResourceManager.getInstance().getScale(idH);
                // idE, idF and idH are truncated, and idE is then turned into text. idD and idG go
                // as doubles.
                GameEventSink.getInstance().onPayItem(val2, str2, idx2, val3, idx3);
                break;
        }
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        mode = dI.readShort();
        // Any other mode reads no indexes, so the record ends at the mode short.
        switch (mode) {
            case 0:
                idA = dI.readShort();
                idB = dI.readShort();
                idC = dI.readShort();
                break;
            case 1:
                idD = dI.readShort();
                idE = dI.readShort();
                idF = dI.readShort();
                idG = dI.readShort();
                idH = dI.readShort();
                break;
            default:
                break;
        }
    }
}
