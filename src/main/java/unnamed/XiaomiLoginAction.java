package unnamed;

public class XiaomiLoginAction extends ActionBase {

    public int loginType;

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        System.out.println("BaseFrame xiaomiLogin+++++++++++++");
        DialogSink.getInstance().onLogin(loginType);
        endCallback.proceed();
    }

    @Override
    public void read(DataInput dI) {
        // A single int, passed unchanged to the dialog sink's onLogin.
        loginType = dI.readInt();
    }
}
