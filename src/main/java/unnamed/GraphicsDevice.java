package unnamed;

/** The graphics device: makes the objects that drawing needs. The last one made is the device. */
public abstract class GraphicsDevice {
	private static GraphicsDevice instance;

	public GraphicsDevice() {
		instance = this;
	}

	public static GraphicsDevice getInstance() {
		return instance;
	}

	public abstract BufferObject createBufferObject();

	public abstract Renderer createRenderContext();

	public abstract RenderHelper createRenderHelper();

	public abstract Shader createShader(String fragment);

	public abstract RenderResource createRenderResource(byte purpose);

	public abstract Surface createSurface(byte format);

	public abstract Storage createStorage(int capacity);
}

abstract class BufferObject {
}

abstract class Shader {
}

abstract class RenderResource {
}

abstract class Surface {
}

abstract class Storage {
}
