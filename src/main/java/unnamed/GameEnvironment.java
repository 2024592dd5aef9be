package unnamed;

/** The scene that runs now: its actors and its own variables. */
public class GameEnvironment {
	public static GameEnvironment current;

	public Actor[] actors = new Actor[0];
	GameObject vars = new GameObject();

	public GameObject getVars() {
		return vars;
	}
}
