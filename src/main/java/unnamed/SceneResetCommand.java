package unnamed;

public class SceneResetCommand extends ActionBase {


	@Override
	public void read(DataReader dr){
		type = dr.readByte();
	}
	
	
	@Override
	public void run(ResourceManager res, EventContext eve, ActionCallback callback) {
        // Calls UiSink.onStart, whatever type byte was read.
        UiSink.getInstance().onStart();
        callback.next();
	}


	public int type;
	
	
	
}
