/*
 * Appends one string from the shared ResourceManager string table onto another entry of that
 * table. read fills the fields from the stream. execute evaluates valueExpr to get the source
 * index, resolves the target index by targetType, concatenates in place and calls cb.proceed. Type
 * 0 resolves the target through a floatProps list, 1 through an objects entry, 2 through the
 * current GameEnvironment's vars, 3 through the actor's vars, and 4 uses a scale value as the
 * index.
 */
package unnamed;

public class AppendStringEvent extends ActionBase{
	public byte targetType;
	public int varIndex;
	/**
	 * Holds a ValueExpression for target type 0 and an Integer for types 1 to 3; read leaves it
	 * unset for any other type.
	 */
	public Object indexValue;
	public DynamicValue valueExpr;
	public AppendStringEvent(){
		this.targetType = (byte)0;
	}
	@Override
	public void execute(ResourceManager rm, EventContext ctx,
			ActionCallback cb) {
		short sourceIndex = (short)this.valueExpr.evaluate(ctx.actor);
		switch(this.targetType){
		case 0:	{			
			// For type 0, the evaluated position picks a Short from the floatProps list at
			// varIndex, and that Short is the string-table index of the target.
			int position = ((ValueExpression)this.indexValue).evaluate(ctx.actor);
			short arrayIndex = (Short)ResourceManager.getInstance().floatProps.get(this.varIndex).get(position);
			String str1 = ResourceManager.getInstance().strings[arrayIndex];
			ResourceManager.getInstance().strings[arrayIndex] = str1+ResourceManager.getInstance().strings[sourceIndex];
					break;				
		}
		case 1:	{
			int globalIndex  = ResourceManager.getInstance().objects[this.varIndex].getStringIndex( (Integer)this.indexValue);
			String str1 = ResourceManager.getInstance().strings[globalIndex];
			ResourceManager.getInstance().strings[globalIndex] = str1+ResourceManager.getInstance().strings[sourceIndex];
			System.out.println("GlobalValue:" + globalIndex);
					break;
		}
		case 2:
		{
			GameEnvironment game = GameEnvironment.current;
			int mapIndex = game.getVars().getStringIndex(this.varIndex);
			String str1 = ResourceManager.getInstance().strings[mapIndex];
			ResourceManager.getInstance().strings[mapIndex] = str1+ResourceManager.getInstance().strings[sourceIndex];
					break;
		}
		case 3:
		{
			int actorIndex = ctx.actor.getVars().getStringIndex(this.varIndex);
			String str1 = ResourceManager.getInstance().strings[actorIndex];
			ResourceManager.getInstance().strings[actorIndex] = str1+ResourceManager.getInstance().strings[sourceIndex];
					break;
		}
		case 4:{
			// For type 4, the scale at varIndex, truncated to int, is the target index; for
			// example, a scale of 3.0 appends onto strings[3].
			String str1 = ResourceManager.getInstance().strings[(int)ResourceManager.getInstance().getScale(this.varIndex)];
			ResourceManager.getInstance().strings[(int)ResourceManager.getInstance().getScale(this.varIndex)] = str1+ResourceManager.getInstance().strings[sourceIndex];
		}
		default:;
		}
		// Runs for every target type, unknown ones included, so the script always continues.
		cb.proceed();
		return;
	}

	@Override
	public void read(DataInput stream) {
		this.targetType = stream.readByte();
	    this.varIndex = stream.readInt();
	    switch (this.targetType) {
	    case 0:
	      this.indexValue =  new ValueExpression();
	      ((ValueExpression)this.indexValue).read(stream);
	      break;
	    case 1:
	      this.indexValue = new Integer(stream.readInt());
	      break;
	    case 2:
	      this.indexValue = new Integer(stream.readInt());
	      break;
	    case 3:
	      this.indexValue = new Integer(stream.readInt());
	    }
	    this.valueExpr = new DynamicValue();
	    this.valueExpr.read(stream);	
	}
}
