// Stand-in for the GL device under the game's renderer (a device is not rebuilt here). It draws
// nothing: it keeps its textures' sizes and records, frame by frame, what it was asked to do.
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GLState {
	/** The calls of the frame being drawn, and of the last finished frame. */
	public List<String> calls = new ArrayList<String>();
	public List<String> lastFrame = new ArrayList<String>();
	public int frames;
	/** Each live texture's width and height. */
	public final Map<Integer, int[]> textures = new HashMap<Integer, int[]>();
	private int nextId = 1;

	public int createTexture(int width, int height) {
		textures.put(nextId, new int[] { width, height });
		calls.add("texture " + nextId + " " + width + "x" + height);
		return nextId++;
	}

	public void uploadTexture(int id, int x, int y, int w, int h, ByteBuffer rgba) {
		calls.add("upload " + id + " " + x + "," + y + " " + w + "x" + h);
	}

	public void deleteTexture(int id) {
		textures.remove(id);
		calls.add("delete " + id);
	}

	public void setWrap(int id, int s, int t) {
		calls.add("wrap " + id + " " + s + "," + t);
	}

	/** The vertices of the last draw. */
	public float[] lastQuads;

	/** Each quad is 4 corners of x, y, z, u, v and a packed colour. */
	public void drawQuads(int texture, float[] vertices, int quads) {
		calls.add("draw " + texture + " " + quads + " at " + vertices[0] + "," + vertices[1]);
		lastQuads = java.util.Arrays.copyOf(vertices, quads * QuadBatch.FLOATS_PER_QUAD);
	}

	public void setDepthTest(boolean on) {
		calls.add("depthTest " + on);
	}

	public void setDepthWrite(boolean on) {
		calls.add("depthWrite " + on);
	}

	public void setBlend(boolean on) {
		calls.add("blend " + on);
	}

	public void setBlendMode(int mode) {
		calls.add("blendMode " + mode);
	}

	public void viewport(int x, int y, int w, int h) {
		calls.add("viewport " + x + "," + y + " " + w + "x" + h);
	}

	public void scissor(int x, int y, int w, int h) {
		calls.add("scissor " + x + "," + y + " " + w + "x" + h);
	}

	public void endFrame() {
		lastFrame = calls;
		calls = new ArrayList<String>();
		frames++;
	}

	public void bindBuffer(int target, int buffer) {
		calls.add("bindBuffer " + buffer);
	}

	public void bufferData(int target, DataBuffer data, int usage) {
		calls.add("bufferData " + data.bytes.remaining() + " " + usage);
	}

	public void enableVertexAttribArray(int location) {
		calls.add("enableAttrib " + location);
	}

	public void vertexAttribPointer(int location, int size, int type, boolean normalized,
			int stride, int offset) {
		calls.add("attribPointer " + location + " " + size);
	}
}

class GLBufferObject extends BufferObject {
	GLBufferObject(GLState state) {
	}
}

class GLRenderContext extends Painter {
	GLRenderContext(GLState state) {
		super(state);
	}
}

class GLRenderHelper extends RenderHelper {
}

class GLShader extends Shader {
	GLShader(String fragment, GLState state) {
	}
}

class GLRenderResource extends RenderResource {
	GLRenderResource(byte purpose, GLState state) {
	}
}

class GLSurface extends Surface {
	GLSurface(byte format, GLState state) {
	}
}

class GLStorage extends Storage {
	GLStorage(int capacity, GLState state) {
	}
}

class GLBuffer {
}

class GLTexture {
}

class GLHandle {
}

class VertexAttribute {
	int location;
}
