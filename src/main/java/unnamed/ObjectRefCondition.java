package unnamed;

public class ObjectRefCondition extends ConditionBase {
	
	@Override
	public void read(DataInput dr){
		reference.read(dr);
	}
	
	@Override
	public boolean check(ResourceManager res, EventContext eve, ActionCallback callback)
    {
        // The target is resolved from the current actor, and the other actor must then match it;
        // no actor gives false.
        Actor tar = reference.resolve(eve.getActor());
        
        if (tar != null)
        {
            Actor refObject = eve.otherActor;
            if (refObject != null && refObject.matches(tar))
            {
                return true;
            }
        }
        return false;
    }

	public ObjectRef reference = new ObjectRef();
}
