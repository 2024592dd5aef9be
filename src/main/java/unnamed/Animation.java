package unnamed;

import java.util.Vector;

/**
 * A frame animation drawn from the image of its name. Prepared animations run: Animations.update
 * moves each on by one frame per game step.
 */
public class Animation {
	static final Vector running = new Vector();

	String name;
	Image image;
	public int frame;

	public static Animation load(String name) {
		Animation a = new Animation();
		a.name = name;
		a.image = Image.load("/" + name + ".png");
		return a;
	}

	/** An animation named in the script data. */
	public void read(DataInput in) {
		name = in.readString();
		image = Image.load("/" + name + ".png");
	}

	public void prepare() {
		image.prepare();
		if (!running.contains(this))
			running.addElement(this);
	}

	public void dispose() {
		running.removeElement(this);
		image.dispose();
	}
}
