/*
 * Pushes the current actor's physics body with a force. The direction comes from the x and y
 * variables and is normalized, then scaled by the absolute value of the magnitude variable. The
 * force is applied at the body's center, and the script continues through the callback.
 */
package unnamed;

public class ApplyForceCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		kind = dr.readByte();
		magnitudeVar = dr.readShort();
		xVar = dr.readShort();
		yVar = dr.readShort();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
        // A variable index of 0 in any of the three fields skips the force, so slot 0 can never be
        // a source here.
        if (xVar == 0 || yVar == 0 || magnitudeVar == 0)
        {
        	callback.proceed();
            return;
        }
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
    		Body body = actor.getBody();
    		if (body != null)
    		{
                // Example: x=3 and y=4 normalize to (0.6, 0.8); a magnitude of -5 becomes 5,
                // giving a force of (3, 4).
                tmpForce.set(res.getScale(xVar), res.getScale(yVar)).normalize();
                tmpForce.scale(Math.abs(res.getScale(magnitudeVar)));
     
                tmpPoint.set(body.getCenter());
                body.applyForce(tmpForce, tmpPoint);
    		}
    	}
        callback.proceed();
	}




	public short xVar;
    public short yVar;
    public short magnitudeVar = 0;
    private byte kind = 0;
	
    /**
     * These static scratch vectors are shared by every instance and overwritten on each execute.
     */
    public static Vec2 tmpForce = new Vec2();
    public static Vec2 tmpPoint = new Vec2();
	
}
