/*
 * Tests whether two string-table values are equal. check evaluates valueExpr for the first string,
 * then fetches the second by operandType from a floatProps list entry, an objects entry, the
 * current GameEnvironment's vars, the actor's vars, or a scale used as an index, and prints both.
 * read consumes operandType, varIndex, the type-specific operand and then valueExpr.
 */
package unnamed;

public class StringCompareCondition extends ConditionBase{
	public byte operandType;
	  public int varIndex;
	  public Object operand;
	  public DynamicValue valueExpr;

	  public StringCompareCondition() {
	    this.operandType = 0;
	  }
	@Override
	public void read(DataInput stream) {
		this.operandType = stream.readByte();
	    this.varIndex = stream.readInt();
	    switch (this.operandType) {
	    case 0:
	      this.operand = new ValueExpression();
	      ((ValueExpression)this.operand).read(stream);
	      break;
	    case 1:
	      this.operand = new Integer(stream.readInt());
	      break;
	    case 2:
	      this.operand = new Integer(stream.readInt());
	      break;
	    case 3:
	      this.operand = new Integer(stream.readInt());
	    }

	    this.valueExpr = new DynamicValue();
	    this.valueExpr.read(stream);
	    
	}

	@Override
	public boolean check(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		short index = (short)this.valueExpr.evaluate(ctx.actor);
		String str1;
		// str2 keeps the valueExpr string, while str1 is replaced below by the value fetched for
		// the chosen type.
		String str2 = str1 = ResourceManager.getInstance().strings[index];
		System.out.println("+++++++++++++:"+index);
		switch (this.operandType) {
	    case 0:{			
			int position = ((ValueExpression)this.operand).evaluate(ctx.actor);
			short arrayIndex = (Short)ResourceManager.getInstance().floatProps.get(this.varIndex).get(position);
			str1 = ResourceManager.getInstance().strings[arrayIndex];
			System.out.println(this.operandType+" "+str2+" "+str1);
	        // A null on either side gives false rather than an exception, and equals compares
	        // case-sensitively.
	        if ((str2 == null) || (str1 == null))
	          return false;
	        if (str2.equals(str1)) 
	          return true;
	        // A mismatch breaks out of the switch and reaches the final false.
	        break;
	    }
	    case 1:{
			str1 = ResourceManager.getInstance().objects[this.varIndex].getString((Integer)this.operand);
			System.out.println(this.operandType+" "+str2+" "+str1);
	        if ((str2 == null) || (str1 == null)) return false;
	        if (str2.equals(str1)) 
	          return true;
	        break;
	    }
	    case 2:
			    str1 =  GameEnvironment.current.getVars().getString(this.varIndex);
				System.out.println(this.operandType+" "+str2+" "+str1);
		        if ((str2 == null) || (str1 == null)) return false;
		        if (str2.equals(str1)) 
		          return true;
		        break;	        	
	    case 3:		
		    str1 = ctx.actor.getVars().getString(this.varIndex);
			System.out.println(this.operandType+" "+str2+" "+str1);
	        if ((str2 == null) || (str1 == null)) return false;
	        if (str2.equals(str1)) 
	        	return true;
	        break;
	    // For type 4, the scale at varIndex, truncated to int, indexes the string table; for
	    // example, a scale of 5.0 compares against strings[5].
	    case 4:
	    	str1 = ResourceManager.getInstance().strings[(int)ResourceManager.getInstance().getScale(this.varIndex)];
	    	System.out.println(this.operandType+" "+str2+" "+str1);
	        if ((str2 == null) || (str1 == null)) return false;
	        if (str2.equals(str1)) 
	          return true;
	        break;
	    }   
	    // Reached on a mismatch or on any operandType outside 0 to 4.
	    return false;	
	}
}
