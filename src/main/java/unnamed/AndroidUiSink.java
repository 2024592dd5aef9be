/*
 * Keeps what scene commands hand the UI panel in public fields. Rectangles pile up in rects until
 * onStart. Selection, hover, step, layout and the two records hold only the latest call's values.
 */
package unnamed;

import java.util.Vector;

import cn.zenvivik.GameAppBase;

/** The game's UI panel on Android: what the scene commands set up, select and show. */
public class AndroidUiSink extends UiSink {
	final GameAppBase app;
	public int selected = -1;
	public int step;
	public int hover;
	public int[] layout;
	/** Each rectangle as x, y, width, height, icon, colour (-1 for none). */
	public final Vector rects = new Vector();
	public String[] record;
	public String[] recordFull;

	public AndroidUiSink(GameAppBase app) {
		this.app = app;
	}

	/** Resets the panel: clears what every other command set. */
	@Override
	public void onStart() {
		rects.removeAllElements();
		selected = -1;
		step = hover = 0;
		layout = null;
		record = recordFull = null;
	}

	@Override
	public void onStep(int delta) {
		step = delta;
	}

	@Override
	public void onRect(int posX, int posY, int width, int height, int iconId) {
		// Colour -1 marks a rectangle without a colour, so both kinds fit one list of six-int
		// arrays.
		rects.addElement(new int[] { posX, posY, width, height, iconId, -1 });
	}

	@Override
	public void onRectEx(int posX, int posY, int width, int height, int iconId, int colorIndex) {
		rects.addElement(new int[] { posX, posY, width, height, iconId, colorIndex });
	}

	@Override
	public void onLayout(int id, int mode, int x, int y, int width, int height, int depth,
			int rot, int scale, int alpha, int color, int layer, int flags) {
		// Each call replaces the whole layout and keeps its thirteen values in argument order, so
		// layout[2] is x.
		layout = new int[] { id, mode, x, y, width, height, depth, rot, scale, alpha, color, layer,
				flags };
	}

	@Override
	public void onRecord(String playerName, String enemyName, String title, int mode,
			boolean showSkip, boolean skipped, boolean chipAnim) {
		// Only the three texts are kept, in argument order; the mode and flags are dropped.
		record = new String[] { playerName, enemyName, title };
	}

	@Override
	public void onSelect(int index) {
		selected = index;
	}

	@Override
	public void onHover(int index) {
		hover = index;
	}

	@Override
	public void onRecordFull(String title, String text, String hint, String footer,
			int duration, boolean fadeIn, boolean fadeOut, boolean enabled, String label,
			String icon, boolean showTitle, boolean showText) {
		// Six strings in argument order, with the label and icon after the footer.
		recordFull = new String[] { title, text, hint, footer, label, icon };
	}
}
