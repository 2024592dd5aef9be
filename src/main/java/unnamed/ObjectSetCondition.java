/*
 * Tests whether the current actor matches a set of animations (type 0) or images (type 1) given by
 * resource ids. read parses an optional negative marker, the type, the id array and, after a -1
 * marker, a match mode byte. check resolves the ids through the ResourceManager singleton on first
 * use, caches them in objects, and asks the actor to match them. ObjectSetCommand reuses both the
 * parsing and the cache.
 */
package unnamed;

import java.util.Vector;

public class ObjectSetCondition extends ConditionBase {
	
	@Override
	public void read(DataInput dr){
		// Example: a stream starting -1, 0 reads marker -1, type 0, the ids, then a match mode
		// byte; a stream starting 1 reads type 1 and the ids only.
		type = dr.readByte();
		// a negative leading byte is a format flag followed by the real type
		if (type < 0)
        {
			// The marker is kept in pendingType so the type switch can tell whether a match mode
			// byte follows.
			pendingType = type;
            type = dr.readByte();
        }
        else
        {
        	// A non-negative first byte is the type itself, so there is no marker and no match
        	// mode byte.
        	this.pendingType = 0;
        }

        switch (type)
        {
            case 0:
                this.objectIds = dr.readShortArray();

                // Only a -1 marker adds the match mode byte; other negative markers read just the
                // id array.
                switch (pendingType)
                {
                    case -1:
                    {
                        this.matchMode = dr.readByte();
                        this.pendingType = (byte) -1;
                        return;
                    }
                }
                break;

            case 1:
                this.objectIds = dr.readShortArray();

                switch (pendingType)
                {
                    case -1:
                        this.matchMode = dr.readByte();
                        this.pendingType = (byte) -1;
                        return;
                }
                break;
        }
        // Every path leaves pendingType at -1. Types other than 0 and 1 read no ids at all.
        this.pendingType = (byte) -1;
	}

	@Override
	public boolean check(ResourceManager res, EventContext eve, ActionCallback callback)
    {
		// The result stays false with no actor, an empty list, or a type other than 0 or 1.
		boolean result = false;
		

        switch (type)
        {
            case 0:
            {
            	// Ids become resources only once; the cached vector is also used by
            	// ObjectSetCommand.
            	if (objects == null) {
            		objects = new Vector();
            		for (short i=0; i<objectIds.length; i++) {
            			objects.addElement(ResourceManager.getInstance().takeAnimation(objectIds[i]));
            		}
            	}
            	Actor actor = eve.getActor();
            	if (actor != null && objects.size() != 0)
            	{
                    result = actor.matchAnimations(objects, matchMode);
            	}
                break;
            }
            case 1:
            {
            	if (objects == null) {
            		objects = new Vector();
            		for (short i=0; i<objectIds.length; i++) {
            			objects.addElement(ResourceManager.getInstance().takeImage(objectIds[i]));
            		}
            	}
            	Actor actor = eve.getActor();
            	if (actor != null && objects.size() != 0)
            	{
                    result = actor.matchImages(objects, matchMode);
            	}
                break;
            }
        }

        return result;
    }

	public byte type = 0;
	public short[] objectIds;
	public byte pendingType = -1;
	public byte matchMode = 0;
	/**
	 * Null until check or ObjectSetCommand.execute fills it from objectIds.
	 */
	public Vector objects;
	
}
