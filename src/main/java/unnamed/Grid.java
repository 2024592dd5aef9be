package unnamed;

/** A grid of columns and rows. */
public class Grid {
	public final int columns, rows;

	public Grid(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}
}
