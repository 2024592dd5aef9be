/*
 * Particle node tied to a car. It renders only while the car is not on autopilot and is within
 * range, and it sets markerInRange when the car is closer still.
 */
package unnamed;

public class TargetMarker extends AnimatedNode
{
	public Transform	random	= new Transform();

	Car			target;

	public TargetMarker(ParticleEffect a, Car target)
	{
		super(a);
		this.setFlag(2048, true);
		this.target = target;
	}

	@Override
	public void update(int delta)
	{
	}

	@Override
	public void render(Renderer c)
	{
		if ((!this.target.autoPilot) && (!GameScreen.instance.isOutOfRange(this.target.trackPosition, 1000, 200))) {
			RenderHelper.prepare(Scene.current.camera, this, transform);
			super.render(c);
			if (!GameScreen.instance.isOutOfRange(this.target.trackPosition, 500, 200))
				GameScreen.instance.markerInRange = true;
		}
	}
}
