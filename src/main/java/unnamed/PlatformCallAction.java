/*
 * Reads an int, a string and two ints, in that order. On execute it passes them unchanged to
 * DialogSink.getInstance().onShowDialog and then proceeds the callback.
 */
package unnamed;

public class PlatformCallAction extends ActionBase {

    public int code;
    public String text;
    public int codeB;
    public int codeC;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        DialogSink.getInstance().onShowDialog(code, text, codeB, codeC);
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        code = dI.readInt();
        text = dI.readString();
        codeB = dI.readInt();
        codeC = dI.readInt();
    }
}
