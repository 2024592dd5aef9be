/*
 * Parses an animation description inline from the script data. Each run assigns that same object
 * to the current actor's body, and a missing actor or body is skipped.
 */
package unnamed;

public class SetAnimationCommand extends ActionBase {


	
	
	@Override
	public void read(DataInput dr){
		animation.read(dr);
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
            	body.setAnimation(animation);
            }
    	}
        callback.proceed();
	}




	public Animation animation = new Animation();
	
	
	
}
