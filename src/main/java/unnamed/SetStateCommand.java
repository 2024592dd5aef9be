/*
 * Sets the state of the current actor's body to 0, 1 or 2, as read from one byte of script data.
 */
package unnamed;

public class SetStateCommand extends ActionBase {

	public SetStateCommand() {
		super();
		state = 0;
	}
	
	@Override
	public void read(DataInput dr){
		state = dr.readByte();
	}
	
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
    	Actor actor = eve.getActor();
    	if (actor != null)
    	{
            Body body = actor.getBody();
            if (body != null)
            {
                // Only 0, 1 and 2 reach the body. Any other byte, such as 3 or -1, leaves the
                // state unchanged, though the script still continues.
                switch (state)
                {
                    case 0:
                        body.setState((byte)0);
                        break;
                    case 1:
                    	body.setState((byte)1);
                        break;
                    case 2:
                    	body.setState((byte)2);
                        break;
                }
            }
    	}
        callback.proceed();
	}



	public int state;
	
	
	
}
