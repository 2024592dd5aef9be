/*
 * Copies one character of a source string into a target string-table entry as a one-character
 * string. execute evaluates indexExpr for the source index and reads the character position from
 * the scale at charIndex. It resolves the target by targetType in the same five ways as the other
 * string actions: a floatProps list, an objects entry, the current GameEnvironment's vars, the
 * actor's vars, or a scale used as the index. read consumes targetType, varIndex, the
 * type-specific operand, indexExpr and then charIndex, in that order.
 */
package unnamed;

public class CharAtEvent extends ActionBase{
	public byte targetType;
	  public int varIndex;
	  public Object operand;
	  public DynamicValue indexExpr;
	  /**
	   * Scale slot that holds the character position. Its value is truncated to int, so 2.7 reads
	   * the character at index 2.
	   */
	  public int charIndex;

	  public CharAtEvent()
	  {
	    this.targetType = (byte)0;
	  }
	@Override
	public void execute(ResourceManager rm, EventContext ctx,
			ActionCallback cb) {
		short sourceIndex = (short)this.indexExpr.evaluate(ctx.actor);
		int charPosition = (int) ResourceManager.getInstance().getScale(this.charIndex);
		switch(this.targetType){
		case 0:{
			int position = ((ValueExpression)this.operand).evaluate(ctx.actor);
			short arrayIndex = (Short)ResourceManager.getInstance().floatProps.get(this.varIndex).get(position);
			String str = ResourceManager.getInstance().strings[sourceIndex];
			// charAt throws if the position is negative or not below the source length, so the
			// position must lie within the source string.
			ResourceManager.getInstance().strings[arrayIndex] = str.charAt(charPosition) + "";

					break;
		    }
		case 1:{
			
			int globalIndex = ResourceManager.getInstance().objects[this.varIndex].getStringIndex((Integer) this.operand);
			String str = ResourceManager.getInstance().strings[sourceIndex];
			ResourceManager.getInstance().strings[globalIndex] = str.charAt(charPosition)+"";
			System.out.println("GlobalValue:"+globalIndex);
					break;
		    }
		case 2:
		{
			GameEnvironment game = GameEnvironment.current;
			int mapIndex = game.getVars().getStringIndex(this.varIndex);
			String str1 = ResourceManager.getInstance().strings[sourceIndex];
			ResourceManager.getInstance().strings[mapIndex] = str1.charAt(charPosition)+"";
					break;
		}
		case 3:
		{
			int actorIndex = ctx.actor.getVars().getStringIndex(this.varIndex);
			String str2 = ResourceManager.getInstance().strings[sourceIndex];
			ResourceManager.getInstance().strings[actorIndex] = str2.charAt(charPosition)+"";
					break;
		      }
		      case 4:{
		    	  ResourceManager.getInstance().strings[(int)ResourceManager.getInstance().getScale(this.varIndex)] = 
		    	  ResourceManager.getInstance().strings[sourceIndex].charAt(charPosition)+"";
		          break;
		    }
		// Unknown types write nothing but still continue the script.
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

	    this.indexExpr = new DynamicValue();
	    this.indexExpr.read(stream);
	    this.charIndex = stream.readInt();

	}
}
