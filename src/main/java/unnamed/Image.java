package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An image file and its texture on the GL device. load only names the file; prepare decodes it
 * and uploads it once; dispose frees the texture until the next prepare.
 */
public class Image {
	String path;
	int width, height;
	/** The device's texture id, 0 while none is uploaded. */
	int id;

	public static Image load(String path) {
		Image b = new Image();
		b.path = path;
		return b;
	}

	/** A blank texture of the given size, ready to draw into. */
	public static Image create(int w, int h) {
		Texture t = new Texture();
		t.width = w;
		t.height = h;
		t.id = Graphics.getState().createTexture(w, h);
		return t;
	}

	public void prepare() {
		if (id != 0)
			return;
		try {
			InputStream in = ResourceLoader.open(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(pixels);
			pixels.flip();
			id = Graphics.getState().createTexture(width, height);
			Graphics.getState().uploadTexture(id, 0, 0, width, height, pixels);
		} catch (IOException e) {
			throw new GameException("missing image " + path);
		}
	}

	public void dispose() {
		if (id != 0)
			Graphics.getState().deleteTexture(id);
		id = 0;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Wrap modes for u and v: 0 clamps, 1 repeats. */
	public void setWrap(byte s, byte t) {
		Graphics.getState().setWrap(id, s, t);
	}
}
