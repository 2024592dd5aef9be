package unnamed;

/** An object of the game's scene, with its own variables. */
public class Actor {
	GameObject vars = new GameObject();
	public boolean destroyed;

	public GameObject getVars() {
		return vars;
	}

	/** Takes the actor out of the game. */
	public void destroy() {
		destroyed = true;
	}
}
