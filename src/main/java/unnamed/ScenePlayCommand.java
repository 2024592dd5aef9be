/*
 * Passes a literal scene index from the script data to the UI sink's step handler, then continues
 * the script.
 */
package unnamed;

public class ScenePlayCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		type = dr.readByte();
        sceneIndex = dr.readShort();
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        UiSink.getInstance().onStep(sceneIndex);
        callback.proceed();
	}


	public int type;
	public int sceneIndex;
	
	
	
}
