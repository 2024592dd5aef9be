package unnamed;

/**
 * Collects textured quads, each 4 corners of (x, y, z, u, v) and one packed colour, placed by the
 * renderer's matrix when added, and hands them to the GL device on flush or texture change.
 */
public class QuadBatch {
	/** Opaque white, packed as 0xAABBGGRR. */
	public static final float WHITE = Float.intBitsToFloat(0xFEFFFFFF);
	static final int FLOATS_PER_QUAD = 24;

	private final Renderer renderer;
	private float[] vertices = new float[FLOATS_PER_QUAD * 64];
	private int quads;
	private Image texture;
	private final Vec3 point = new Vec3();

	QuadBatch(Renderer renderer) {
		this.renderer = renderer;
	}

	public void bindTexture(Image t) {
		if (t != texture)
			flush();
		texture = t;
	}

	public void setDepthWrite(boolean on) {
		flush();
		renderer.gl.setDepthWrite(on);
	}

	public void addQuad(float x0, float y0, float z0, float u0, float v0, float x1, float y1,
			float z1, float u1, float v1, float x2, float y2, float z2, float u2, float v2,
			float x3, float y3, float z3, float u3, float v3, float color) {
		if ((quads + 1) * FLOATS_PER_QUAD > vertices.length)
			vertices = java.util.Arrays.copyOf(vertices, vertices.length * 2);
		int i = quads++ * FLOATS_PER_QUAD;
		i = corner(i, x0, y0, z0, u0, v0, color);
		i = corner(i, x1, y1, z1, u1, v1, color);
		i = corner(i, x2, y2, z2, u2, v2, color);
		corner(i, x3, y3, z3, u3, v3, color);
	}

	private int corner(int i, float x, float y, float z, float u, float v, float color) {
		renderer.matrix.transformPoint(point.set(x, y, z), point);
		vertices[i] = point.x;
		vertices[i + 1] = point.y;
		vertices[i + 2] = point.z;
		vertices[i + 3] = u;
		vertices[i + 4] = v;
		vertices[i + 5] = color;
		return i + 6;
	}

	public void flush() {
		if (quads > 0)
			renderer.gl.drawQuads(texture == null ? 0 : texture.id, vertices, quads);
		quads = 0;
	}
}
