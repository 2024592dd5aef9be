/*
 * Runs the string commands on the test database from Scripts.start, each built as a record and run
 * with no actor, then reads the results from rm.strings and the scale variables. The edit steps
 * chain on one string, so their order matters: append, then insert, then read a character from the
 * result. The second test covers the word filter, the encrypted and UUID strings and the device
 * info.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Scripts.run;
import static unnamed.Scripts.val;
import static unnamed.Scripts.b;
import static unnamed.Scripts.s;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {

	/**
	 * Both blocks are empty, so only the check result matters; a null operand is left out, so the
	 * record then holds one operand fewer.
	 */
	static boolean compare(int type, int varIndex, Object operand, int valueSlot) {
		ConditionBase c = (ConditionBase) (operand == null
				? Scripts.cmd(StringCompareCondition.class, Scripts.block(), Scripts.block(), b(type),
						varIndex, val(0, valueSlot))
				: Scripts.cmd(StringCompareCondition.class, Scripts.block(), Scripts.block(), b(type),
						varIndex, operand, val(0, valueSlot)));
		return c.check(ResourceManager.getInstance(), new EventContext(), new ActionCallback());
	}

	@Test
	public void stringCommandsEditMeasureAndCompare() {
		ResourceManager rm = Scripts.start();
		String[] str = rm.strings;
		str[1] = "ab";
		str[2] = "cd";
		str[3] = "X";
		rm.setScale(10, 1);
		// Scale 10 holds 1, so this appends string 2, "cd", to string 1, giving "abcd".
		run(null, AppendStringEvent.class, b(4), 10, val(0, 2));
		rm.setScale(11, 2);
		// Scale 11 holds 2, the insert position: "ab" + "X" + "cd" gives "abXcd".
		run(null, InsertStringEvent.class, b(4), 10, val(0, 3), 11);
		assertEquals("abXcd", str[1]);
		rm.setScale(12, 5);
		rm.setScale(13, 3);
		// Scale 12 picks the target string 5 and scale 13 the index 3; index 3 of "abXcd" is "c".
		run(null, CharAtEvent.class, b(4), 12, val(0, 1), 13);
		assertEquals("c", str[5]);
		run(null, ClearStringEvent.class, val(0, 5));
		assertEquals("", str[5]);

		run(null, StringLengthEvent.class, b(4), 10, 14);
		assertEquals(5f, rm.getScale(14), 0);
		str[6] = null;
		rm.setScale(15, 6);
		// A null string measures as length 0.
		run(null, StringLengthEvent.class, b(4), 15, 14);
		assertEquals(0f, rm.getScale(14), 0);

		str[7] = "abXcd";
		str[8] = "zz";
		// Type 4 takes its string index from scale 10 (string 1, "abXcd"), so it equals string 7
		// but not string 8.
		assertTrue(compare(4, 10, null, 7));
		assertFalse(compare(4, 10, null, 8));
		// Type 2 reads the index from the environment's var 0 instead, here 8 ("zz"), so the
		// results flip.
		GameEnvironment.current.getVars().set(0, (short) 8);
		assertFalse(compare(2, 0, 0, 7));
		assertTrue(compare(2, 0, 0, 8));
	}

	@Test
	public void sensitiveWordsEncryptionAndDeviceStrings() {
		ResourceManager rm = Scripts.start();
		rm.strings[8] = "不要赌博";
		rm.strings[9] = "你好";
		rm.strings[10] = "";
		// String 8 gives 1 in scale 16 and string 9 gives 2; the empty string 10 leaves the
		// earlier 2 in place.
		run(null, ShieldedWordCheckEvent.class, 8, s(16));
		assertEquals(1f, rm.getScale(16), 0);
		run(null, ShieldedWordCheckEvent.class, 9, s(16));
		assertEquals(2f, rm.getScale(16), 0);
		run(null, ShieldedWordCheckEvent.class, 10, s(16));
		assertEquals(2f, rm.getScale(16), 0);
		SensitiveWordFilter filter = SensitiveWordFilter.getInstance();
		// This lookup's result is discarded; the next one still returns only its own word.
		filter.findWords("毒".getBytes(java.nio.charset.StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("色情"),
				filter.findWords("色情".getBytes(java.nio.charset.StandardCharsets.UTF_8)));

		rm.setScale(17, 42.7f);
		run(null, EncryptedStringAction.class, b(0), b(0), s(17), s(18));
		// The number 42.7 comes out as one or more groups of eight lowercase hex digits.
		assertTrue(rm.strings[18].matches("([0-9a-f]{8})+"));
		rm.strings[19] = "42";
		run(null, EncryptedStringAction.class, b(0), b(1), s(19), s(20));
		assertFalse(rm.strings[18].equals(rm.strings[20]));

		run(null, UuidAction.class, b(0), s(21));
		run(null, UuidAction.class, b(0), s(22));
		assertEquals(36, rm.strings[21].length());
		// Both runs give the same 36-character UUID, so the value is kept rather than made anew on
		// each call.
		assertEquals(rm.strings[21], rm.strings[22]);
		run(null, MachineInfoAction.class, b(0), s(23));
		assertTrue(rm.strings[23].contains("Android"));
	}
}
