package unnamed;

/** Something stepped by the game loop, by the step's milliseconds. */
public interface Updatable {
	void update(int ms);
}
