/*
 * Copies physics state of the current actor's body into script variables. Mode 0 stores whether
 * the body is moving, and mode 1 stores its velocity.
 */
package unnamed;

public class BodyStateCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		mode = dr.readByte();
		firstVar = dr.readShort();
		secondVar = dr.readShort();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
		Actor actor = eve.getActor();
		if (actor != null)
		{
	        Body body = actor.getBody();
	        if (body != null)
	        {
	            // Other mode values write nothing, but the callback still proceeds.
	            switch (mode)
	            {
	                case 0:
	                {
	                    // The flag is true when the body is not stopped.
	                    res.flags[firstVar] = !body.isStopped();
	                    break;
	                }
	                case 1:
	                {
	                    Vec2 pos = body.getVelocity();
	                    // x goes to the first variable and y to the second.
	                    res.setScale(firstVar, pos.x);
	                    res.setScale(secondVar, pos.y);
	                    break;
	                }
	            }
	        }
		}
        callback.proceed();
	}


	public int firstVar;
    public int secondVar;
    public byte mode = 0;
	
	
	
}
