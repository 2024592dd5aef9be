/*
 * Asks the current actor whether a step check passes for two values and a mode, and gives false
 * when there is no actor.
 */
package unnamed;

public class StepCondition extends ConditionBase{


	
	
	@Override
	public void read(DataInput dr){
		type = dr.readByte();
		firstVar = dr.readShort();
        switch (type)
        {
            // Only type 1 puts a mode byte between the two shorts; other types keep the current
            // mode, which is 0 by default.
            case 1:
                mode = dr.readByte();
            	break;
        }
        // type is forced to 1 after parsing, whatever byte was read.
        type = 1;
        secondVar = dr.readShort();
	}
	
	
	
	@Override
	public boolean check(ResourceManager res, EventContext eve, ActionCallback callback)
    {
        boolean complete = false;

    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
    		complete = actor.checkStep(firstVar, secondVar, mode);
    	}else{
    		// With no actor this logs a line, and complete stays false.
    		System.out.println("step1+++++++++++++++++++" + actor);
    	}

        return complete;
    }


	public short secondVar = -1;
    public byte type = 1;
    public short firstVar = 0;
    public byte mode = 0;

	
	
	
}
