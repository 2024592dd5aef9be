/*
 * Acts as a condition that is true when the context's actor reports it has finished; with no
 * actor, it continues the callback chain itself and returns false.
 */
package unnamed;

public class ConditionCheck extends ConditionBase {

    @Override
    public void read(DataInput reader) {
    }

    @Override
    public boolean check(ResourceManager resources, EventContext context, ActionCallback callback) {

        if (context.actor != null) {
            return context.actor.isFinished();
        } else {
            callback.proceed();
            return false;
        }
    }
}
