package unnamed;

public class TextureHolder {
	public ParticleList sprite;
	public float offsetX = 0;
	public float offsetY = 0;

	/**
	 * The sprite draws the emitter system's texture, with a ParticlePool sized by capacity.
	 */
	public TextureHolder(ParticleEmitter emitter, int capacity) {
		sprite = new ParticleList(emitter.system.getSpriteSheet().texture, new ParticlePool(capacity));
	}
}
