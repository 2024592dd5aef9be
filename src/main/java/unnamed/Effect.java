package unnamed;

/**
 * A font. Sizes 0, 1 and 2 are built in and draw their glyphs on demand; a font made from a name
 * (sizeIndex -1) takes its glyph texture from the image of that name.
 */
public abstract class Effect {
	public int sizeIndex = -1;
	String name;
	Image texture;

	public static Effect create(int sizeIndex) {
		BitmapFont font = new BitmapFont();
		font.sizeIndex = sizeIndex;
		font.initFont();
		return font;
	}

	public static Effect create(String name) {
		BitmapFont font = new BitmapFont();
		font.name = name;
		font.initFont();
		return font;
	}

	public void prepare() {
		loadTexture();
	}

	public void dispose() {
		if (texture != null)
			texture.dispose();
	}

	public boolean loadTexture() {
		texture = Image.load("/" + name + ".png");
		texture.prepare();
		return true;
	}

	public abstract void initFont();

	public abstract int glyphSize();

	protected abstract int charWidth(char ch);

	protected abstract int stringWidth(String s);

	protected abstract void drawChar(Renderer r, char ch, int x, int y);

	protected abstract void drawString(Renderer r, String s, int x, int y);
}
