package unnamed;

/**
 * Draws through the GL device: a matrix stack, one quad batch and the render state. Angles given
 * to rotate are in degrees.
 */
public class Renderer {
	final GLState gl;
	final Transform matrix = new Transform();
	private final Transform[] stack = new Transform[32];
	private int depth;
	private final QuadBatch batch;
	private RenderState state = new RenderState();

	public Renderer(GLState gl) {
		this.gl = gl;
		batch = new QuadBatch(this);
		for (int i = 0; i < stack.length; i++)
			stack[i] = new Transform();
	}

	public void pushMatrix() {
		stack[depth++].set(matrix);
	}

	public void popMatrix() {
		matrix.set(stack[--depth]);
	}

	public void translate(float x, float y, float z) {
		matrix.translate(x, y, z);
	}

	public void translate(float x, float y) {
		matrix.translate(x, y, 0);
	}

	public void scale(float x, float y, float z) {
		matrix.scale(x, y, z);
	}

	public void scale(float x, float y) {
		matrix.scale(x, y, 1);
	}

	public void rotate(float degrees) {
		matrix.rotate((float) Math.toRadians(degrees));
	}

	public QuadBatch getBatch() {
		return batch;
	}

	public RenderState getState() {
		return state;
	}

	/** Draws into the whole surface, whatever view a state sets. */
	public void setSurface(int width, int height) {
		flush();
		gl.viewport(0, 0, width, height);
	}

	/** Makes s the state and applies it to the device. */
	public void setState(RenderState s) {
		state = s;
		s.getToggleState().apply(this);
		s.getModeState().apply(this);
		s.getViewport().apply(this);
	}

	/** Draws the w x h region at (sx, sy) of the texture with its top left at (x, y). */
	public void drawRegion(Texture texture, int sx, int sy, int w, int h, int transform, int x,
			int y, int anchor) {
		float u0 = sx / (float) texture.getWidth(), v0 = sy / (float) texture.getHeight();
		float u1 = (sx + w) / (float) texture.getWidth(), v1 = (sy + h) / (float) texture.getHeight();
		batch.bindTexture(texture);
		batch.addQuad(x, y + h, 0, u0, v1, x + w, y + h, 0, u1, v1, x + w, y, 0, u1, v0, x, y, 0,
				u0, v0, QuadBatch.WHITE);
	}

	public void flush() {
		batch.flush();
	}
}
