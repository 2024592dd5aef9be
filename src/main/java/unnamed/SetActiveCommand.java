/*
 * Sets the active state of the current actor's body from a boolean in the script data. A missing
 * actor or body is skipped, and the script still continues.
 */
package unnamed;

public class SetActiveCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		active = dr.readBoolean();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	body.setActive(active);
            }
    	}
        callback.proceed();
	}




	public boolean active;
	
	
	
}
