/*
 * Produces an int from one of several sources chosen by a kind code read from the stream: a
 * literal, a table element, a global or actor variable, or a scale value. read fixes kind and slot
 * and, for some kinds, an extra payload in ref that evaluate later uses.
 */
package unnamed;

public class DynamicValue implements Deserializable {

    public int kind = 0;
    public int slot;
    public Object ref;

    public String blankText1 = "<空>";
    public String blankText2 = "<空>";
    public String blankText3 = "<空>";
    public String blankText4 = "<空>";
    public String blankText5 = "<空>";
    public String blankText6 = "<空>";

    /**
     * kind 0 returns slot itself as a literal; 1 evaluates ref as an index into the floatProps
     * slot and reads a Short there; 2 reads element ref from objects[slot]; 3 and 4 read slot from
     * the global or the actor's variables; 5 truncates a scale value. Any other kind returns 0.
     */
    public int evaluate(Actor actor) {
        int result = 0;

        switch (kind) {
            case 0:
                result = slot;
                break;

            case 1: {
                int i = ((ValueExpression) ref).evaluate(actor);
                result = ((Short) ResourceManager.getInstance().floatProps.get(slot).get(i)).shortValue();
                break;
            }

            case 2:
                result = ResourceManager.getInstance().objects[slot].get(((Integer) ref).intValue());
                break;

            case 3:
                result = GameEnvironment.current.getVars().get(slot);
                break;

            case 4:
                result = actor.getVars().get(slot);
                break;

            case 5:
                result = (int) ResourceManager.getInstance().getScale(slot);
                break;

        }

        return result;
    }

    @Override
    public void read(DataInput reader) {
        // kind is a byte and slot is a full int; kinds 2, 3 and 4 each consume one more int, kind
        // 1 reads a nested expression, and the other kinds read nothing further.
        kind = reader.readByte();
        slot = reader.readInt();

        switch (kind) {
            case 1: {
                ref = new ValueExpression();
                ((ValueExpression) ref).read(reader);
                break;
            }

            case 2:
                ref = new Integer(reader.readInt());
                break;

            case 3:
                ref = new Integer(reader.readInt());
                break;

            case 4:
                ref = new Integer(reader.readInt());
                break;
        }
    }
}
