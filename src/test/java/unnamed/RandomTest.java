/*
 * Tests two weighted random draws by filling int property slots with weights, running each action
 * through Scripts.run with short slot numbers as arguments, and reading back what the action
 * wrote. ArrayLottery reads slots 1 to 3 and appends its draws to slot 4; RandomRangePick reads
 * weights from slot 5 and range bounds from scales 10 and 11, and writes scales 12 and 13.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Scripts.ints;
import static unnamed.Scripts.run;
import static unnamed.Scripts.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomTest {

	/**
	 * Appends each value in order to the int list of the given slot of the singleton.
	 */
	static void fill(int slot, int... values) {
		for (int v : values)
			ResourceManager.getInstance().intProps.get(slot).add(v);
	}

	@Test
	public void drawsFollowTheirWeights() {
		ResourceManager rm = Scripts.start();
		// Two groups: weights 1000, 0, 0 drawn twice, then 0, 1000 drawn once; then a group whose
		// weights never reach the draw.
		fill(1, 1000, 0, 0, 0, 1000, 0);
		fill(2, 3, 2, 1);
		fill(3, 2, 1, 1);
		run(null, ArrayLottery.class, s(1), s(2), s(3), s(4));
		assertEquals("[0, 0, 4]", ints(4));

		fill(5, 3, 0, 2);
		rm.setScale(10, 4);
		rm.setScale(11, 5);
		// Scales 10 and 11 bound the draw over slot 5's weights 3, 0, 2; bounds 4 and 5 must give
		// 4 and 2, bounds 1 and 2 give 1 and 0, and bounds 9 and 10 give 5 and 2.
		run(null, RandomRangePick.class, s(0), s(5), s(12), s(13), s(10), s(11));
		assertEquals(4f, rm.getScale(12), 0);
		assertEquals(2f, rm.getScale(13), 0);
		rm.setScale(10, 1);
		rm.setScale(11, 2);
		run(null, RandomRangePick.class, s(0), s(5), s(12), s(13), s(10), s(11));
		assertEquals(1f, rm.getScale(12), 0);
		assertEquals(0f, rm.getScale(13), 0);
		rm.setScale(10, 9);
		rm.setScale(11, 10);
		run(null, RandomRangePick.class, s(0), s(5), s(12), s(13), s(10), s(11));
		assertEquals(5f, rm.getScale(12), 0);
		assertEquals(2f, rm.getScale(13), 0);
	}
}
