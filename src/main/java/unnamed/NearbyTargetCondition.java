/*
 * Passes when the actor found by finder lies strictly within range of the context actor, comparing
 * squared distances. A missing target or a missing context actor fails the check.
 */
package unnamed;

public class NearbyTargetCondition extends ConditionBase {

    public byte flag = 0;
    public int range = 30;
    /**
     * Static scratch vectors shared by all instances and overwritten on every check.
     */
    public static Vec2 pointA = new Vec2();
    public static Vec2 pointB = new Vec2();
    public ObjectRef finder = new ObjectRef();

    @Override
    public void read(DataInput dI) {
        flag = dI.readByte();
        range = dI.readInt();
        finder.read(dI);
    }

    @Override
    public boolean check(ResourceManager rdm, EventContext context,
                          ActionCallback endCallback) {
        Actor entityB = finder.resolve(context.actor);
        if (entityB == null) {
            return false;
        }
        Actor self = context.actor;
        if (self == null) {
            return false;
        }
        pointA.set(self.getX(), self.getY());
        pointB.set(entityB.getX(), entityB.getY());
        // Compares squared lengths so no square root is needed. Range 30 passes while the squared
        // distance is below 900.
        return pointA.distanceSquared(pointB) < range * range;
    }
}
