/*
 * Builds action, event and command records as bytes with the Scripts helpers, loads them into the
 * manager and runs them either from the game loop or directly with runActions. The results are
 * checked through int lists, scales and flags. One check covers an event repeating each frame, one
 * covers commands running in order with branching and a table loop, and one covers a block run on
 * a scene actor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Scripts.append;
import static unnamed.Scripts.b;
import static unnamed.Scripts.block;
import static unnamed.Scripts.command;
import static unnamed.Scripts.ints;
import static unnamed.Scripts.rec;
import static unnamed.Scripts.s;
import static unnamed.Scripts.val;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptMachineTest {

	/**
	 * Creates the app and runs two 20 ms frames before a test loads its scripts.
	 */
	static void startGame() {
		TestGame.app();
		TestGame.frame(20);
		TestGame.frame(20);
	}

	/** A timer comparison: 0 is >=, 2 is >. Timers start equal. */
	static void compare(DataWriter w, int operator, int thenValue, int elseValue) {
		// A command with two one-command branch lists, each appending a value to slot 2, then a
		// zero short, the operator byte, and one int 0 compared against.
		command(w, CompareCondition.class);
		w.writeShort(1);
		append(w, 2, 0, thenValue);
		w.writeShort(1);
		append(w, 2, 0, elseValue);
		w.writeShort(0);
		w.writeByte(operator);
		// Timers start equal, so operator 0 (>=) takes the then branch and operator 2 (>) the else
		// branch; the two compares below thus append 2 and then 5.
		w.writeShort(1);
		w.writeInt(0);
	}

	@Test
	public void anEventRunsItsActionFromTheGameLoop() {
		startGame();
		DataWriter actions = new DataWriter();
		actions.writeShort(1);
		// One action appending 7 to slot 1; the event with zero fields runs it every frame, giving
		// one more 7 per frame.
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
		// Six commands: an append of 1, the two compares, two appends to slot 4 and a TableLoop
		// whose single body command appends 6 to slot 4.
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
		// The compare on its own, read back and run with no context, must return 1.
		assertEquals(1, Scripts.run(Scripts.read(w), null));
	}

	@Test
	public void theLoopRunsABlockOnASceneActorAndItsBody() {
		startGame();
		// Scene variable 3, then scene actor 1: place, value, a variable, a flag, a push on its
		// body; each read back into the game's variables, also after the block (no actor).
		byte[] withActor = rec(ConditionalGroupAction.class, block(
				rec(PairSetAction.class, b(0), 5, 6),
				rec(IntAddAction.class, b(0), s(7)),
				rec(SetBoolVarAction.class, b(5), 2, 0, val(0, 1)),
				rec(SetBoolFlagAction.class, b(3), true),
				rec(ApplyForceCommand.class, b(0), s(1), s(2), s(3)),
				rec(BodyStateCommand.class, b(1), s(4), s(5)),
				rec(EntityValueCopyAction.class, b(0), s(6), s(7)),
				rec(EntityValueCopyAction.class, b(2), s(8)),
				rec(SetShortValueAction.class, b(4), 9, val(2, 2)),
				rec(SetShortValueAction.class, b(4), 10, val(2, 0)),
				rec(SetBoolVarAction.class, b(0), 4, val(2, 3))), block(), val(2, 1));
		DataWriter actions = new DataWriter();
		// The outer block sets a variable, runs the block with the actor, then copies and sets two
		// values after it, when no actor is present.
		for (byte v : block(rec(SetBoolVarAction.class, b(4), 3, 0, val(0, 1)), withActor,
				rec(EntityValueCopyAction.class, b(2), s(11)),
				rec(SetShortValueAction.class, b(4), 12, val(3, 3))))
			actions.writeByte(v);
		DataWriter events = new DataWriter();
		events.writeShort(0);
		events.writeShort(0);
		ResourceManager rm = Scripts.load(1, actions, 1, events);
		// Scene variables 1 to 3 hold 10, 3 and 4 when the frame runs the event.
		rm.setScale(1, 10);
		rm.setScale(2, 3);
		rm.setScale(3, 4);
		TestGame.frame(20);
		StringBuilder read = new StringBuilder();
		// Collects scales 4 to 12 into one space-separated string to compare in one step.
		for (int i = 4; i <= 12; i++)
			read.append(rm.getScale(i)).append(' ');
		assertEquals("6.0 8.0 5.0 6.0 7.0 1.0 11.0 0.0 1.0 ", read.toString());
		assertTrue(rm.flags[4]);
	}
}
