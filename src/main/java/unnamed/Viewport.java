package unnamed;

/**
 * A render state's view: the size its drawing is laid out for (an effect sets its sprite sheet's).
 * It is the state's own: the device's viewport stays the surface's (Renderer.setSurface).
 */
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
	}
}
