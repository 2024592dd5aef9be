package unnamed;

/**
 * Reads a flag byte and three ints. On execute it prints a marker line, passes the three ints
 * unchanged to GameEventSink.onParam and then proceeds the callback. read does not touch textA or
 * textB, so they keep their initial values.
 */
public class UMengParamAction extends ActionBase {

    public byte flag = 0;
    public int paramA;
    public int paramB;
    public int paramC;
    public String textA = "<空>";
    public String textB = "<空>";

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        System.out.println("UMeng param: ");
        GameEventSink.getInstance().onParam(paramA, paramB, paramC);
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        flag = dI.readByte();
        paramA = dI.readInt();
        paramB = dI.readInt();
        paramC = dI.readInt();
    }
}
