/*
 * Hand-builds a database in the exact byte order readResources consumes it, with two entries in
 * nearly every table, reads it into a new ResourceManager and checks one value from each table. It
 * then checks asset aging: images and animations taken from the manager age with incrementTimers,
 * and releaseExpired frees those past the age given while leaving recently taken ones.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	/**
	 * A short count, then each string.
	 */
	static void strings(DataWriter w, String... s) {
		w.writeShort(s.length);
		for (String x : s)
			w.writeString(x);
	}

	/** Two slots of the given kind: 0 int, 1 boolean, 2 short, 3 pair, 4 actor. */
	static void table(DataWriter w, int kind) {
		// A short count of two slots, each a short count of two entries; kind 4 writes the counts
		// but no entry bytes.
		w.writeShort(2);
		for (int slot = 0; slot < 2; slot++) {
			w.writeShort(2);
			for (int i = 0; i < 2; i++) {
				if (kind == 0)
					w.writeInt(10 * slot + i);
				else if (kind == 1)
					w.writeBoolean(i == 1);
				else if (kind == 2)
					w.writeShort(10 * slot + i);
				else if (kind == 3) {
					w.writeFloat(slot);
					w.writeFloat(i);
				}
			}
		}
	}

	/** Two objects, each an int and a boolean. */
	static void objects(DataWriter w) {
		// Each object is a field count of two, then each field is a tag byte followed by its
		// value: tag 0 before the int, tag 1 before the boolean.
		w.writeShort(2);
		for (int o = 0; o < 2; o++) {
			w.writeShort(2);
			w.writeByte(0);
			w.writeInt(40 + o);
			w.writeByte(1);
			w.writeBoolean(true);
		}
	}

	static byte[] database() {
		DataWriter w = new DataWriter();
		// The stored 2 must read back through getScale(1) as 2/800.
		w.writeFloats(new float[] { 1, 2 });
		w.writeBooleans(new boolean[] { true, false });
		table(w, 0);
		table(w, 1);
		w.writeShort(2);
		w.writeInt(7);
		w.writeInt(8);
		w.writeBooleans(new boolean[] { false, false });
		w.writeInt(2);
		w.writeShort(2);
		// Four string lists in a row; the second gives getString(1) its "b".
		strings(w, "loading", "loading");
		strings(w, "a", "b");
		strings(w, "loading", "loading");
		strings(w, "f1", "f2");
		// Two sound names; the test expects the sounds array to have two slots with the first
		// still null after reading.
		strings(w, "s1.mp3", "s2.mp3");
		w.writeShort(2);
		w.writeString("e1");
		w.writeString("e2");
		strings(w, "fa", "fb");
		strings(w, "/loading", "/loading");
		w.writeShort(2);
		w.writeBooleans(new boolean[] { true });
		w.writeBooleans(new boolean[] { false, true });
		w.writeInt(2);
		w.writeShort(0);
		w.writeShort(0);
		w.writeInt(2);
		for (int e = 0; e < 4; e++)
			w.writeShort(e);
		w.writeShort(2);
		// Two script rows of four shorts each; row 1 is expected back whole in scripts[1].
		for (int row = 0; row < 2; row++) {
			w.writeShort(4);
			for (int v : row == 0 ? new int[] { 2, 0, 0, 1 } : new int[] { 9, 9, 3, 0 })
				w.writeShort(v);
		}
		// Tables of kinds 2, 2, 3, 2 and 4 fill the float, string, timer, event and list property
		// tables in that order.
		table(w, 2);
		table(w, 2);
		table(w, 3);
		table(w, 2);
		table(w, 4);
		objects(w);
		w.writeShort(2);
		objects(w);
		objects(w);
		w.writeShort(2);
		// Two vector lists of two points each, where a point's x is its index in the list.
		for (int list = 0; list < 2; list++) {
			w.writeShort(2);
			for (int u = 0; u < 2; u++) {
				w.writeFloat(list);
				w.writeFloat(u);
			}
		}
		w.writeShort(2);
		for (int group = 0; group < 2; group++) {
			w.writeShort(2);
			for (int list = 0; list < 2; list++)
				w.writeShort(0);
		}
		w.writeShort(2);
		for (int p = 0; p < 2; p++) {
			// Pads the output to a multiple of four bytes before each physics record's floats; the
			// record gives density 1 + p and restitution 0.25.
			while (w.toBytes().length % 4 != 0)
				w.writeByte(0);
			w.writeFloat(1 + p);
			w.writeFloat(0.5f);
			w.writeFloat(0.25f);
		}
		w.writeBoolean(true);
		// The race of RaceTest with no cars, embedded as length-prefixed bytes; its track must
		// measure 7707.107.
		Scripts.writeBytes(w, RaceTest.bytes(RaceTest.race()));
		w.writeShort(2);
		// Two particle effects with seven floats each, only the first looping.
		for (int t = 0; t < 2; t++) {
			w.writeString("fx");
			w.writeInt(1);
			for (int f = 0; f < 7; f++)
				w.writeFloat(f);
			w.writeBoolean(t == 0);
			w.writeShort(0);
		}
		// Two key and value pairs that end up in GameConfig.
		w.writeShort(2);
		w.writeString("k1");
		w.writeString("v1");
		w.writeString("k2");
		w.writeString("v2");
		return w.toBytes();
	}

	@Test
	public void everyTableIsReadInOrderAndAssetsAgeAndRelease() {
		// The pack is the test asset pack/pack.bin: two images of 64x32, each with frames
		// frameN0 at (0, 8) and frameN1 at (16, 8), 16x16, the second rotated.
		TestGame.app();
		// A new manager rather than the singleton, so the read starts from empty tables.
		ResourceManager rm = new ResourceManager();
		rm.readResources(new DataInput(database()));
		assertEquals(2f / 800, rm.getScale(1), 0);
		assertTrue(rm.flags[0]);
		assertEquals(7, rm.intProps.get(0).value);
		assertEquals(11, rm.intProps.get(1).get(1));
		assertEquals(Boolean.TRUE, rm.boolProps.get(0).get(1));
		assertEquals(Boolean.FALSE, rm.boolProps.get(1).value);
		assertEquals(-3, rm.getTimer(1));
		assertEquals(2, rm.sprites.length);
		assertEquals("b", rm.getString(1));
		assertEquals("e2", rm.entries[1].name);
		assertEquals(2, rm.sounds.length);
		assertNull(rm.sounds[0]);
		assertEquals(5, rm.effects.length);
		assertEquals(2, rm.textures.length);
		assertEquals("/loading", rm.frameFiles[1]);
		assertArrayEquals(new boolean[] { false, true },
				((EventContext) rm.extras.elementAt(1)).flags);
		assertEquals(2, rm.actions.length);
		assertEquals(3, rm.events[1].target);
		assertArrayEquals(new short[] { 9, 9, 3, 0 }, rm.scripts[1]);
		assertEquals((short) 11, rm.floatProps.get(1).get(1));
		assertEquals((short) 10, rm.stringProps.get(1).get(0));
		assertEquals(1f, ((FloatPair) rm.timerProps.get(1).get(1)).y, 0);
		assertEquals((short) 1, rm.eventProps.get(0).get(1));
		assertEquals(2, rm.listProps.get(1).size);
		assertEquals(41, rm.objects[1].get(0));
		assertEquals(1, rm.objectGroups[1][1].get(1));
		assertEquals(1f, ((AirUnit) rm.vectorLists[1].elementAt(1)).x, 0);
		assertEquals(2, rm.vectorGroups[1].length);
		assertEquals(2f, rm.physics[1].density, 0);
		assertEquals(0.25f, rm.physics[1].restitution, 0);
		assertEquals(2, rm.packImages.length);
		SpriteFrame frame = (SpriteFrame) rm.spriteFrames.get("/frame11.png");
		assertEquals(16, frame.x);
		assertTrue(frame.rotated);
		assertEquals(1 / 64f, rm.packImages[1].invWidth, 0);
		assertEquals(2, rm.particleEffects.length);
		assertFalse(rm.particleEffects[1].looping);
		assertEquals("v2", GameConfig.getInstance().values.get("k2"));
		assertEquals(7707.107f, GameScreen.instance.road.getTrack().getLength(), 0.001f);

		// Image 0 is taken once and then ages through all six ticks, past the limit of 5, while
		// image 1 is taken again at step 3 and is expected to survive releaseExpired.
		Image image0 = rm.takeImage(0);
		Image image1 = rm.takeImage(1);
		Animation anim = rm.takeAnimation(0);
		assertTrue(image0.id != 0 && Animation.running.contains(anim));
		for (int step = 0; step < 6; step++) {
			rm.incrementTimers();
			if (step == 3)
				rm.takeImage(1);
		}
		rm.releaseExpired((short) 5);
		assertEquals(0, image0.id);
		assertTrue(image1.id != 0);
		assertFalse(Animation.running.contains(anim));

		// After script 0 runs, image 1 must also be freed and animation 0 taken again must not
		// both run and leave image 1 loaded.
		rm.takeAnimation(1);
		rm.runScript((short) 0);
		assertFalse(Animation.running.contains(rm.takeAnimation(0)) && image1.id != 0);
		assertEquals(0, image1.id);
		// Sounds release though none has played.
		rm.releaseSounds();
	}
}
