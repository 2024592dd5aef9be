/*
 * Sends a rectangle with an offset to the UI sink. The six values are literal shorts widened to
 * int, not variable indices.
 */
package unnamed;

public class SceneLayoutCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		type = dr.readByte();
		x = dr.readShort();
		y = dr.readShort();
		width = dr.readShort();
		height = dr.readShort();
		offsetX = dr.readShort();
		offsetY = dr.readShort();
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        UiSink.getInstance().onRectEx(x, y, width, height, offsetX, offsetY);
        callback.proceed();
	}


	public int type;
	public int x;
	public int y;
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;
	
	
	
}
