/*
 * Evaluates indexExpr against the actor, sets that string-table entry to the empty string, and
 * continues; read only reads the expression.
 */
package unnamed;

public class ClearStringEvent extends ActionBase{
	public DynamicValue indexExpr;
	@Override
	public void execute(ResourceManager rm, EventContext ctx,
			ActionCallback cb) {
			short index = (short)this.indexExpr.evaluate(ctx.actor);
			ResourceManager.getInstance().strings[index] = "";
		cb.proceed();
		return;
	}

	@Override
	public void read(DataInput stream) {
		indexExpr = new DynamicValue();
		indexExpr.read(stream);
		return;
	}
}
