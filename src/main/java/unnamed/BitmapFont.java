/*
 * Renders text through a glyph atlas. Each character is drawn with an Android Paint into a square
 * ARGB bitmap, converted to RGBA bytes and uploaded into one cell of a 512x512 texture, and
 * glyphCache maps characters to those cells. initFont must run before any drawing, because it sets
 * the text size that glyphSize, the bitmap, both pixel buffers and the cache capacity depend on.
 * drawString draws each glyph from the atlas and advances x by that character's measured width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

public class BitmapFont extends Effect {
	public Texture	fontTexture;
	public Bitmap	glyphBitmap;

	DataBuffer	pixelWriter;
	ObjectCache	glyphCache;
	/**
	 * Holds the ARGB ints read back from glyphBitmap; initFont sizes it to glyphSize squared.
	 */
	int[]	pixelBuffer;
	public Paint	paint	= new Paint(Paint.ANTI_ALIAS_FLAG);

	@Override
	protected int charWidth(char ch) {
		return (int) this.paint.measureText(String.valueOf(ch));
	}

	@Override
	protected int stringWidth(String s) {
		return (int) this.paint.measureText(s);
	}

	/** Draws a glyph into the bitmap and uploads its RGBA pixels into the font texture at (x, y). */
	public void renderGlyph(char c, int x, int y) {
		int w = charWidth(c);
		int h = (int) paint.getTextSize();

		Canvas canvas = new Canvas(this.glyphBitmap);
		// Clears with SRC mode to fully transparent, so no pixels of the previously rendered glyph
		// stay under the new one.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
		paint.setColor(Color.WHITE);
		// Uses the text size as the baseline y, so the glyph body falls inside the bitmap.
		canvas.drawText(c + "", 0, paint.getTextSize(), paint);

		this.pixelWriter.reset();
		this.glyphBitmap.getPixels(this.pixelBuffer, 0, this.glyphBitmap.getWidth(), 0, 0, this.glyphBitmap.getWidth(), this.glyphBitmap.getHeight());
		// Both loops use the bitmap width, which equals its height because initFont creates the
		// bitmap square.
		for (int yi = 0; yi < this.glyphBitmap.getWidth(); yi++) {
			for (int xi = 0; xi < this.glyphBitmap.getWidth(); xi++)
			{
				// Android packs each pixel as ARGB, but the bytes are written out in R, G, B, A
				// order for the upload.
				byte a = (byte) (this.pixelBuffer[yi * this.glyphBitmap.getWidth() + xi] >> 24 & 0xFF);
				byte r = (byte) (this.pixelBuffer[yi * this.glyphBitmap.getWidth() + xi] >> 16 & 0xFF);
				byte g = (byte) (this.pixelBuffer[yi * this.glyphBitmap.getWidth() + xi] >> 8 & 0xFF);
				byte b = (byte) (this.pixelBuffer[yi * this.glyphBitmap.getWidth() + xi] >> 0 & 0xFF);
				this.pixelWriter.put(r);
				this.pixelWriter.put(g);
				this.pixelWriter.put(b);
				this.pixelWriter.put(a);
			}
		}
		this.pixelWriter.finish();

		// Uploads the whole square cell, not just the glyph width, so the transparent clear also
		// overwrites whatever that cell held before.
		this.fontTexture.upload(x, y, this.glyphBitmap.getWidth(), this.glyphBitmap.getWidth(), this.pixelWriter);
	}

	@Override
	protected void drawChar(Renderer c, char ch, int x, int y)
	{
		// The entry holds the character's atlas cell; GlyphCache's createEntry and refreshEntry
		// render the glyph into that cell.
		GlyphEntry glyph = (GlyphEntry)glyphCache.get(Character.valueOf(ch));
		c.setState(c.getState());
		c.drawRegion(this.fontTexture, glyph.x, glyph.y, glyph.width, glyph.height, 0, x, y, 0);
	}

	@Override
	protected void drawString(Renderer c, String s, int x, int y) {
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			this.drawChar(c, chars[i], x, y);
			x += this.charWidth(chars[i]);
		}
	}
	
	@Override
	public boolean loadTexture() {
		boolean flag = false;
		// When a size index is set, the atlas starts as a blank 512x512 texture that is filled
		// glyph by glyph; otherwise the base class loads the texture.
		if (this.sizeIndex != -1) {
			if (this.fontTexture == null)
				this.fontTexture = (Texture) Image.create(512, 512);
			flag = true;
		} else {
			flag = super.loadTexture();
		}
		return flag;
	}

	@Override
	public void initFont() {
		// Size indexes 0, 1 and 2 map to 12, 16 and 20 pixel text; any other value keeps the
		// paint's current size.
		switch (this.sizeIndex) {
		case 0:
			this.paint.setTextSize(12.0F);
			break;
		case 1:
			this.paint.setTextSize(16.0F);
			break;
		case 2:
			this.paint.setTextSize(20.0F);
			break;
		default:
			break;
		}
		this.paint.setTextAlign(Paint.Align.LEFT);

		this.glyphBitmap = Bitmap.createBitmap(glyphSize(), glyphSize(), Bitmap.Config.ARGB_8888);
		this.pixelWriter = Graphics.getDataBuffer(glyphSize() * glyphSize() * 4);
		this.pixelBuffer = new int[glyphSize() * glyphSize()];

		// Capacity is the number of whole cells in the atlas. At size 16, glyphSize is 22 and
		// 512/22 = 23, giving 23*23 = 529 glyphs.
		this.glyphCache = new GlyphCache(this, 512 / glyphSize() * (512 / glyphSize()));
	}

	@Override
	public int glyphSize() {
		// Pads the text size by 6 pixels so each cell has room around its glyph; a 12 pixel size
		// gives 18.
		return (int) (this.paint.getTextSize() + 6.0F);
	}
}
