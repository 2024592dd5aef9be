package unnamed;

import java.util.Arrays;

/**
 * Script records written for tests and read by the game's own readers: commands, and a small
 * database holding them, loaded into the running game.
 */
public class Scripts {
	/** How many variables, flags, table slots, timers, strings, sprites and objects it holds. */
	public static final int SIZE = 64;

	public static Byte b(int v) {
		return (byte) v;
	}

	public static Short s(int v) {
		return (short) v;
	}

	/** The running game, its data loaded, then replaced by an empty database of the test's. */
	public static ResourceManager start() {
		TestGame.app();
		TestGame.frame(20);
		TestGame.frame(20);
		return load(0, new DataWriter(), 0, new DataWriter());
	}

	public static void command(DataWriter w, Class type) {
		w.writeShort(Arrays.asList(ActionBase.TYPES).indexOf(type));
	}

	/** A value expression: a kind and an int. */
	public static void value(DataWriter w, int kind, int value) {
		w.writeByte(kind);
		w.writeInt(value);
	}

	/** TableWrite appending a value expression to an int table slot. */
	public static void append(DataWriter w, int slot, int kind, int value) {
		command(w, TableWrite.class);
		w.writeByte(0);
		w.writeByte(0);
		w.writeByte(slot);
		value(w, kind, value);
	}

	/**
	 * A command record: its type code, then each operand by its Java type (Byte, Short, Integer,
	 * Float, Boolean, String; a byte[] is written as it is).
	 */
	public static byte[] rec(Class type, Object... operands) {
		DataWriter w = new DataWriter();
		command(w, type);
		for (Object o : operands) {
			if (o instanceof Byte)
				w.writeByte((Byte) o);
			else if (o instanceof Short)
				w.writeShort((Short) o);
			else if (o instanceof Integer)
				w.writeInt((Integer) o);
			else if (o instanceof Float)
				w.writeFloat((Float) o);
			else if (o instanceof Boolean)
				w.writeBoolean((Boolean) o);
			else if (o instanceof String)
				w.writeString((String) o);
			else
				for (byte b : (byte[]) o)
					w.writeByte(b);
		}
		return w.toBytes();
	}

	/** A block: a short count, then the records. */
	public static byte[] block(byte[]... records) {
		DataWriter w = new DataWriter();
		w.writeShort(records.length);
		for (byte[] r : records)
			for (byte b : r)
				w.writeByte(b);
		return w.toBytes();
	}

	/** A value expression or other kind-and-int record: the kind byte, then the int. */
	public static byte[] val(int kind, int value) {
		DataWriter w = new DataWriter();
		value(w, kind, value);
		return w.toBytes();
	}

	/** The command of a record, read by the game's reader. */
	public static ActionBase cmd(Class type, Object... operands) {
		return ActionBase.readCommand(new DataInput(rec(type, operands)));
	}

	/** Reads the command of the record and runs it on the actor. */
	public static int run(Actor actor, Class type, Object... operands) {
		return run(cmd(type, operands), actor);
	}

	public static ActionBase read(DataWriter w) {
		return ActionBase.readCommand(new DataInput(w.toBytes()));
	}

	static void slots(DataWriter w) {
		w.writeShort(SIZE);
		for (int i = 0; i < SIZE; i++)
			w.writeShort(0);
	}

	/**
	 * Loads the database into the running game: SIZE of everything, empty tables and strings, image
	 * and animation 0 from loading.png, the given actions and events (each a count then the
	 * records), action 0 in event slot 0 at target 0, and two scene actors.
	 */
	public static ResourceManager load(int actionCount, DataWriter actions, int eventCount,
			DataWriter events) {
		return load(actionCount, actions, eventCount, events, null, null);
	}

	/**
	 * With a race: its extension block, the effect records (a count, then each) and seven sounds,
	 * all beep.wav.
	 */
	public static ResourceManager load(int actionCount, DataWriter actions, int eventCount,
			DataWriter events, byte[] race, byte[] effects) {
		DataWriter w = new DataWriter();
		w.writeFloats(new float[SIZE]);
		w.writeBooleans(new boolean[SIZE]);
		slots(w);
		slots(w);
		w.writeShort(0);
		w.writeShort(0);
		w.writeInt(SIZE);
		w.writeShort(SIZE);
		w.writeShort(1);
		w.writeString("loading");
		w.writeShort(SIZE);
		for (int i = 0; i < SIZE; i++)
			w.writeString("");
		w.writeShort(1);
		w.writeString("loading");
		w.writeShort(0);
		w.writeShort(race == null ? 0 : 7);
		for (int i = 0; race != null && i < 7; i++)
			w.writeString("/beep.wav");
		for (int i = 0; i < 4; i++)
			w.writeShort(0);
		w.writeInt(actionCount);
		writeBytes(w, actions);
		w.writeInt(eventCount);
		writeBytes(w, events);
		w.writeShort(0);
		slots(w);
		slots(w);
		slots(w);
		w.writeShort(SIZE);
		w.writeShort(1);
		w.writeShort(0);
		for (int i = 1; i < SIZE; i++)
			w.writeShort(0);
		slots(w);
		w.writeShort(SIZE);
		for (int o = 0; o < SIZE; o++) {
			w.writeShort(4);
			w.writeByte(0);
			w.writeInt(0);
			w.writeByte(1);
			w.writeBoolean(false);
			w.writeByte(2);
			w.writeShort(0);
			w.writeByte(3);
			w.writeFloat(0);
			w.writeFloat(0);
		}
		// The scene's actors: one object group of two records, each an int, 10 and 11.
		w.writeShort(1);
		w.writeShort(2);
		for (int i = 0; i < 2; i++) {
			w.writeShort(1);
			value(w, 0, 10 + i);
		}
		for (int i = 0; i < 3; i++)
			w.writeShort(0);
		w.writeBoolean(race != null);
		if (race != null)
			for (byte b : race)
				w.writeByte(b);
		if (effects == null)
			w.writeShort(0);
		else
			for (byte b : effects)
				w.writeByte(b);
		w.writeShort(0);
		ResourceManager rm = ResourceManager.getInstance();
		// The data replaces the game's: so does its race, or none.
		GameScene.getInstance().updateList.remove(GameScreen.instance);
		GameScreen.instance = null;
		rm.readResources(new DataInput(w.toBytes()));
		return rm;
	}

	static void writeBytes(DataWriter w, DataWriter records) {
		byte[] b = records.toBytes();
		for (int i = 0; i < b.length; i++)
			w.writeByte(b[i]);
	}

	/** Runs the command on the actor as a block would, and returns how often it handed on. */
	public static int run(ActionBase command, Actor actor) {
		EventContext ctx = new EventContext();
		ctx.actor = actor;
		final int[] handedOn = new int[1];
		command.execute(ResourceManager.getInstance(), ctx, new ActionCallback() {
			public void proceed() {
				handedOn[0]++;
			}
		});
		return handedOn[0];
	}

	/** The int table slot's values. */
	public static String ints(int slot) {
		PropertySlot s = ResourceManager.getInstance().intProps.get(slot);
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < s.size; i++)
			b.append(i == 0 ? "" : ", ").append(s.get(i));
		return b.append("]").toString();
	}
}
