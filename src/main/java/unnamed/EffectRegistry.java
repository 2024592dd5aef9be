package unnamed;

import java.util.Vector;

/** The world's effect groups, read from the world file after its header. */
public class EffectRegistry {
	private static EffectRegistry instance;
	private final Vector groups = new Vector();

	public static EffectRegistry getInstance() {
		if (instance == null)
			instance = new EffectRegistry();
		return instance;
	}

	/** A short group count, then each group. */
	public void loadEffects(DataInput in) {
		for (int n = in.readShort(); n > 0; n--) {
			EffectGroup group = new EffectGroup();
			group.read(in);
			groups.addElement(group);
		}
	}

	public Object get(short id) {
		return groups.elementAt(id);
	}

	/** A game step: applies every group's effects, then fires the game's events. */
	public void update(int ms) {
		ResourceManager rm = ResourceManager.getInstance();
		for (short g = 0; g < groups.size(); g++)
			rm.applyEffects(g);
		for (int i = 0; i < rm.events.length; i++)
			rm.events[i].fire();
	}

	/** Draws the race, when one runs. */
	public void render(Painter painter) {
		if (GameScreen.instance != null)
			GameScreen.instance.render(painter);
	}
}
