/*
 * Calls the current actor's transform with its body center as the pivot and the value of one scale
 * variable. Actors without a body are skipped.
 */
package unnamed;

public class ApplyTransformCommand extends ActionBase {

	public ApplyTransformCommand()
    {
        this.kind = 0;
        this.valueVar = 0;
    }
	
	
	
	@Override
	public void read(DataInput dr){
		kind = dr.readByte();
		valueVar = dr.readInt();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null && actor.getBody() != null)
    	{
    		// The center goes into a static scratch vector that all instances share.
    		scratch.set(actor.getBody().getCenter());
    		actor.applyTransform(scratch, res.getScale(valueVar));
    	}
        callback.proceed();
	}




	public byte kind;
    public int valueVar;
    public static Vec2 scratch = new Vec2();
	
	
	
}
