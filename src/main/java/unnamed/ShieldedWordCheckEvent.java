/*
 * Checks the string-table entry at stringIndex against the shared SensitiveWordFilter, writes the
 * outcome into the scale slot resultSlot, and continues the script.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ShieldedWordCheckEvent extends ActionBase{
	public int stringIndex;
	public short resultSlot;
	public ShieldedWordCheckEvent(){
		this.resultSlot = 0;
	}
	
	@Override
	public void execute(ResourceManager rm, EventContext ctx,
			ActionCallback cb) {
		String string = ResourceManager.getInstance().strings[this.stringIndex];
		// A null result from findWords, as for an empty string, counts as no match. If the
		// encoding fails, resultSlot is not written at all.
		try{
			List list = SensitiveWordFilter.getInstance().findWords(string);
			// 1 = contains a sensitive word, 2 = clean
			if(list != null && list.size() != 0)
				ResourceManager.getInstance().setScale(resultSlot, 1);
			else
				ResourceManager.getInstance().setScale(resultSlot, 2);
		}catch (UnsupportedEncodingException e) {
		      e.printStackTrace();
		}
        System.out.println("StringShieldedWord:"+string);
		cb.proceed();
		return;
	}

	@Override
	public void read(DataInput stream) {
		this.stringIndex = stream.readInt();
		this.resultSlot = stream.readShort();
	}

}
