/*
 * Writes the length of a selected string into the scale slot resultSlot, or 0 when the selected
 * value is null. execute resolves the string by operandType in the same five ways as the other
 * string actions. read consumes operandType, varIndex, the operand for types 0 to 3, and then
 * resultSlot as an int.
 */
package unnamed;

public class StringLengthEvent extends ActionBase{
	public int varIndex;
	public Object operand;
	public int resultSlot;
	public byte operandType;
	public StringLengthEvent(){
		this.operandType = 0;
	}
	@Override
	public void execute(ResourceManager rm, EventContext ctx,
			ActionCallback cb) {
		// Stays null for an operandType outside 0 to 4, so such actions store a length of 0.
		Object value = null;
		switch (this.operandType) {
	    case 0:{			
			int position = ((ValueExpression)this.operand).evaluate(ctx.actor);
			short arrayIndex = (Short)ResourceManager.getInstance().floatProps.get(this.varIndex).get(position);
			value = ResourceManager.getInstance().strings[arrayIndex];
			break;
       }
	    case 1:{
	    	value = ResourceManager.getInstance().objects[this.varIndex].getString((Integer)this.operand);
	    	break;
	    }
	    case 2:{
	    	value = GameEnvironment.current.getVars().getString(this.varIndex);
	    	break;
	    }
	    case 3:	
	    	value = ctx.actor.getVars().getString(this.varIndex);
	    	break;
	    case 4:
        {
	    	value = ResourceManager.getInstance().strings[(int)ResourceManager.getInstance().getScale(this.varIndex)];
	        break;
        }     
	    }
		// A null string in the table also yields 0 rather than an exception.
		if(value == null)
			ResourceManager.getInstance().setScale(this.resultSlot, 0);
		else
			ResourceManager.getInstance().setScale(this.resultSlot, ((String)value).length());
		cb.proceed();
		return;
	}

	@Override
	public void read(DataInput stream) {
		this.operandType = stream.readByte();
		this.varIndex = stream.readInt();
		
		switch(this.operandType){
		case 0:
			this.operand = new ValueExpression();
			((ValueExpression) this.operand).read(stream);
			break;
		case 1:
			this.operand = new Integer(stream.readInt());
			break;
		case 2:
			this.operand = new Integer(stream.readInt());
			break;
		case 3:
			this.operand = new Integer(stream.readInt());
		// Type 3 falls through to the empty default, so every type goes on to read resultSlot.
		default:
		}
		this.resultSlot = stream.readInt();
	}
}
