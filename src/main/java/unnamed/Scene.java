package unnamed;

import java.util.Vector;

/** The race's 3-D scene: its camera and the missiles and obstacles laid in it. */
public class Scene {
	public static Scene current;

	/** Where the view is from and where it faces. */
	public final WorldObject camera = new WorldObject();
	final Vector objects = new Vector();

	public void add(WorldObject object) {
		objects.addElement(object);
	}

	/** Moves everything in it on by dt seconds; what is spent leaves. */
	public void update(float dt) {
		for (int i = objects.size() - 1; i >= 0; i--)
			if (!((Hazard) objects.elementAt(i)).step(dt))
				objects.removeElementAt(i);
	}
}
