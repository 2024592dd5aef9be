/*
 * Drives particle effects built from EffectRecord through fixed 1/30 s updates. It checks emission
 * timing, particle ageing, shape placement, forces, looping, copying and drawing. Each test starts
 * the app before loading an effect. Particles are read from the first emitter's slots, one slot
 * per shape in the order the shapes were added to the record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
	static final float STEP = 1 / 30f;

	static ParticleList particles(ParticleEffect a, int slot) {
		// The particle list is the sprite field of the slot's holder.
		return ((TextureHolder) ((ParticleEmitter) a.emitters.get(0)).slots.get(slot)).sprite;
	}

	static Particle first(ParticleEffect a, int slot) {
		ParticleList list = particles(a, slot);
		// rewind resets the list's cursor so that next returns the first particle rather than
		// continuing an earlier walk.
		list.rewind();
		return (Particle) list.next();
	}

	/** Emits one particle a step from 0.05 s to 0.15 s, each living 0.3 s at speed 2. */
	static EffectRecord emitting() {
		EffectRecord r = new EffectRecord().point(5, 0);
		r.startTime = 0.05f;
		r.duration = 0.1f;
		r.scaleFactor = 0.5f;
		// At 30 per second and one step of 1/30 s, each step inside the window emits exactly one
		// particle.
		r.settings[17] = new float[] { 0, 30 };
		r.settings[16] = new float[] { 0, 0.3f };
		r.settings[13] = new float[] { 0, 2 };
		return r;
	}

	static void steps(ParticleEffect a, int n) {
		for (int i = 0; i < n; i++)
			a.update(STEP);
	}

	@Test
	public void anEffectEmitsInItsWindowMovesChangesOverLifeAndEnds() {
		TestGame.app();
		EffectRecord r = emitting().gravity(0, -1, 3);
		r.properties[5] = new float[] { 0, 1, 1, 0 };
		r.properties[1] = new float[] { 0, 1, 1, 1, 1, 0, 0, 0 };
		r.properties[0] = new float[] { 0, 1, 1, 0 };
		r.properties[4] = new float[] { 0, 0, 1, 90 };
		r.properties[14] = new float[] { 0, 1, 1, 2 };
		r.looping = false;
		ParticleEffect a = r.load();
		// The first step ends at about 0.033 s, still before the 0.05 s start, so nothing is
		// emitted.
		steps(a, 1);
		assertEquals(0, particles(a, 0).size());
		// The second step reaches about 0.067 s, inside the window, and emits one particle that
		// has already aged one step.
		steps(a, 1);
		assertEquals(1, particles(a, 0).size());
		Particle p = first(a, 0);
		assertEquals(0.3f - STEP, p.life, 0.0001f);
		assertTrue(p.position.x > 5);
		assertTrue(p.velocity.y < 0);
		// Emissions come at about 0.067, 0.1 and 0.133 s. The step ending near 0.167 s is past the
		// 0.15 s window, so the count stays at 3.
		steps(a, 3);
		assertEquals(3, particles(a, 0).size());
		p = first(a, 0);
		assertTrue(p.widthScale < 1);
		assertTrue(p.color.red < 1);
		assertTrue(p.alpha < 1);
		assertTrue(p.rotation > 0);
		assertTrue(p.frameWidth > 1);
		assertEquals(1f, p.height, 0);
		// After 13 steps, about 0.433 s, all three particles have used up their 0.3 s of life, yet
		// the effect is still visible.
		steps(a, 8);
		assertEquals(0, particles(a, 0).size());
		assertTrue(a.visible);
		steps(a, 10);
		assertFalse(a.visible);
		assertTrue(a.finished);

		// copy starts again from time zero, visible and unfinished. Three steps then emit two
		// particles, as in the first run, and reset clears them.
		ParticleEffect fresh = a.copy();
		assertEquals(0f, fresh.currentTime, 0);
		assertTrue(fresh.visible && !fresh.finished);
		steps(fresh, 3);
		assertEquals(2, particles(fresh, 0).size());
		fresh.reset();
		assertEquals(0, particles(fresh, 0).size());
	}

	@Test
	public void aLoopingEffectWrapsAndRestartsItsEmitter() {
		TestGame.app();
		EffectRecord r = emitting();
		// A 5 s life outlasts the whole run, so the particles below can vanish only through the
		// loop's restart, not through ageing.
		r.settings[16] = new float[] { 0, 5 };
		ParticleEffect a = r.load();
		steps(a, 5);
		assertEquals(3, particles(a, 0).size());
		// By step 20, about 0.667 s, the looping effect has wrapped back to time zero and its
		// emitter holds no particles.
		steps(a, 15);
		assertTrue(a.visible);
		assertEquals(0f, a.currentTime, 0);
		assertEquals(0, particles(a, 0).size());

		// In local space the effect's turn carries the new particle's place and heading.
		r.localSpace = true;
		ParticleEffect turned = r.load();
		// Turned 90 degrees, the point shape at (5, 0) emits near (0, 5), and the new particle's
		// velocity lies along +y.
		turned.rotationDeg = 90;
		steps(turned, 2);
		Particle p = first(turned, 0);
		assertEquals(0f, p.velocity.x, 0.0001f);
		assertEquals(1f, p.velocity.y, 0.0001f);
		assertEquals(5f, p.position.y, 0.2f);
	}

	@Test
	public void shapesPlaceTheirParticlesAndForcesApply() {
		TestGame.app();
		EffectRecord r = emitting().drag(5);
		// Five shapes each emitting three particles make 15, more than the default capacity of 10.
		r.capacity = 20;
		// These four shapes fill slots 1 to 4, after the point in slot 0. Type 4 writes its field
		// count divided by three, so its six floats form two triples.
		r.shape(1, 0, 0, 0, 10, 0, 0);
		r.shape(2, 3, 10, 20, 100, 60, 0);
		r.shape(3, 0, 0, 0, 4, 4, 0);
		r.shape(4, 1, 0, 0, 0, 7, 0, 0, 7, 0);
		ParticleEffect a = r.load();
		steps(a, 5);
		for (int slot = 0; slot < 5; slot++)
			assertEquals("shape " + slot, 3, particles(a, slot).size());
		// Drag of 5 brings the first particle's speed scale below the keyed speed of 2.
		assertTrue(first(a, 0).speedScale < 2);
		Particle line = first(a, 1);
		assertEquals(0f, line.position.y, 0.01f);
		assertTrue(line.position.x >= 0 && line.position.x <= 11);
		ParticleList rect = particles(a, 2);
		for (rect.rewind(); rect.hasNext();) {
			Vec3 at = ((Particle) rect.next()).position;
			// The bounds allow about two units past the 100x60 rectangle at (10, 20) for movement
			// during the steps.
			assertTrue("x " + at.x, at.x >= 10 && at.x <= 112);
			assertTrue("y " + at.y, at.y >= 20 && at.y <= 82);
		}
		Particle circle = first(a, 3);
		assertEquals(4f, circle.position.length(), 0.5f);
		assertEquals(7f, first(a, 4).position.y, 1.5f);
	}

	@Test
	public void drawingGivesOneQuadPerParticleFromItsCell() {
		TestGame.app();
		EffectRecord r = emitting();
		r.settings[1] = new float[] { 0, 1, 0, 0.5f };
		r.properties[1] = new float[] { 0, 1, 1, 1, 1, 0, 0, 0 };
		ParticleEffect a = r.load();
		steps(a, 3);
		// Rendering goes through the device's render context. Clearing the recorded GL calls first
		// leaves only this render's calls to search.
		Painter painter = (Painter) GraphicsDevice.getInstance().createRenderContext();
		GLState gl = Graphics.getState();
		gl.calls.clear();
		a.render(painter);
		int texture = ((ParticleEmitter) a.emitters.get(0)).system.getSpriteSheet().texture.id;
		// Particles are emitted at steps 2 and 3, so a single draw of the sheet texture carries 2
		// quads.
		assertTrue(gl.calls.toString(), gl.calls.contains("draw " + texture + " 2 at "
				+ gl.lastQuads[0] + "," + gl.lastQuads[1]));
		// The sheet's size is the state's view; the device's viewport stays the surface's.
		Viewport view = painter.getState().getViewport();
		assertEquals("64x32", view.getWidth() + "x" + view.getHeight());
		assertFalse(gl.calls.toString().contains("viewport"));
		Particle p = first(a, 0);
		float[] quad = gl.lastQuads;
		// Two updates old, it shows frame 2: column 0, row 1 of the 2x2 sheet.
		assertEquals(2, p.frameIndex);
		// Each vertex takes six floats, with u and v at offsets 3 and 4 and the packed colour at
		// 5. Vertices 0 and 2 are opposite corners, spanning u from 0 to 0.5 and v from 0.5 to 1.
		assertEquals(0f, quad[3], 0.0001f);
		assertEquals(0.5f, quad[4], 0.0001f);
		assertEquals(0.5f, quad[15], 0.0001f);
		assertEquals(1f, quad[16], 0.0001f);
		// The colour drawn is the particle's colour over life, not the one it was born with.
		assertTrue(p.color.red < p.startColor.red);
		// The expected bits take the colour's int form with the top byte set to all ones and the
		// lowest bit of that byte cleared.
		assertEquals((0xFF000000 | p.color.toIntBits()) & 0xFEFFFFFF,
				Float.floatToRawIntBits(quad[5]));
		assertEquals(p.position.x, (quad[0] + quad[12]) / 2, 0.01f);
		// The quad's centre sits at the particle's x but at minus its y.
		assertEquals(-p.position.y, (quad[1] + quad[13]) / 2, 0.01f);
		Vec3 probe = new Vec3(1, 2, 3);
		// After render, the painter's matrix leaves the x and y of a probe point unchanged.
		painter.matrix.transformPoint(probe, probe);
		assertEquals(1f, probe.x, 0);
		assertEquals(2f, probe.y, 0);
	}
}
