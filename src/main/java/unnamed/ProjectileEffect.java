/*
 * Particle node attached beside a target car. On each render, while the car is within range, it
 * builds its transform from the car's first mesh, shifts it to one side, scales it down, rotates
 * it and draws it. When the car is closer still, it also flags the screen.
 */
package unnamed;

public class ProjectileEffect extends AnimatedNode
{
	boolean	mirrored	= false;
	Car			target;

	public ProjectileEffect(ParticleEffect a, Car target, boolean mirrored)
	{
		super(a);
		this.setFlag(2048, true);
		a.visible = true;
		this.target = target;
		this.mirrored = mirrored;
	}

	@Override
	public void update(int delta)
	{
	}

	@Override
	public void render(Renderer c)
	{
		if (!GameScreen.instance.isOutOfRange(this.target.trackPosition, 1000, 200)) {
			transform.identity();
			transform.multiply(this.target.meshes[0].transform);
			// mirrored puts the effect on the negative-x side instead of the positive side; either
			// way it sits 15 units beyond half the car's width.
			if (this.mirrored)
				transform.translate(-(this.target.halfWidth + 15.0F), 20, this.target.halfLength - 60);
			else
				transform.translate(this.target.halfWidth + 15.0F, 20, this.target.halfLength - 60.0F);
			transform.scale(0.2F);
			// -1.5707964 radians is minus a quarter turn.
			transform.rotate(-1.5707964F);
			RenderHelper.prepare(Scene.current.camera, this, transform);
			super.render(c);
			if (!GameScreen.instance.isOutOfRange(this.target.trackPosition, 500, 200))
				GameScreen.instance.effectInRange = true;
		}
	}
}
