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
		ScreenScaler.setScreenSize(960, 640);
		ScreenScaler.computeScale();
		assertEquals(0, ScreenScaler.mode);
		assertEquals(2f, ScreenScaler.widthRatio, 0);

		ScreenScaler.setScreenSize(480, 400);
		ScreenScaler.computeScale();
		assertEquals(1, ScreenScaler.mode);
		assertEquals(40f, ScreenScaler.gap, 0);
		assertEquals(1.25f, ScreenScaler.getScaleY(), 0);
		assertEquals(12.5f, ScreenScaler.mapPoint(10, 50).y, 0);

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
	public void fontsDrawTheirGlyphsFromCellsOfTheFontTexture() {
		TestGame.app();
		assertEquals(18, Effect.create(0).glyphSize());
		assertEquals(26, Effect.create(2).glyphSize());
		BitmapFont font = (BitmapFont) Effect.create(1);
		font.prepare();
		assertEquals(22, font.glyphSize());
		assertEquals(512, font.fontTexture.getWidth());
		assertEquals((int) font.paint.measureText("AB"), font.stringWidth("AB"));

		Painter painter = (Painter) GraphicsDevice.getInstance().createRenderContext();
		GLState gl = Graphics.getState();
		gl.calls.clear();
		font.drawString(painter, "ABA", 10, 20);
		painter.endDraw();
		int id = font.fontTexture.id;
		assertTrue(gl.lastFrame.contains("upload " + id + " 0,0 22x22"));
		assertTrue(gl.lastFrame.contains("upload " + id + " 22,0 22x22"));
		assertEquals(2, count(gl.lastFrame, "upload " + id));
		// Each glyph is drawn with the renderer's state, one quad each, advancing by its width.
		assertEquals(3, count(gl.lastFrame, "draw " + id + " 1"));
		assertTrue(gl.lastFrame.contains("draw " + id + " 1 at " + (10f + font.charWidth('A'))
				+ ",42.0"));
		GlyphEntry b = (GlyphEntry) font.glyphCache.get(Character.valueOf('B'));
		assertEquals(22, b.x);
		assertEquals(font.charWidth('B'), b.width);

		for (char c = 'a'; c < 'a' + 22; c++)
			font.drawChar(painter, c, 0, 0);
		GlyphEntry wrapped = (GlyphEntry) font.glyphCache.get(Character.valueOf('v'));
		assertEquals(0, wrapped.x);
		assertEquals(22, wrapped.y);
	}

	static int count(java.util.List<String> calls, String prefix) {
		int n = 0;
		for (String call : calls)
			if (call.startsWith(prefix))
				n++;
		return n;
	}
}
