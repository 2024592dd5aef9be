/*
 * Exercises the save actions on the singleton manager: GameTickAction stores the scales, flags,
 * int lists and strings, GameLoopAction restores them, and after StepAction a restore no longer
 * brings the stored values back. GameStepAction must migrate an old store written to record 0 of
 * "fRecord1", keeping only certain slots. SetFlagAction must then turn on stats and flag 218.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Scripts.run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {

	/**
	 * A boxed byte passed as the single argument of the save and load actions.
	 */
	static final Byte ZERO = (byte) 0;

	@Test
	public void savesLoadMergeAndClear() {
		TestGame.app();
		TestGame.frame(20);
		TestGame.frame(20);
		ResourceManager rm = ResourceManager.getInstance();
		rm.setScale(5, 12);
		rm.flags[3] = true;
		rm.intProps.get(1).add(new Integer(8));
		// String slot 1400 is saved and restored along with the numeric state.
		rm.strings[1400] = "player";
		run(null, GameTickAction.class, ZERO);
		rm.setScale(5, 1);
		rm.flags[3] = false;
		rm.intProps.get(1).clear();
		rm.strings[1400] = "";
		run(null, GameLoopAction.class, ZERO);
		assertEquals(12f, rm.getScale(5), 0);
		assertTrue(rm.flags[3]);
		assertEquals(8, rm.intProps.get(1).get(0));
		assertEquals("player", rm.strings[1400]);

		run(null, StepAction.class);
		rm.setScale(5, 1);
		run(null, GameLoopAction.class, ZERO);
		assertEquals(1f, rm.getScale(5), 0);

		// An old store from an earlier version: only its listed slots move over.
		float[] floats = new float[1662];
		// Stored floats are in 1/800 units, so 7 * 800 reads back as scale 7, while slot 3's 9 *
		// 800 is not carried over and reads 0.
		floats[2] = 7 * 800;
		floats[3] = 9 * 800;
		boolean[] flags = new boolean[825];
		flags[24] = true;
		// Every slot is filled with an empty PropertySlot so the writers find none missing; only
		// int slot 7 holds a value.
		PropertyTable ints = new PropertyTable(447), bools = new PropertyTable(63);
		for (int i = 0; i < 447; i++)
			ints.slots[i] = new PropertySlot();
		for (int i = 0; i < 63; i++)
			bools.slots[i] = new PropertySlot();
		ints.get(7).add(new Integer(3));
		DataWriter w = new DataWriter();
		w.writeFloats(floats);
		w.writeBooleans(flags);
		w.writeIntTable(ints);
		w.writeBoolTable(bools);
		SaveFile.open("fRecord1").writeRecord(0, w.toBytes());
		run(null, GameStepAction.class, ZERO);
		assertEquals(7f, rm.getScale(2), 0);
		assertEquals(0f, rm.getScale(3), 0);
		assertTrue(rm.flags[24]);
		assertEquals(3, rm.intProps.get(7).get(0));
		// The migration must also leave scale 426 at 100 and write nothing to "fRecord2".
		assertEquals(100f, rm.getScale(426), 0);
		assertFalse(SaveFile.open("fRecord2").hasData());

		run(null, SetFlagAction.class, true);
		assertTrue(Stats.isEnabled() && rm.flags[218]);
	}
}
