/*
 * Sets the current actor's body velocity, although the value is stored in a field named position.
 * In mode 0 the two floats are used directly. In mode 1 they are cast to variable indices, and the
 * values of those variables are used instead.
 */
package unnamed;

public class SetPositionCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		position.x = dr.readFloat();
		
		// -9999 marks the extended format that carries a mode byte
		if(position.x == -9999){
			// mode is assigned only here, so the plain format leaves it at 0.
			mode = dr.readByte();
			position.x = dr.readFloat();
			position.y = dr.readFloat();
		}else{
			position.y = dr.readFloat();
		}
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	
            	switch(mode){
            	case 0:
		            // Example: position (999, 5) on a body moving at (2, -1) sets the velocity to
		            // (2, 5).
		            tmpPosition.set(position);
		            // 999 keeps the body's current component
		            if (position.x == 999.0f)
		            {
		            	tmpPosition.x = body.getVelocity().x;
		            }
		            if (position.y == 999.0f)
		            {
		            	tmpPosition.y = body.getVelocity().y;
		            }
		            Logger.log(tmpPosition.x + " Vector2f " + tmpPosition.y);
		            body.setVelocity(tmpPosition);
            		break;
            	case 1:
            		
		            // The casts truncate, so a stored 3.0 selects variable 3.
		            float fx = res.getScale((int)position.x);
		            float fy = res.getScale((int)position.y);
		            tmpPosition.set(fx, fy);
		            // In mode 1 the 999 check applies to the resolved variable value, not to the
		            // index.
		            if (fx == 999.0f)
		            {
		            	tmpPosition.x = body.getVelocity().x;
		            }
		            if (fy == 999.0f)
		            {
		            	tmpPosition.y = body.getVelocity().y;
		            }
		            
		            body.setVelocity(tmpPosition);
		            
		    		break;
            	}
            }
    	}
        callback.proceed();
	}




	
	/**
	 * The 999 defaults keep both velocity components until read replaces them.
	 */
	public Vec2 position = new Vec2(999.0f, 999.0f);
    public byte mode;
	
    /**
     * This static scratch vector is shared by every instance.
     */
    public static Vec2 tmpPosition = new Vec2();
	

}
