/*
 * Passes a constant float from the script data to the speed setter of the current actor's body. A
 * missing actor or body is skipped, and the script continues either way.
 */
package unnamed;

public class SetSpeedCommand extends ActionBase {


	
	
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
            	body.setSpeed(value);
            }
    	}
        callback.proceed();
	}




	public float value;
	
	
	
}
