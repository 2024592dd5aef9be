package unnamed;

/**
 * A short from the script data (a string index or an action id), read and worked out as a
 * ValueExpression and cut to a short.
 */
public class ShortValue extends ValueExpression {

	@Override
	public int evaluate(Actor actor) {
		return (short) super.evaluate(actor);
	}
}
