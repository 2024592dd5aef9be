/*
 * Passes a literal rectangle with a depth, read as five shorts, to the UI sink's rect handler.
 * Unlike SceneSetCommand, no value is resolved through variables.
 */
package unnamed;

public class SceneSetupCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		type = dr.readByte();
		x = dr.readShort();
		y = dr.readShort();
		width = dr.readShort();
		height = dr.readShort();
		depth = dr.readShort();
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        UiSink.getInstance().onRect(x, y, width, height, depth);
        callback.proceed();
	}


	public byte type;
	public int x;
	public int y;
	public int width;
	public int height;
	public int depth;
	
	
	
}
