package unnamed;

/** The blend mode: 0 alpha blending, 1 additive. */
public class ModeState {
	private byte mode;

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public void apply(Renderer r) {
		r.flush();
		r.gl.setBlendMode(mode);
	}
}
