package unnamed;

/** The part of the surface drawn to. */
public class Viewport {
	private int width, height, right, top;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public void apply(Renderer r) {
		r.flush();
		r.gl.viewport(right - width, top - height, width, height);
	}
}
