/*
 * Resets the current actor, if there is one, and then continues the script.
 */
package unnamed;

public class ResetActorCommand extends ActionBase {


	
	
	/**
	 * The command has no data, so reading leaves the stream position unchanged.
	 */
	@Override
	public void read(DataInput dr){
		
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
    		actor.reset();
    	}
        callback.proceed();
	}




	
	
	
}
