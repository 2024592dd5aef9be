package unnamed;

/** The scene that runs now: its actors and its own variables. */
public class GameEnvironment {
	public static GameEnvironment current;

	public Actor[] actors = new Actor[0];
	GameObject vars = new GameObject();

	/**
	 * One actor for each record of the first object group, the record being its variables, each
	 * with a body; no group, no actors.
	 */
	public GameEnvironment(GameObject[][] groups) {
		if (groups.length > 0)
			actors = new Actor[groups[0].length];
		for (int i = 0; i < actors.length; i++) {
			actors[i] = new Actor();
			actors[i].vars = groups[0][i];
			actors[i].body = new Body();
		}
	}

	public GameObject getVars() {
		return vars;
	}
}
