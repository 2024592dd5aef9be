package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static unnamed.Scripts.append;
import static unnamed.Scripts.command;
import static unnamed.Scripts.ints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptMachineTest {

	static void startGame() {
		TestGame.app();
		TestGame.frame(20);
		TestGame.frame(20);
	}

	/** A timer comparison: 0 is >=, 2 is >. Timers start equal. */
	static void compare(DataWriter w, int operator, int thenValue, int elseValue) {
		command(w, CompareCondition.class);
		w.writeShort(1);
		append(w, 2, 0, thenValue);
		w.writeShort(1);
		append(w, 2, 0, elseValue);
		w.writeShort(0);
		w.writeByte(operator);
		w.writeShort(1);
		w.writeInt(0);
	}

	@Test
	public void anEventRunsItsActionFromTheGameLoop() {
		startGame();
		DataWriter actions = new DataWriter();
		actions.writeShort(1);
		append(actions, 1, 0, 7);
		DataWriter events = new DataWriter();
		events.writeShort(0);
		events.writeShort(0);
		Scripts.load(1, actions, 1, events);
		TestGame.frame(20);
		assertEquals("[7]", ints(1));
		TestGame.frame(20);
		assertEquals("[7, 7]", ints(1));
	}

	@Test
	public void commandsRunInOrderConditionsBranchAndBlocksLoop() {
		startGame();
		DataWriter actions = new DataWriter();
		actions.writeShort(6);
		append(actions, 2, 0, 1);
		compare(actions, 0, 2, 3);
		compare(actions, 2, 4, 5);
		append(actions, 3, 0, 10);
		append(actions, 3, 0, 20);
		command(actions, TableLoop.class);
		actions.writeShort(1);
		append(actions, 4, 1, 6);
		actions.writeByte(0);
		actions.writeByte(3);
		actions.writeShort(5);
		actions.writeShort(6);
		actions.writeShort(0);
		actions.writeByte(0);
		ResourceManager rm = Scripts.load(1, actions, 0, new DataWriter());
		rm.runActions((short) 0);
		assertEquals("[1, 2, 5]", ints(2));
		assertEquals("[10, 20]", ints(4));
		assertEquals(1f, rm.getScale(5), 0);

		DataWriter w = new DataWriter();
		compare(w, 0, 8, 9);
		assertEquals(1, Scripts.run(Scripts.read(w), null));
	}

	@Test
	public void withActorBlockRunsOnTheFoundActorAndRestoresTheContext() {
		startGame();
		ResourceManager rm = Scripts.load(0, new DataWriter(), 0, new DataWriter());
		Actor found = new Actor();
		rm.sprites[0] = found;
		DataWriter w = new DataWriter();
		command(w, ConditionalGroupAction.class);
		w.writeShort(1);
		command(w, IntAddAction.class);
		w.writeByte(0);
		w.writeShort(9);
		w.writeShort(0);
		Scripts.value(w, 1, 0);
		Actor self = new Actor();
		EventContext ctx = new EventContext();
		ctx.actor = self;
		boolean[] flags = ctx.flags;
		Scripts.read(w).execute(rm, ctx, new ActionCallback());
		assertEquals(9, found.getValue());
		assertEquals(0, self.getValue());
		assertSame(self, ctx.actor);
		assertSame(flags, ctx.flags);
	}
}
