package unnamed;

/** A command that tests, runs its then or else block, and hands on. */
public abstract class ConditionBase extends ActionBase {
	public ActionCallback thenAction = new ActionCallback();
	public ActionCallback elseAction = new ActionCallback();

	public abstract boolean check(ResourceManager rm, EventContext ctx, ActionCallback callback);

	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {
		if (check(rm, ctx, callback))
			thenAction.execute(rm, ctx, callback);
		else
			elseAction.execute(rm, ctx, callback);
		callback.proceed();
	}
}
