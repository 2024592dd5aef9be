// Stand-in for the GL device under the game's renderer (a device is not rebuilt here): the
// concrete Graphics, making the device objects of GLState.java over one recording GLState.
package unnamed;

public class GLGraphics extends Graphics {

	@Override
	public GLBuffer createBuffer(int capacity) {
		return new GLBuffer();
	}

	@Override
	public void writeBuffer(GLBufferObject buffer, byte[] data, int offset, int length) {
		state.calls.add("writeBuffer " + length);
	}

	@Override
	public GLHandle createHandle(int capacity) {
		return new GLHandle();
	}

	@Override
	public GLTexture createTexture(int capacity) {
		return new GLTexture();
	}

	@Override
	public DataBuffer createDataBuffer(int capacity) {
		return new DataBuffer(capacity);
	}

	@Override
	public GLState createState() {
		return new GLState();
	}
}
