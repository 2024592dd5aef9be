/*
 * Runs the variable and table commands on the first scene actor and checks where each value lands:
 * global flags and scales, property tables, objects, the environment's vars and the actor's vars.
 * The first byte of each record picks the place, so one command reaches a different store for each
 * code. The last test parses a text table and reads its rows back into variables.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Scripts.ints;
import static unnamed.Scripts.run;
import static unnamed.Scripts.val;
import static unnamed.Scripts.b;
import static unnamed.Scripts.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VariablesTest {

	@Test
	public void setVarCommandsStoreInEachPlace() {
		ResourceManager rm = Scripts.start();
		Actor actor = GameEnvironment.current.actors[0];
		GameObject env = GameEnvironment.current.getVars();
		// The constant 1, as a kind-0 value expression.
		byte[] yes = val(0, 1);
		// Place codes 0 to 5 reach, as the asserts below show, the flags, the bool table, object
		// 5, the environment and the actor; each stores 1.
		run(actor, SetBoolVarAction.class, b(0), 3, yes);
		run(actor, SetBoolVarAction.class, b(1), 4, 7, yes);
		run(actor, SetBoolVarAction.class, b(2), 2, val(0, 1), yes);
		run(actor, SetBoolVarAction.class, b(3), 5, 1, yes);
		run(actor, SetBoolVarAction.class, b(4), 6, 0, yes);
		run(actor, SetBoolVarAction.class, b(5), 7, 0, yes);
		// Flag 7 stays false, so code 5's index 7 went to the actor's vars, not the global flags.
		assertTrue(rm.flags[3] && rm.flags[6] && !rm.flags[7]);
		assertEquals(Boolean.TRUE, rm.boolProps.get(2).get(1));
		assertEquals(1, rm.objects[5].get(1));
		assertEquals(1, env.get(6));
		assertEquals(1, actor.getVars().get(7));

		run(actor, SetShortValueAction.class, b(0), 1, val(0, 2), val(0, 11));
		run(actor, SetFloatVarAction.class, b(1), 5, 2, val(0, 12));
		run(actor, SetShortValueAction.class, b(2), 8, 0, val(0, 13));
		// Value kind 1 reads scale 40, still 0 here because it is set only on the next line, so
		// the actor's string index 9 becomes 0.
		run(actor, SetFloatVarAction.class, b(3), 9, 0, val(1, 40));
		rm.setScale(40, 14);
		// Scale 40 now holds 14, and code 4 copies it into scale 41.
		run(actor, SetShortValueAction.class, b(4), 41, val(1, 40));
		assertEquals((short) 11, rm.stringProps.get(1).get(2));
		assertEquals(12, rm.objects[5].getStringIndex(2));
		assertEquals(13, env.getStringIndex(8));
		assertEquals(0, actor.getVars().getStringIndex(9));
		assertEquals(14f, rm.getScale(41), 0);

		// The table named floatProps holds this value as the Short 42.
		run(actor, SetShortSlotAction.class, b(0), 3, val(0, 0), b(0), 42);
		assertEquals((short) 42, rm.floatProps.get(3).get(0));

		run(actor, SetPointVarAction.class, b(0), 4, val(0, 0), b(0), 1.5f, 2.5f);
		// Code 4 splits the point over scales 10 and 11 instead of a table entry.
		run(actor, SetPointVarAction.class, b(4), 10, 11, b(0), 1.5f, 2.5f);
		assertEquals(2.5f, ((FloatPair) rm.timerProps.get(4).get(0)).y, 0);
		assertEquals(1.5f, rm.getScale(10), 0);
		assertEquals(2.5f, rm.getScale(11), 0);

		run(actor, SetValueVarAction.class, b(0), 12, val(0, 0));
		run(actor, SetValueVarAction.class, b(1), 6, val(0, 1), val(0, 0));
		// assertSame shows that the actor itself is stored, not a copy.
		assertSame(actor, rm.sprites[12]);
		assertSame(actor, rm.listProps.get(6).get(1));

		EventContext ctx = new EventContext();
		// SetBoolFlagAction writes into the context's own flags, so the test gives it an array
		// long enough for index 2.
		ctx.flags = new boolean[4];
		Scripts.cmd(SetBoolFlagAction.class, b(2), true).execute(rm, ctx, new ActionCallback());
		assertTrue(ctx.flags[2]);
	}

	@Test
	public void tableCommandsWorkOnEveryValueType() {
		ResourceManager rm = Scripts.start();
		Actor actor = GameEnvironment.current.actors[0];
		// One value per table type, in the order of tables; val(2, 0) yields the running actor, as
		// the final assertSame shows.
		byte[][] values = { val(0, 5), val(0, 1), val(0, 6), new byte[] { 0, 0, 0, 0, 7 },
				new byte[] { 0, 63, -128, 0, 0, 64, 0, 0, 0 }, val(0, 8), val(2, 0) };
		PropertyTable[] tables = { rm.intProps, rm.boolProps, rm.stringProps, rm.floatProps,
				rm.timerProps, rm.eventProps, rm.listProps };
		for (int type = 0; type < 7; type++) {
			// The slot is fetched once before the writes, so the size checks show it grows and
			// shrinks in place.
			PropertySlot slot = tables[type].get(9);
			run(actor, TableWrite.class, b(0), b(type), b(9), values[type]);
			run(actor, TableWrite.class, b(1), b(type), b(9), values[type]);
			// Three writes in modes 0, 1 and 2 give a size of 3.
			run(actor, TableWrite.class, b(2), val(0, 1), b(-1), b(type), s(9), values[type]);
			assertEquals("type " + type, 3, slot.size);
			// The copy leaves two entries in slot 10, while slot 9 keeps its three.
			run(actor, TableCopy.class, b(type), s(9), s(10), b(1), val(0, 2), val(0, 1));
			assertEquals("type " + type, 2, tables[type].get(10).size);
			run(actor, TableAction.class, b(0), b(type), b(9));
			run(actor, TableAction.class, b(1), b(type), b(9));
			// Each of the two TableAction modes removes one entry: 3 - 2 = 1.
			assertEquals("type " + type, 1, slot.size);
			run(actor, TableLoop.class, Scripts.block(), b(type), b(9), s(30), s(31), s(32), b(0));
			run(actor, TableClear.class, b(type), s(9));
			assertEquals("type " + type, 0, slot.size);
		}
		// 8 is the value written for type 5.
		assertEquals(8f, rm.getScale(31), 0);
		// Slot 10 keeps what the copy put there after slot 9 is cleared, such as the Short 7 and
		// the actor.
		assertEquals(Short.valueOf((short) 7), rm.floatProps.get(10).get(1));
		assertSame(actor, rm.listProps.get(10).get(1));
	}

	@Test
	public void dataTableRowsReachTheirSlots() {
		ResourceManager rm = Scripts.start();
		// Two rows split by ':', each with four comma fields.
		rm.strings[1] = "alpha,3,4,1:beta,5,6,0";
		// Parses the text into data table 0 and writes its row count, 2, into scale 2.
		run(null, LoadTableAction.class, b(0), s(1), s(2));
		assertEquals(2f, rm.getScale(2), 0);
		rm.setScale(3, 1);
		// Scale 3 selects row 1, "beta,5,6,0": the name goes to string 4, the third field 6 to
		// scale 6, and the last field 0 clears flag 7.
		run(null, TableRowAction.class, b(0), s(3), s(4), s(5), s(6), s(7));
		assertEquals("beta", rm.getString(4));
		assertEquals(6f, rm.getScale(6), 0);
		assertFalse(rm.flags[7]);
		rm.setScale(3, 0);
		// Row 0 ends in 1, which sets flag 7.
		run(null, TableRowAction.class, b(0), s(3), s(4), s(5), s(6), s(7));
		assertTrue(rm.flags[7]);
		rm.setScale(3, 2);
		rm.strings[4] = null;
		// Row 2 is past the two rows: the command still hands on once and leaves string 4 null,
		// cleared beforehand so any write would show.
		assertEquals(1, run(null, TableRowAction.class, b(0), s(3), s(4), s(5), s(6), s(7)));
		assertNull(rm.getString(4));
	}
}
