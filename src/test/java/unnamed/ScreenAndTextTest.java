/*
 * Checks how ScreenScaler fits a 480 by 320 design into screens of three shapes, the scissor box
 * the renderer sets in each, that a drawn effect's viewport does not reach the surface's frames,
 * and how BitmapFont caches glyphs in cells of its font texture. The count helper tallies recorded
 * GL calls by prefix in the frame log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenAndTextTest {

	@Test
	public void screenFitsTheDesignInThreeModes() {
		TestGame.app();
		// 960 by 640 is exactly twice 480 by 320, so mode 0 scales by 2 with no gap.
		ScreenScaler.setScreenSize(960, 640);
		ScreenScaler.computeScale();
		assertEquals(0, ScreenScaler.mode);
		assertEquals(2f, ScreenScaler.widthRatio, 0);

		// Taller than the design: 400 / 320 gives the scale 1.25, the spare 80 rows leave a gap of
		// 40 above and below, and point y 50 maps to (50 - 40) * 1.25 = 12.5.
		ScreenScaler.setScreenSize(480, 400);
		ScreenScaler.computeScale();
		assertEquals(1, ScreenScaler.mode);
		assertEquals(40f, ScreenScaler.gap, 0);
		assertEquals(1.25f, ScreenScaler.getScaleY(), 0);
		assertEquals(12.5f, ScreenScaler.mapPoint(10, 50).y, 0);

		// Wider than the design: 480 / 320 gives 1.5, so the world is 720 wide and the 80 spare
		// columns leave a gap of 40 each side; adjustPoint turns x 100 into 100 * (800 / 480) /
		// 1.5 - 40 / 1.5.
		ScreenScaler.setScreenSize(800, 480);
		ScreenScaler.computeScale();
		assertEquals(2, ScreenScaler.mode);
		assertEquals(40f, ScreenScaler.gap, 0);
		assertEquals(1.5f, ScreenScaler.heightRatio, 0);
		Vec2 p = new Vec2(100, 10);
		ScreenScaler.adjustPoint(p);
		assertEquals(100 * (5f / 3 / 1.5f) - 40 / 1.5f, p.x, 0.001f);
	}

	@Test
	public void theFrameClipsToTheLetterboxedWorldInEachMode() {
		TestGame.app();
		// Each row is a surface width and height, then the expected scissor x, y, width and
		// height.
		int[][] modes = { { 800, 480, 40, 0, 720, 480 }, { 960, 640, 0, 0, 960, 640 },
				{ 480, 400, 0, 40, 480, 320 } };
		for (int[] m : modes) {
			GameSurfaceView.renderer.onSurfaceChanged(null, m[0], m[1]);
			TestGame.frame(20);
			assertTrue(Graphics.getState().lastFrame.contains("scissor " + m[2] + "," + m[3] + " "
					+ m[4] + "x" + m[5]));
		}
		// Returns the surface to 800 by 480.
		GameSurfaceView.renderer.onSurfaceChanged(null, 800, 480);
	}

	@Test
	public void anEffectKeepsItsViewOffTheSurfaceViewport() {
		TestGame.app();
		GLState gl = Graphics.getState();
		Painter painter = ((GameCore) GameSurfaceView.renderer).painter;
		int effects = 0;
		for (int i = 0; i < 4; i++) {
			TestGame.frame(20);
			effects += count(gl.lastFrame, "wrap");
			// Every viewport call in each frame must be the full 800 by 480 surface.
			assertEquals(count(gl.lastFrame, "viewport"),
					count(gl.lastFrame, "viewport 0,0 800x480"));
		}
		// The race's effect drew with its sprite sheet's view, and the frames kept the surface.
		assertTrue(effects > 0);
		assertEquals(64, painter.getState().getViewport().getWidth());
	}

	@Test
	public void fontsDrawTheirGlyphsFromCellsOfTheFontTexture() {
		TestGame.app();
		// Fonts 0, 2 and 1 must have glyph sizes of 18, 26 and 22.
		assertEquals(18, Effect.create(0).glyphSize());
		assertEquals(26, Effect.create(2).glyphSize());
		BitmapFont font = (BitmapFont) Effect.create(1);
		font.prepare();
		assertEquals(22, font.glyphSize());
		assertEquals(512, font.fontTexture.getWidth());
		assertEquals((int) font.paint.measureText("AB"), font.stringWidth("AB"));

		Painter painter = (Painter) GraphicsDevice.getInstance().createRenderContext();
		GLState gl = Graphics.getState();
		// Clears the recorded calls so the frame holds only this string's draw.
		gl.calls.clear();
		font.drawString(painter, "ABA", 10, 20);
		painter.endDraw();
		int id = font.fontTexture.id;
		// "ABA" must upload only two 22 by 22 cells, A at x 0 and B at x 22; the second A reuses
		// its cached cell.
		assertTrue(gl.lastFrame.contains("upload " + id + " 0,0 22x22"));
		assertTrue(gl.lastFrame.contains("upload " + id + " 22,0 22x22"));
		assertEquals(2, count(gl.lastFrame, "upload " + id));
		// Each glyph is drawn with the renderer's state, one quad each, advancing by its width.
		assertEquals(3, count(gl.lastFrame, "draw " + id + " 1"));
		// The second glyph is drawn at x 10 plus A's width; its y of 42 is 20 plus the 22-pixel
		// glyph size.
		assertTrue(gl.lastFrame.contains("draw " + id + " 1 at " + (10f + font.charWidth('A'))
				+ ",42.0"));
		GlyphEntry b = (GlyphEntry) font.glyphCache.get(Character.valueOf('B'));
		assertEquals(22, b.x);
		assertEquals(font.charWidth('B'), b.width);

		// The 512-wide texture holds 23 cells of 22 per row; A, B and 'a' to 'u' fill those 23, so
		// 'v' wraps to x 0 on the next row at y 22.
		for (char c = 'a'; c < 'a' + 22; c++)
			font.drawChar(painter, c, 0, 0);
		GlyphEntry wrapped = (GlyphEntry) font.glyphCache.get(Character.valueOf('v'));
		assertEquals(0, wrapped.x);
		assertEquals(22, wrapped.y);
	}

	/**
	 * Counts the calls that start with the prefix.
	 */
	static int count(java.util.List<String> calls, String prefix) {
		int n = 0;
		for (String call : calls)
			if (call.startsWith(prefix))
				n++;
		return n;
	}
}
