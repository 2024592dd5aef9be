package unnamed;

import java.util.Vector;

/**
 * An object of the game's scene: its place, look, value, flags, children, physics body and its
 * own variables.
 */
public class Actor {
	GameObject vars = new GameObject();
	public boolean destroyed;
	public Actor[] children;
	public Body body;
	float x, y, rotation, alpha = 1, scaleX = 1, scaleY = 1, pivotX, pivotY;
	int value;
	int state;
	boolean[] flags = new boolean[8];
	/** What it shows: one of the loaded animations or images. */
	public Animation animation;
	public Image image;

	public GameObject getVars() {
		return vars;
	}

	/** Takes the actor out of the game. */
	public void destroy() {
		destroyed = true;
	}

	/** 0 for a plain actor. */
	public int getType() {
		return 0;
	}

	public Body getBody() {
		return body;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPivot(float x, float y) {
		pivotX = x;
		pivotY = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setAngle(float degrees) {
		rotation = degrees;
	}

	/** Turns the actor by degrees about the point. */
	public void applyTransform(Vec2 point, float degrees) {
		float rad = (float) Math.toRadians(degrees), dx = x - point.x, dy = y - point.y;
		x = point.x + dx * TrigTable.cos(rad) - dy * TrigTable.sin(rad);
		y = point.y + dx * TrigTable.sin(rad) + dy * TrigTable.cos(rad);
		rotation += degrees;
	}

	public float getAlpha() {
		return alpha;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getState() {
		return state;
	}

	public boolean[] getFlags() {
		return flags;
	}

	public void setFlag(int index, boolean on) {
		flags[index] = on;
	}

	/** Back to its first look: no turn, full size and alpha, value and state 0. */
	public void reset() {
		rotation = 0;
		scaleX = scaleY = alpha = 1;
		value = state = 0;
	}

	/** Its animation has stopped running. */
	public boolean isFinished() {
		return animation != null && !Animation.running.contains(animation);
	}

	/** What a table of actors keeps for this one: the actor itself. */
	public Actor getRef() {
		return this;
	}

	/** The same actor. */
	public boolean matches(Actor other) {
		return other == this;
	}

	/** Mode 0: it shows one of the animations; any other mode: none of them. */
	public boolean matchAnimations(Vector animations, byte matchMode) {
		return animations.contains(animation) == (matchMode == 0);
	}

	public boolean matchImages(Vector images, byte matchMode) {
		return images.contains(image) == (matchMode == 0);
	}

	/** Shows the animation at index of the given ones. */
	public void runAnimations(ResourceManager rm, EventContext ctx, ActionCallback callback,
			Vector animations, short index, short amountVar, byte flags, short valueVar, byte extra) {
		animation = (Animation) animations.elementAt(index);
	}

	public void runImages(ResourceManager rm, EventContext ctx, ActionCallback callback,
			Vector images, short index, short amountVar, byte flags, short valueVar, byte extra) {
		image = (Image) images.elementAt(index);
	}

	/**
	 * Whether its animation's frame has reached first: mode 0 exactly, mode 1 up to second (-1 for
	 * no end), any other mode from first on.
	 */
	public boolean checkStep(short first, short second, byte mode) {
		int frame = animation == null ? 0 : animation.frame;
		if (mode == 0)
			return frame == first;
		if (mode == 1)
			return frame >= first && (second == -1 || frame <= second);
		return frame >= first;
	}
}
