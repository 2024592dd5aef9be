/*
 * Forwards a name, an amount and an id to the message sink's purchase handler, then continues. The
 * amount is passed before the id, the reverse of the order read uses.
 */
package unnamed;

public class ShopPurchaseCommand extends ActionBase {

	public ShopPurchaseCommand() {
		super();
		type = 0;
	}
	
	@Override
	public void read(DataInput dr){
		type = dr.readByte();
        name = dr.readString();
        id = dr.readShort();
        amount = dr.readShort();
	}
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
		MessageSink.getInstance().onPurchase(name, amount, id);
        callback.proceed();
	}

	public byte type;
	public String name;

	public short id;
	public short amount;
	
	
	
}
