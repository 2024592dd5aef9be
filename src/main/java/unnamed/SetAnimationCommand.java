package unnamed;

/**
 * Applies an animation that is parsed once at load time; skipped without an actor or body.
 */
public class SetAnimationCommand extends ActionBase {


	
	
	@Override
	public void read(DataReader dr){
		animation.read(dr);
	}
	
	
	
	@Override
	public void run(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	body.setAnimation(animation);
            }
    	}
        callback.next();
	}




	public Animation animation = new Animation();
	
	
	
}
