package unnamed;

/**
 * Shows a dialog after resetting the result slot to 0. Type 0 carries a title, button texts, style
 * and subtitle. Type 1 carries a value and text.
 */
public class ShowDialogAction extends ActionBase {
    public int unused = 0;
    public int dialogId;
    public String title = "";
    public String okText = "Ok";
    public String cancelText = "Cancel";
    public int style = 0;
    public String subtitle = "";
    public short resultSlot = 0;
    public short type = 0;
    public int value = 0;
    public String text = "";


    @Override
    public void execute(ResourceManager gameState, EventContext execContext, ActionCallback continuation) {

        gameState.setScale(this.resultSlot,0.0f);
        DialogManager.getInstance().show(this.title,this.okText,this.cancelText,this.dialogId,this.style,this.subtitle,this.resultSlot,this.type,this.value,this.text);
        continuation.proceed();
    }

    /**
     * Fields not read for the given type keep their defaults. resultSlot is always read last.
     */
    @Override
    public void read(DataInput in) {
        this.dialogId = in.readShort();
        this.type = in.readShort();
        switch (this.type){
            case 0:
                this.title = in.readString();
                this.okText = in.readString();
                this.cancelText = in.readString();
                this.style = in.readInt();
                this.subtitle = in.readString();
                break;
            case 1:
                this.value = in.readInt();
                this.text = in.readString();
                break;
        }
        this.resultSlot = in.readShort();
    }
}
