package unnamed;

/** An actor's physics body: where its centre is, how it moves and what slows it. */
public class Body {
	final Vec2 center = new Vec2();
	final Vec2 velocity = new Vec2();
	public float mass = 1;
	public float speed, angularSpeed, friction;
	public boolean active = true, enabled = true, movable = true;
	public byte state;
	public Animation animation;

	public Vec2 getCenter() {
		return center;
	}

	public Vec2 getVelocity() {
		return velocity;
	}

	public void setVelocity(Vec2 v) {
		velocity.set(v);
	}

	/** A push at the point: a movable body's velocity changes by force over mass. */
	public void applyForce(Vec2 force, Vec2 point) {
		if (movable)
			velocity.add(force.x / mass, force.y / mass);
	}

	public boolean isStopped() {
		return velocity.x == 0 && velocity.y == 0;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setAngularSpeed(float angularSpeed) {
		this.angularSpeed = angularSpeed;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public void setAnimation(Animation animation) {
		this.animation = animation;
	}
}
