/*
 * Shows a UI record built from string resources. read parses strings, flags, a duration and six
 * resource ids in a fixed order. execute looks up the text for each id through the ResourceManager
 * and passes it with the flags to the UI sink.
 */
package unnamed;

public class SceneDataCommand extends ActionBase {


	@Override
	public void read(DataInput dr){
		// This read order is the data format; reordering any read shifts every later field.
		type = dr.readByte();
		title = dr.readString();
		text = dr.readString();
		hint = dr.readString();
		footer = dr.readString();
		enabled = dr.readBoolean();
		duration = dr.readInt();
		fadeIn = dr.readBoolean();
		fadeOut = dr.readBoolean();
		titleId = dr.readShort();
		textId = dr.readShort();
		hintId = dr.readShort();
		footerId = dr.readShort();
		labelId = dr.readShort();
		iconId = dr.readShort();
		showTitle = dr.readBoolean();
		showText = dr.readBoolean();
		
	}
	
	
	@Override
	public void execute(ResourceManager res, EventContext eve, ActionCallback callback) {
		String ttitle = res.getString(titleId);
		String ttext = res.getString(textId);
		String thint = res.getString(hintId);
		String tfooter = res.getString(footerId);
		String tlabel = res.getString(labelId);
		String ticon = res.getString(iconId);
        // Duration, fades and enabled are passed between the footer and the label, in a different
        // order from how they were read.
        UiSink.getInstance().onRecordFull(ttitle, ttext, thint, tfooter,
        		duration, fadeIn, fadeOut, enabled, tlabel, ticon, showTitle, showText);
        callback.proceed();
	}


	public byte type;
	public String title;
	public String text;
	public String hint;
	public String footer;
	public short titleId;
	public short textId;
	public short hintId;
	public short footerId;
	public short labelId;
	public short iconId;
	/**
	 * The show flags and fade flags default to true, but read overwrites all four.
	 */
	public boolean showTitle = true;
	public boolean showText = true;
	
	public boolean enabled;
	public int duration;
	public boolean fadeIn = true;
	public boolean fadeOut = true;
	
	
	
}
