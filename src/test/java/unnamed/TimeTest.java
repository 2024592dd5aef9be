/*
 * Checks the date commands against the system calendar and a fixed birth time, then the timer
 * commands' arithmetic, comparison and time-setting modes. Timers are set directly on the
 * ResourceManager and read back with getTimer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Scripts.run;
import static unnamed.Scripts.val;
import static unnamed.Scripts.s;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeTest {

	@Test
	public void dateAndBaziReachTheirVariables() {
		ResourceManager rm = Scripts.start();
		run(null, DateEvent.class, s(1), s(2), s(3));
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.YEAR), rm.getScale(1), 0);
		// Calendar months start at 0, while the command writes them from 1.
		assertEquals(now.get(Calendar.MONTH) + 1, rm.getScale(2), 0);
		assertEquals(now.get(Calendar.DATE), rm.getScale(3), 0);

		// Ten digits: year, month, day and hour, as the values in scales 50, 52 and 53 show.
		rm.strings[5] = "1990052314";
		DataWriter w = new DataWriter();
		Scripts.command(w, BaziEvent.class);
		// Slots 20 to 23 receive the lunar year, month, day and hour.
		for (int slot = 20; slot < 24; slot++)
			w.writeShort(slot);
		// The n-th output goes to 30 plus the n-th list entry, e.g. the second to slot 32, so each
		// slot 30 + k can be checked against bazi[k].
		for (int k : new int[] { 0, 2, 4, 6, 1, 3, 5, 7, 8, 10, 12, 14, 9, 11, 13, 15, 17, 16 })
			w.writeShort(30 + k);
		for (int slot = 50; slot < 55; slot++)
			w.writeShort(slot);
		Scripts.value(w, 0, 5);
		// The record is built by hand, so it is read back with Scripts.read and run with no actor.
		Scripts.run(Scripts.read(w), null);
		// 1990-05-23 14:00 is the 29th of the 4th lunar month of 1990, in the 未 hour (7); its
		// pillars are 庚午 辛巳 戊子 己未.
		float[] expected = { 1990, 4, 29, 7 };
		for (int i = 0; i < 4; i++)
			assertEquals(expected[i], rm.getScale(20 + i), 0);
		int[] bazi = { 6, 6, 7, 5, 4, 0, 5, 7, 3, 1, 3, 1, 2, 4, 2, 2, 1, 2 };
		for (int k = 0; k < 18; k++)
			assertEquals("bazi " + k, bazi[k], rm.getScale(30 + k), 0);
		assertEquals(1990f, rm.getScale(50), 0);
		assertEquals(23f, rm.getScale(52), 0);
		assertEquals(14f, rm.getScale(53), 0);
	}

	@Test
	public void timerArithmeticAndComparisonKeepTheOffset() {
		ResourceManager rm = Scripts.start();
		rm.setTimer(1, 100);
		rm.setTimer(2, 30);
		// Op 0 adds timer 2 to timer 1: 100 + 30 = 130; op 1 below subtracts it back to 100.
		run(null, OperateAssign.class, s(0), s(1), s(2), s(0));
		assertEquals(130, rm.getTimer(1));
		run(null, OperateAssign.class, s(1), s(1), s(2), s(0));
		assertEquals(100, rm.getTimer(1));
		// Compares timer 1 (100) with timer 2 (30) under each of the six operator codes.
		boolean[] expected = { true, false, true, false, false, true };
		for (int op = 0; op < 6; op++) {
			ConditionBase c = (ConditionBase) Scripts.cmd(CompareCondition.class, Scripts.block(),
					Scripts.block(), s(1), (byte) op, s(2), 0);
			assertEquals("op " + op, expected[op], c.check(rm, new EventContext(), null));
		}
		// Op 2 assigns, leaving timer 1 at 30.
		run(null, OperateAssign.class, s(2), s(1), s(2), s(0));
		assertEquals(30, rm.getTimer(1));

		long before = System.currentTimeMillis();
		run(null, TimeSetCommand.class, s(4), s(3));
		// Mode 4 stores the current wall-clock time, so the value must lie between the two reads
		// around the run.
		assertTrue(rm.getTimer(3) >= before && rm.getTimer(3) <= System.currentTimeMillis());
		rm.lastTime = 1234;
		// Mode 5 copies rm.lastTime instead.
		run(null, TimeSetCommand.class, s(5), s(4));
		assertEquals(1234, rm.getTimer(4));
	}
}
