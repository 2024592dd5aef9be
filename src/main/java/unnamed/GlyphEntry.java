/*
 * Atlas cell record holding the cache slot index, the top-left pixel position, and the drawn width
 * and height of one glyph.
 */
package unnamed;

public class GlyphEntry extends CacheEntry {
	public int	index;
	public int	x, y;
	public int	width, height;
}
