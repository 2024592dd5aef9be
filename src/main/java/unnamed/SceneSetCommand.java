/*
 * Sends layout values for one UI element to the UI sink. The id, mode and flags are literal
 * values. The ten geometry and appearance fields are variable indices, resolved through the
 * ResourceManager each time the command runs.
 */
package unnamed;

public class SceneSetCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		type = dr.readByte();
		id = dr.readShort();
		mode = dr.readShort();
		xVar = dr.readShort();
		yVar = dr.readShort();
		widthVar = dr.readShort();
		heightVar = dr.readShort();
		depthVar = dr.readShort();
		rotVar = dr.readShort();
		scaleVar = dr.readShort();
		alphaVar = dr.readShort();
		colorVar = dr.readShort();
		layerVar = dr.readShort();
		// flags is passed through unresolved, like id and mode.
		flags = dr.readShort();
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
		// Each variable's float value is truncated toward zero by the int cast, so 2.9 becomes 2
		// and -2.9 becomes -2.
		int tx = (int)res.getScale(xVar);
		int ty = (int)res.getScale(yVar);
		int twidth = (int)res.getScale(widthVar);
		int theight = (int)res.getScale(heightVar);
		int tdepth = (int)res.getScale(depthVar);
		int trot = (int)res.getScale(rotVar);
		int tscale = (int)res.getScale(scaleVar);
		int talpha = (int)res.getScale(alphaVar);
		int tcolor = (int)res.getScale(colorVar);
		int tlayer = (int)res.getScale(layerVar);
        UiSink.getInstance().onLayout(id, mode,
        		tx, ty, twidth, theight, tdepth,
					trot, tscale, talpha, tcolor, tlayer, flags);
        callback.proceed();
	}


	public int type;
	public int id;
	public int mode;
	public int flags;
	public int xVar;
	public int yVar;
	public int widthVar;
	public int heightVar;
	public int depthVar;
	public int rotVar;
	public int scaleVar;
	public int alphaVar; // alpha
	public int colorVar;
	public int layerVar;
	
	
	
}
