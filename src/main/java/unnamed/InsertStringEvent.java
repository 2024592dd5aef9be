/*
 * Inserts the string at a source index into a target string-table entry at a character offset.
 * execute evaluates valueExpr for the source index and reads the insert position from the scale
 * slot named by offset. It resolves the target by targetType (a floatProps list, an objects entry,
 * the current GameEnvironment's vars, the actor's vars, or a scale used as the index), then
 * splices, writes the result back and prints it. Every path ends in cb.proceed.
 */
package unnamed;

public class InsertStringEvent extends ActionBase{
	public byte targetType;
	  public int varIndex;
	  public Object operand;
	  public DynamicValue valueExpr;
	  /**
	   * Holds a scale slot number, not the offset itself; execute reads the scale stored there to
	   * get the insert position.
	   */
	  public int offset;

	  public InsertStringEvent()
	  {
	    this.targetType = (byte)0;
	  }
	@Override
	public void execute(ResourceManager rm, EventContext ctx, ActionCallback cb) {
		// The evaluated value is narrowed to short before it widens back to int, so values outside
		// the short range wrap before they are used as an index.
		int sourceIndex = (short)this.valueExpr.evaluate(ctx.actor);
		int insertAt = (int) ResourceManager.getInstance().getScale(this.offset);
		
		switch(this.targetType){
		case 0:{
			int position = ((ValueExpression)this.operand).evaluate(ctx.actor);
			short arrayIndex = (Short)ResourceManager.getInstance().floatProps.get(this.varIndex).get(position);
			
			
			String original = ResourceManager.getInstance().strings[arrayIndex];
			// Splits the original at insertAt. For example, original "abcd", source "XY" and
			// insertAt 2 give "ab" + "XY" + "cd" = "abXYcd". insertAt must lie between 0 and the
			// original length, or substring throws.
			String result = original.substring(0, insertAt) + ResourceManager.getInstance().strings[sourceIndex] + original.substring(insertAt, original.length());	
			ResourceManager.getInstance().strings[arrayIndex] = result;
			System.out.println("ArrayValue:"+result+" "+arrayIndex);
					break;
		 }
		case 1:{
			int globalIndex = ResourceManager.getInstance().objects[this.varIndex].getStringIndex((Integer)this.operand);
			String original = ResourceManager.getInstance().strings[globalIndex];
			String result = original.substring(0, insertAt) + ResourceManager.getInstance().strings[sourceIndex] + original.substring(insertAt, original.length());	
			ResourceManager.getInstance().strings[globalIndex] = result;
			System.out.println("GlobalValue:"+result+" "+globalIndex);
					break;
		}
		case 2:{
			GameEnvironment game = GameEnvironment.current;
			int mapIndex = game.getVars().getStringIndex(this.varIndex);
			String original = ResourceManager.getInstance().strings[mapIndex];
			String result = original.substring(0, insertAt) + ResourceManager.getInstance().strings[sourceIndex] + original.substring(insertAt, original.length());	
			ResourceManager.getInstance().strings[mapIndex] = result;
			System.out.println("MapValue:"+result+" "+mapIndex);
					break;
		}
		case 3:	{
			int actorIndex = ctx.actor.getVars().getStringIndex(this.varIndex);
			String original = ResourceManager.getInstance().strings[actorIndex];
			String result = original.substring(0, insertAt) + ResourceManager.getInstance().strings[sourceIndex] + original.substring(insertAt, original.length());	
			ResourceManager.getInstance().strings[actorIndex] = result;
			System.out.println("ActorValue:"+result+" "+actorIndex);
					break;
		}
		case 4:{
			String original;
			// For type 4, the scale at varIndex, truncated to int, gives the string index for both
			// the read and the write.
			original = ResourceManager.getInstance().strings[(int)ResourceManager.getInstance().getScale(this.varIndex)];
			String result = original.substring(0, insertAt) + ResourceManager.getInstance().strings[sourceIndex] + original.substring(insertAt, original.length());	
			ResourceManager.getInstance().strings[(int)ResourceManager.getInstance().getScale(this.varIndex)] = result;
			System.out.println("VarValue:"+result+" "+original);
		}
		// Unknown types leave the table unchanged.
		default:
		}
		cb.proceed();
		return;
	}
	@Override
	public void read(DataInput stream) {
		this.targetType = stream.readByte();
	    this.varIndex = stream.readInt();
	    
	    switch (this.targetType) {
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
	    // offset is the last field in the record, after valueExpr.
	    this.offset = stream.readInt();

	}

}
