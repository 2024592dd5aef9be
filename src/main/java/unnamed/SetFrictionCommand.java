/*
 * Sets the friction of the current actor's body to a constant float from the script data. Actors
 * without a body are skipped, and the script continues either way.
 */
package unnamed;

public class SetFrictionCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		value = dr.readFloat();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	body.setFriction(value);
            }
    	}
        callback.proceed();
	}




	public float value;
	
	
	
}
