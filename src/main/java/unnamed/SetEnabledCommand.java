/*
 * Sets the enabled state of the current actor's body from a boolean in the script data. A missing
 * actor or body is skipped, and the script continues either way.
 */
package unnamed;

public class SetEnabledCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		enabled = dr.readBoolean();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	body.setEnabled(enabled);
            }
    	}
        callback.proceed();
	}




	public boolean enabled;
	
	
	
}
