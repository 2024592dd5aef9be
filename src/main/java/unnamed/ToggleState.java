package unnamed;

/** Whether depth testing is on. */
public class ToggleState {
	public boolean enabled = true;

	public void apply(Renderer r) {
		r.flush();
		r.gl.setDepthTest(enabled);
	}
}
