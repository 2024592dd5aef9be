/*
 * Locks or unlocks the current actor's body. The flag is inverted before use, so locked set to
 * true makes the body not movable.
 */
package unnamed;

public class SetLockedCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		locked = dr.readBoolean();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	body.setMovable(!locked);
            }
    	}
        callback.proceed();
	}




	public boolean locked;
	
	
	
}
