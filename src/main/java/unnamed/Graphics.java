/*
 * Provides a GL-backed graphics device that owns one GLState and hands that state to each render
 * object it creates. The static helpers reach the current device through getInstance and cast it
 * to Graphics, so they require that device to be this type. setVertexAttributes and
 * uploadBufferData bind a VBO and upload a DataBuffer with a usage hint chosen by mode. Subclasses
 * supply the buffer, texture, handle, data-buffer and state factories.
 */
package unnamed;

import com.badlogic.gdx.graphics.GL20;

public abstract class Graphics extends GraphicsDevice {

	/**
	 * This field initializer calls createState while this constructor runs, which is before any
	 * subclass field initializer or constructor body.
	 */
	GLState state = createState();

	public static GLState getState() {
		return ((Graphics) getInstance()).state;
	}

	public static void setVertexAttributes(GLState state, 
			byte mode, 
			VertexAttribute attrib, 
			DataBuffer buffer, 
			int vbo, 
			int stride) {						

		// create the VBO, attach the attribute to the program
		state.bindBuffer(GL20.GL_ARRAY_BUFFER, vbo);
		// Mode 0 uploads as stream draw and mode 2 as dynamic draw. Any other mode only binds, so
		// the VBO's existing data store stays in place.
		switch (mode) {
		case 0: {
			buffer.rewind();
			state.bufferData(GL20.GL_ARRAY_BUFFER, buffer, GL20.GL_STREAM_DRAW);
			break;
		}
		case 2: {
			buffer.rewind();
			state.bufferData(GL20.GL_ARRAY_BUFFER, buffer, GL20.GL_DYNAMIC_DRAW);
			break;
		}

		}
		// stride is passed as the component count, and the GL stride and offset are both zero.
		// Vertices are therefore read tightly packed from the start of the bound VBO.
		state.enableVertexAttribArray(attrib.location);
		state.vertexAttribPointer(attrib.location, stride, GL20.GL_FLOAT, false, 0, 0);
	}

	public static void uploadBufferData(GLState state, 
			byte mode, 
			DataBuffer buffer, 
			int vbo) {
		// bind the VBO and upload the data
		state.bindBuffer(GL20.GL_ARRAY_BUFFER, vbo);
		// This performs the same upload as setVertexAttributes without the attribute setup, and it
		// also accepts mode 1 for static draw.
		switch (mode) {
		case 0: {
			buffer.rewind();
			state.bufferData(GL20.GL_ARRAY_BUFFER, buffer, GL20.GL_STREAM_DRAW);
			break;
		}
		case 1: {
			buffer.rewind();
			state.bufferData(GL20.GL_ARRAY_BUFFER, buffer, GL20.GL_STATIC_DRAW);
			break;
		}
		case 2: {
			buffer.rewind();
			state.bufferData(GL20.GL_ARRAY_BUFFER, buffer, GL20.GL_DYNAMIC_DRAW);
			break;
		}

		}
	}
	public static void fillBuffer(GLBufferObject buffer, byte[] data, int offset, int length) {
		((Graphics) getInstance()).writeBuffer(buffer, data, offset, length);

	}
	public static GLBuffer getBuffer(int capacity) {
		return ((Graphics) getInstance()).createBuffer(capacity);

	}
	public static GLTexture getTexture(int capacity) {
		return ((Graphics) getInstance()).createTexture(capacity);

	}
	public static DataBuffer getDataBuffer(int capacity) {
		 return ((Graphics) getInstance()).createDataBuffer(capacity);

	}



	/**
	 * Each factory below hands the new object this device's single shared state.
	 */
	@Override
	public BufferObject createBufferObject() {
		return new GLBufferObject(state);
	}

	@Override
	public Renderer createRenderContext() {
		return new GLRenderContext(state);
	}

	@Override
	public RenderHelper createRenderHelper() {
		return new GLRenderHelper();
	}

	@Override
	public Shader createShader(String fragment) {
		return new GLShader(fragment, state);
	}

	@Override
	public RenderResource createRenderResource(byte purpose) {
		return new GLRenderResource(purpose, state);
	}

	public abstract GLBuffer createBuffer(int capacity);

	public abstract void writeBuffer(GLBufferObject buffer, byte[] data, int offset, int length);

	@Override
	public Surface createSurface(byte format) {
		return new GLSurface(format, state);
	}

	public abstract GLHandle createHandle(int capacity);

	public abstract GLTexture createTexture(int capacity);
	
	public abstract DataBuffer createDataBuffer(int capacity);

	@Override
	public Storage createStorage(int capacity) {
		return new GLStorage(capacity, state);
	}

	public abstract GLState createState();



}
