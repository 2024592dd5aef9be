package unnamed;

/** The frame's 2-D drawing surface: a renderer with saved states, a clip and an alpha. */
public class Painter extends Renderer {
	private final int[] alphas = new int[32];
	private int saved;
	private int alpha = 0xFF;
	private final Vec3 corner = new Vec3(), far = new Vec3();

	public Painter(GLState gl) {
		super(gl);
	}

	public void save() {
		alphas[saved++] = alpha;
		pushMatrix();
	}

	public void restore() {
		flush();
		alpha = alphas[--saved];
		popMatrix();
	}

	/** Clips to the rectangle in the units drawn in now: the matrix takes it to the surface. */
	public void setClip(int x, int y, int w, int h) {
		flush();
		matrix.transformPoint(corner.set(x, y, 0), corner);
		matrix.transformPoint(far.set(x + w, y + h, 0), far);
		gl.scissor(Math.round(Math.min(corner.x, far.x)), Math.round(Math.min(corner.y, far.y)),
				Math.round(Math.abs(far.x - corner.x)), Math.round(Math.abs(far.y - corner.y)));
	}

	public void resetTransform() {
		matrix.setIdentity();
	}

	/** The alpha of what is drawn next, from its low byte: -1 is opaque. */
	public void setAlpha(int a) {
		alpha = a & 0xFF;
	}

	public void beginBlend() {
		flush();
		gl.setBlend(true);
	}

	public void endBlend() {
		flush();
		gl.setBlend(false);
	}

	/** Draws the whole image with its top left at (x, y). */
	public void drawImage(Image image, int x, int y, int transform, int anchor) {
		int w = image.getWidth(), h = image.getHeight();
		float color = Float.intBitsToFloat(alpha << 24 & 0xFE000000 | 0xFFFFFF);
		getBatch().bindTexture(image);
		getBatch().addQuad(x, y + h, 0, 0, 1, x + w, y + h, 0, 1, 1, x + w, y, 0, 1, 0, x, y, 0, 0,
				0, color);
	}

	/** Ends the frame. */
	public void endDraw() {
		flush();
		gl.endFrame();
	}
}
