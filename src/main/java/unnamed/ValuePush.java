/*
 * Copies one or two entries of the resource manager's flags array into an animated actor's values
 * 1 and 2. Only actors whose type is 1 are handled, since only they are cast to AnimatedActor;
 * others are skipped, but the chain still continues.
 */
package unnamed;

public class ValuePush extends ActionBase {

    public short indexC;
    public short indexD;
    public byte flagA = 0;
    public byte mode = 0;

    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback callback) {
        Actor actor = ctx.actor;
        if (actor != null && actor.getType() == 1) {
            AnimatedActor sa = (AnimatedActor) actor;

            // mode 0 pushes flags[indexC] as value 1, mode 1 pushes flags[indexD] as value 2, and
            // mode 2 pushes both; other modes change nothing.
            switch (mode) {
                case 0:
                    sa.setValue(1, rm.flags[indexC]);
                    break;

                case 1:
                    sa.setValue(2, rm.flags[indexD]);
                    break;

                case 2:
                    sa.setValue(1, rm.flags[indexC]);
                    sa.setValue(2, rm.flags[indexD]);
                    break;

            }

        }

        callback.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        // flagA and mode are single bytes that come before the two short indices.
        flagA = dataInput.readByte();
        mode = dataInput.readByte();
        indexC = dataInput.readShort();
        indexD = dataInput.readShort();

    }
}
