package unnamed;

/** What the renderer draws with besides its matrix: its view, depth test and blend mode. */
public class RenderState {
	private final Viewport viewport = new Viewport();
	private final ToggleState toggleState = new ToggleState();
	private final ModeState modeState = new ModeState();

	public Viewport getViewport() {
		return viewport;
	}

	public ToggleState getToggleState() {
		return toggleState;
	}

	public ModeState getModeState() {
		return modeState;
	}
}
