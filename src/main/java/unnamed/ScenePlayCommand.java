package unnamed;

public class ScenePlayCommand extends ActionBase {


	@Override
	public void read(DataReader dr){
		type = dr.readByte();
        sceneIndex = dr.readShort();
	}
	
	
	@Override
	public void run(ResourceManager res, EventContext eve, ActionCallback callback) {
        // sceneIndex is a literal from the stream, passed straight to UiSink.
        UiSink.getInstance().onPlay(sceneIndex);
        callback.next();
	}


	public int type;
	public int sceneIndex;
	
	
	
}
