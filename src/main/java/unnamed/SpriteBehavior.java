package unnamed;

/** What a level sprite does: stepped by the race's milliseconds, drawn with it. */
public abstract class SpriteBehavior {
	public final Sprite sprite;

	public SpriteBehavior(Sprite sprite) {
		this.sprite = sprite;
	}

	public abstract void update(int ms);

	public abstract void render(Renderer renderer);
}
