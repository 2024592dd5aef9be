/*
 * Calls the UI sink's start handler and continues; its data is a single type byte.
 */
package unnamed;

public class SceneResetCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		type = dr.readByte();
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        UiSink.getInstance().onStart();
        callback.proceed();
	}


	public int type;
	
	
	
}
