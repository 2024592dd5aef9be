package unnamed;

/** Asks the display for a new frame. */
public class AndroidFrameHook extends FrameHook {

	@Override
	public void onFrame() {
		GameCore.getDisplay().repaint();
	}
}
