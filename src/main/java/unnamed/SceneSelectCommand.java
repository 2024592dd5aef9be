/*
 * Forwards a literal index from the script data to the UI sink's select handler, then continues
 * the script.
 */
package unnamed;

public class SceneSelectCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		type = dr.readByte();
        index = dr.readShort();
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        UiSink.getInstance().onSelect(index);
        callback.proceed();
	}


	public int type;
	public int index;
	
	 
	
}
