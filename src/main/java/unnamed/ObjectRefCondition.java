package unnamed;

public class ObjectRefCondition extends ConditionBase {
	
	@Override
	public void read(DataReader dr){
		reference.read(dr);
	}
	
	@Override
	public boolean check(ResourceManager res, EventContext eve, ActionCallback callback)
    {
        // The target is resolved from the other actor, and that same actor must then match it; no
        // actor gives false.
        Actor tar = reference.resolve(eve.otherActor);
        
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
