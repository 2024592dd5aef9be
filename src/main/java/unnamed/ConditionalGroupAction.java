package unnamed;

public class ConditionalGroupAction extends ConditionBase {

    public ObjectRef finder = new ObjectRef();
    @Override
    public void read(DataInput dI) {
        finder.read(dI);
    }

    @Override
    public boolean check(ResourceManager rdm, EventContext context,
                          ActionCallback endCallback) {
        Actor found = finder.resolve(context.actor);
        boolean ok = (found != null);
        if (ok) {
            // check swaps the context actor and flags to the found one for the branch that
            // follows.
            context.actor = found;
            context.flags = found.getFlags();
        }
        return ok;
    }

    @Override
    public void execute(ResourceManager rdm, EventContext context,
                        ActionCallback endCallback) {
        // Saves the current actor and flags so they are restored after the branches run, whatever
        // check changed.
        Actor saved = context.getActor();
        boolean[] savedFlags = context.flags;
        super.execute(rdm, context, endCallback);
        context.flags = savedFlags;
        context.actor = saved;
    }
}
