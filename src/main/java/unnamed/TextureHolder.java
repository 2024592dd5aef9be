package unnamed;

public class TextureHolder {
	public Sprite sprite;
	public float offsetX = 0;
	public float offsetY = 0;

	/**
	 * The sprite draws the emitter system's texture, with a ParticlePool sized by range.
	 */
	public TextureHolder(ParticleEmitter emitter, int range) {
		sprite = new Sprite(emitter.system.getTextureInfo().texture, new ParticlePool(range));
	}
}
