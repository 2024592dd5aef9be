/*
 * Extends the object-set condition into an action. After the parent's fields, read takes an index
 * and, for mode 1 only, an extra byte. On execute, the ids are resolved into animations (type 0)
 * or images (type 1) and cached in objects on first use. The current actor is then asked to run
 * them with this command's settings.
 */
package unnamed;

import java.util.Vector;

public class ObjectSetCommand extends ObjectSetCondition {

	public ObjectSetCommand() {
		super();
		mode = 1;
		index = 0;
		extra = 0;
	}
	
	@Override
	public void read(DataInput dr) {
		// The parent's fields come first in the stream, so they must be read before this command's
		// own fields.
		super.read(dr);
		mode = dr.readByte();
        index = dr.readShort();
        switch (mode)
        {
        case 1:
        	extra = dr.readByte();
        	break;
        default:
        	break;

        }
        // Once the optional byte is consumed, mode is set back to 1 whatever value was read.
        mode = 1;
	}
	
	@Override
	public void execute(ResourceManager res, EventContext evt, ActionCallback callback)
    {
        switch (type)
        {
            case 0:
                // The list is built only on the first run; later runs reuse the cached vector.
                if (objects == null)
                {
                	objects = new Vector();
            		for (short i=0; i<objectIds.length; i++) {
            			objects.addElement(ResourceManager.getInstance().takeAnimation(objectIds[i]));
            		}
                }
            	Actor actor = evt.getActor();
            	// An empty id array gives an empty list, so nothing runs, but the callback below
            	// still proceeds.
            	if (actor != null && objects.size() != 0)
                {
                    // The callback goes to the actor here and is also proceeded after the switch.
                    actor.runAnimations(res, evt, callback, objects, index, amountVar, flags, valueVar, extra);
                }
                break;

            case 1:
                if (objects == null)
                {
                	objects = new Vector();
            		for (short i=0; i<objectIds.length; i++) {
            			objects.addElement(ResourceManager.getInstance().takeImage(objectIds[i]));
            		}
                }
                actor = evt.getActor();
            	if (actor != null && objects.size() != 0)
                {
                    actor.runImages(res, evt, callback, objects, index, amountVar, flags, valueVar, extra);
                }
                break;
        }
        
        callback.proceed();

    }

    public byte mode = 1;
    public short index = 0;
    public byte extra = 0;
    public short amountVar;
    public byte flags;
    public short valueVar;
}
