/*
 * Scales the current actor's body velocity by a constant factor from the script data. For example,
 * factor 0.5 turns a velocity of (4, -2) into (2, -1).
 */
package unnamed;

public class MultiplySpeedCommand extends ActionBase {

	public MultiplySpeedCommand() {
		super();
		mode = 0;
		// With a factor of 1 the velocity is unchanged until read supplies another value.
		factor = 1.0f;
	}
	
	@Override
	public void read(DataInput dr){
		mode = dr.readByte();
		factor = dr.readFloat();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	body.setVelocity(body.getVelocity().scale(factor));
            }
    	}
        callback.proceed();
	}



	private byte mode;
	public float factor;
	
	
	
}
