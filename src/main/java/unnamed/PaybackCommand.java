/*
 * Logs an integer amount to standard output and passes it to the UI sink's hover handler before
 * continuing the script.
 */
package unnamed;

public class PaybackCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		type = dr.readByte();
		amount = dr.readInt();
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
		System.out.println("payback :" + amount);
        UiSink.getInstance().onHover(amount);
        callback.proceed();
	}


	public byte type;
	public int amount;
	
	
	
}
