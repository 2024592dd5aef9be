package unnamed;

/** A texture made blank, whose parts are drawn into by upload. */
public class Texture extends Image {

	/** Copies w x h RGBA pixels into the texture with their top left at (x, y). */
	public void upload(int x, int y, int w, int h, DataBuffer rgba) {
		Graphics.getState().uploadTexture(id, x, y, w, h, rgba.bytes);
	}
}
