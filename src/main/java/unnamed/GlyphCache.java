/*
 * Character cache for a BitmapFont whose entries are atlas cells. A new entry takes its cell
 * position from its index and renders the glyph there. A refreshed entry re-renders into the cell
 * it already has.
 */
package unnamed;

class GlyphCache extends ObjectCache {
	final BitmapFont owner;
	
	GlyphCache(BitmapFont font, int capacity) {
		super(capacity);
		this.owner = font;
	}

	/** Places the glyph in the next free cell of the 512x512 texture grid and renders it there. */
	@Override
	public CacheEntry createEntry(Object obj, int index) {
		GlyphEntry entry = new GlyphEntry();
		
		entry.index = index;
		int tilesPerRow = 512 / this.owner
				.glyphSize();
		// Cells are laid out row by row. With a glyphSize of 22 there are 23 cells per row, so
		// index 30 lands at column 7, row 1, which is pixel x 154, y 22.
		int col = index % tilesPerRow;
		int row = index / tilesPerRow;
		entry.x = col * this.owner.glyphSize();
		entry.y = row * this.owner.glyphSize();

		entry.width = this.owner
				.charWidth(((Character) obj).charValue());
		entry.height = this.owner.glyphSize();

		this.owner.renderGlyph(((Character) obj).charValue(), entry.x, entry.y);

		return entry;
	}

	@Override
	public void refreshEntry(Object obj, CacheEntry cached) {
		GlyphEntry entry = (GlyphEntry) cached;
		
		// Keeps the cell position and updates only the width before drawing the new character over
		// the cell.
		entry.width = this.owner.charWidth(((Character) obj).charValue());
		this.owner.renderGlyph(((Character) obj).charValue(), entry.x, entry.y);
	}

}
