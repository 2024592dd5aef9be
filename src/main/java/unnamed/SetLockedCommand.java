package unnamed;

/**
 * Locks or unlocks the body's movement.
 */
public class SetLockedCommand extends ActionBase {


	
	
	@Override
	public void read(DataReader dr){
		locked = dr.readBoolean();
	}
	
	
	
	@Override
	public void run(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	// Inverted: locked true makes the body not movable.
            	body.setMovable(!locked);
            }
    	}
        callback.next();
	}




	public boolean locked;
	
	
	
}
