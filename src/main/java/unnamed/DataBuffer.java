package unnamed;

import java.nio.ByteBuffer;

/** Bytes written in order for the GL device: reset, put, then finish before handing it on. */
public class DataBuffer {
	public final ByteBuffer bytes;

	public DataBuffer(int capacity) {
		bytes = ByteBuffer.allocate(capacity);
	}

	public void reset() {
		bytes.clear();
	}

	public void put(byte b) {
		bytes.put(b);
	}

	/** Ends writing: what was put becomes what is read. */
	public void finish() {
		bytes.flip();
	}

	public void rewind() {
		bytes.rewind();
	}
}
