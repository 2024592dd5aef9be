package unnamed;

/** An actor of type 1, with numbered switches for its animation. */
public class AnimatedActor extends Actor {
	public final boolean[] values = new boolean[3];

	@Override
	public int getType() {
		return 1;
	}

	public void setValue(int which, boolean on) {
		values[which] = on;
	}
}
