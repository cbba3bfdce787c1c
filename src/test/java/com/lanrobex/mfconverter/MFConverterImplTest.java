package com.lanrobex.mfconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Metafiles written record by record, converted through MFConverterImpl and checked by pixels.
 * Colours in records are COLORREFs: 0x00BBGGRR.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MFConverterImplTest {

	private static final int RED = 0x0000FF, GREEN = 0x00FF00, BLUE = 0xFF0000, BLACK = 0;

	/** Little-endian record writer. */
	private static class Out {
		final ByteBuffer b = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);

		Out i(int... v) {
			for (int x : v)
				b.putInt(x);
			return this;
		}

		Out s(int... v) {
			for (int x : v)
				b.putShort((short) x);
			return this;
		}

		Out f(float... v) {
			for (float x : v)
				b.putFloat(x);
			return this;
		}

		Out bytes(byte[] v) {
			b.put(v);
			return this;
		}

		byte[] get() {
			byte[] r = new byte[b.position()];
			System.arraycopy(b.array(), 0, r, 0, r.length);
			return r;
		}
	}

	/** EMF: records are added as type and body; bytes() puts the header before and EOF after. */
	private static class Emf {
		final ByteArrayOutputStream recs = new ByteArrayOutputStream();
		int count;
		/** The frame in device pixels; null takes the bounds. */
		int[] frame;

		Emf rec(int type, Out body) {
			byte[] d = body.get();
			recs.write(new Out().i(type, 8 + d.length).get(), 0, 8);
			recs.write(d, 0, d.length);
			count++;
			return this;
		}

		Emf rec(int type, int... dwords) {
			return rec(type, new Out().i(dwords));
		}

		byte[] bytes(int l, int t, int r, int bottom) {
			rec(14, 0, 16, 20); // EOF
			byte[] body = recs.toByteArray();
			int[] f = frame != null ? frame : new int[] { l, t, r, bottom };
			// the frame in .01 mm: the reference device has 1024 x 768 pixels on 320 x 240 mm
			Out h = new Out().i(1, 88, l, t, r, bottom, f[0] * 3125 / 100, f[1] * 3125 / 100, f[2] * 3125 / 100,
					f[3] * 3125 / 100, 0x464D4520, 0x10000,
					88 + body.length, count + 1).s(4, 0).i(0, 0, 0, 1024, 768, 320, 240);
			return new Out().bytes(h.get()).bytes(body).get();
		}
	}

	/** WMF: records are added as function and 16-bit body words. */
	private static class Wmf {
		final Out recs = new Out();

		Wmf rec(int function, Out body) {
			byte[] d = body.get();
			recs.i(3 + d.length / 2).s(function).bytes(d);
			return this;
		}

		Wmf rec(int function, int... words) {
			return rec(function, new Out().s(words));
		}

		/** A placeable header when bounds are given, else the standard header alone. */
		byte[] bytes(int[] bounds) {
			rec(0);
			Out o = new Out();
			if (bounds != null) {
				o.i(0x9AC6CDD7).s(0, bounds[0], bounds[1], bounds[2], bounds[3], 1440).i(0).s(0);
			}
			byte[] body = recs.get();
			o.s(1, 9, 0x300).i(9 + body.length / 2).s(2).i(20).s(0).bytes(body);
			return o.get();
		}
	}

	/** A 2x2 DIB of 24 bits, rows bottom-up: red green / blue white. */
	private static byte[] dib() {
		return new Out().i(40, 2, 2).s(1, 24).i(0, 16, 0, 0, 0, 0).bytes(new byte[] { 0, 0, (byte) 255, 0,
				(byte) 255, 0, 0, 0, (byte) 255, 0, 0, (byte) 255, (byte) 255, (byte) 255, 0, 0 }).get();
	}

	private static byte[] utf16(String s) {
		return s.getBytes(Charset.forName("UTF-16LE"));
	}

	private static Bitmap convert(byte[] file, int w, int h) throws Exception {
		return new MFConverterImpl(new ByteArrayInputStream(file)).getBitmap(w, h, new SimpleUserDataImpl(160));
	}

	private static void assertColor(Bitmap b, int x, int y, int expected) {
		assertEquals("pixel " + x + "," + y, Integer.toHexString(expected), Integer.toHexString(b.getPixel(x, y)));
	}

	/** Number of pixels in the box whose colour is close to c. */
	private static int count(Bitmap b, int l, int t, int r, int bottom, int c) {
		int n = 0;
		for (int y = t; y < bottom; y++)
			for (int x = l; x < r; x++) {
				int p = b.getPixel(x, y);
				if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(c)) < 60
						&& Math.abs(Color.green(p) - Color.green(c)) < 60 && Math.abs(Color.blue(p) - Color.blue(c)) < 60)
					n++;
			}
		return n;
	}

	@Test
	public void emfDrawsShapesArcTextAndClipsBetweenSaveAndRestore() throws Exception {
		Emf emf = new Emf();
		emf.rec(38, 1, 0, 3, 0, RED) // CreatePen 1: solid, width 3
				.rec(39, 2, 0, BLUE, 0) // CreateBrushIndirect 2: solid
				.rec(37, 1).rec(37, 2) // SelectObject
				.rec(43, 5, 5, 30, 30) // Rectangle
				.rec(37, 0x80000008) // NULL_PEN
				.rec(42, 35, 5, 65, 35) // Ellipse
				// PolyPolygon16: a square with a square hole (alternate fill)
				.rec(91, new Out().i(70, 5, 95, 30, 2, 8, 4, 4).s(70, 5, 95, 5, 95, 30, 70, 30, 77, 12, 88, 12, 88, 23, 77, 23))
				.rec(38, 3, 0, 2, 0, BLACK).rec(37, 3)
				// Arc on the ellipse centred at (25,60), radius 20, from angle 0 to the top
				.rec(45, 5, 40, 45, 80, 45, 60, 25, 40)
				.rec(37, 0x80000008)
				.rec(33) // SaveDC
				.rec(30, 50, 40, 75, 100) // IntersectClipRect
				.rec(43, 50, 40, 100, 65)
				.rec(34, -1) // RestoreDC
				.rec(43, 80, 70, 95, 95);
		// font 4, 16 units high, bold; green text on the baseline
		Out font = new Out().i(4, -16, 0, 0, 0, 700).i(0, 0).bytes(new byte[64]);
		byte[] text = utf16("WW");
		emf.rec(82, font).rec(37, 4).rec(24, GREEN).rec(22, 24)
				.rec(84, new Out().i(0, 0, 100, 100, 1, 0, 0, 10, 97, 2, 76, 0, 0, 0, 100, 100, 80).bytes(text).i(14, 14));

		MFConverterImpl converter = new MFConverterImpl(new ByteArrayInputStream(emf.bytes(0, 0, 100, 100)));
		assertEquals(new Rect(0, 0, 100, 100), converter.getSize());
		Bitmap b = converter.getBitmap(100, 100, new SimpleUserDataImpl(160));

		assertColor(b, 17, 17, Color.BLUE); // rectangle fill
		assertColor(b, 5, 17, Color.RED); // its outline
		assertColor(b, 50, 20, Color.BLUE); // ellipse
		assertColor(b, 36, 6, 0); // outside the ellipse
		assertColor(b, 73, 17, Color.BLUE); // polypolygon ring
		assertColor(b, 82, 17, 0); // its hole
		assertTrue("arc from 0 up to -90 degrees", count(b, 37, 44, 42, 49, Color.BLACK) > 0);
		assertEquals("no arc below the centre", 0, count(b, 36, 71, 42, 77, Color.BLACK));
		assertColor(b, 60, 50, Color.BLUE); // inside the clip
		assertColor(b, 85, 50, 0); // clipped away
		assertColor(b, 87, 82, Color.BLUE); // clip gone after RestoreDC
		assertTrue("text", count(b, 10, 82, 40, 98, Color.GREEN) > 10);
	}

	@Test
	public void clipIsResetOnCanvasesOfAppsTargetingApi28AndLater() throws Exception {
		// such canvases refuse Region.Op.REPLACE
		Field compat = Canvas.class.getDeclaredField("sCompatibilityVersion");
		compat.setAccessible(true);
		Object old = compat.get(null);
		compat.set(null, 35);
		try {
			Emf emf = new Emf().rec(39, 1, 0, BLUE, 0).rec(37, 1).rec(37, 0x80000008)
					.rec(33).rec(30, 0, 0, 50, 100).rec(43, 0, 0, 100, 100) // SaveDC, clip, Rectangle
					.rec(34, -1).rec(43, 60, 0, 100, 100); // RestoreDC, Rectangle
			Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
			assertColor(b, 25, 50, Color.BLUE);
			assertColor(b, 55, 50, 0);
			assertColor(b, 80, 50, Color.BLUE);
		} finally {
			compat.set(null, old);
		}
	}

	@Test
	public void ellipseAndChordFillDoesNotCoverTheInnerHalfOfTheirOutline() throws Exception {
		Emf emf = new Emf().rec(38, 1, 0, 8, 0, RED).rec(39, 2, 0, BLUE, 0).rec(37, 1).rec(37, 2)
				.rec(42, 5, 5, 45, 45) // Ellipse
				.rec(46, 55, 5, 95, 45, 95, 25, 55, 25); // Chord, its straight side along y = 25
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 8, 25, Color.RED); // 3 pixels inside the ellipse, under its pen
		assertColor(b, 25, 25, Color.BLUE);
		assertColor(b, 75, 22, Color.RED); // both sides of the chord line lie under the pen
		assertColor(b, 75, 28, Color.RED);
	}

	@Test
	public void emfIsPlacedInItsFrameNotStretchedOverItsBounds() throws Exception {
		Emf emf = new Emf().rec(39, 1, 0, BLUE, 0).rec(37, 1).rec(37, 0x80000008).rec(43, 10, 10, 50, 50);
		emf.frame = new int[] { 0, 0, 100, 100 };
		MFConverterImpl converter = new MFConverterImpl(new ByteArrayInputStream(emf.bytes(10, 10, 50, 50)));
		assertEquals(new Rect(0, 0, 100, 100), converter.getSize());
		Bitmap b = converter.getBitmap(100, 100, new SimpleUserDataImpl(160));
		assertColor(b, 30, 30, Color.BLUE);
		assertColor(b, 70, 70, 0);
	}

	@Test
	public void emfWorldTransformTurnsAsTheXFormSays() throws Exception {
		// x' = M11 x + M21 y + Dx, y' = M12 x + M22 y + Dy: a quarter turn, then 50 to the right
		Emf emf = new Emf().rec(39, 1, 0, BLUE, 0).rec(37, 1).rec(37, 0x80000008)
				.rec(35, new Out().f(0, 1, -1, 0, 50, 0))
				.rec(43, 10, 0, 40, 10); // becomes x 40..50, y 10..40
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 45, 25, Color.BLUE);
		assertColor(b, 55, 25, 0);
	}

	@Test
	public void hatchedBrushFillsWithItsLinesOnly() throws Exception {
		Emf emf = new Emf().rec(39, 1, 2, RED, 4).rec(37, 1).rec(37, 0x80000008) // HS_CROSS
				.rec(43, 0, 0, 100, 100);
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 16, 5, Color.RED); // on a vertical line of the 8-pixel grid
		assertColor(b, 5, 16, Color.RED); // on a horizontal one
		assertColor(b, 5, 5, 0);
	}

	@Test
	public void bitBltWithAnUnnamedRopAndNoBitmapIsSkipped() throws Exception {
		Emf emf = new Emf().rec(76, new Out().i(0, 0, 50, 50, 0, 0, 50, 50, 0x00B8074A, 0, 0)
				.f(1, 0, 0, 1, 0, 0).i(0, 0, 0, 0, 0, 0))
				.rec(39, 1, 0, BLUE, 0).rec(37, 1).rec(37, 0x80000008).rec(43, 60, 60, 100, 100);
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 25, 25, 0);
		assertColor(b, 80, 80, Color.BLUE);
	}

	@Test
	public void bitBltBlacknessFillsTheAreaWithoutABitmap() throws Exception {
		// BLACKNESS is the one named operation whose full code, 0x42, is below 0x100
		Emf emf = new Emf().rec(76, new Out().i(0, 0, 50, 50, 0, 0, 50, 50, 0x00000042, 0, 0)
				.f(1, 0, 0, 1, 0, 0).i(0, 0, 0, 0, 0, 0));
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 25, 25, Color.BLACK);
		assertColor(b, 75, 75, 0);
	}

	@Test
	public void srcInvertXorsTheBitmapWithWhatIsBelow() throws Exception {
		Emf emf = new Emf().rec(39, 1, 0, BLUE, 0).rec(37, 1).rec(37, 0x80000008).rec(43, 0, 0, 100, 100)
				.rec(81, new Out().i(0, 0, 100, 100, 0, 0, 0, 0, 2, 2, 80, 40, 120, 16, 0, 0x00660046, 100, 100)
						.bytes(dib()));
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 10, 90, Color.MAGENTA); // red on blue
		assertColor(b, 90, 10, Color.YELLOW); // white on blue
	}

	@Test
	public void beginPathKeepsTheClip() throws Exception {
		Emf emf = new Emf().rec(39, 1, 0, BLUE, 0).rec(37, 1).rec(37, 0x80000008)
				.rec(30, 0, 0, 50, 100) // IntersectClipRect
				.rec(59).rec(60) // BeginPath, EndPath
				.rec(43, 0, 0, 100, 100);
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 25, 50, Color.BLUE);
		assertColor(b, 75, 50, 0);
	}

	@Test
	public void brushColourComesBackWhenTheMixModeReturnsToCopyPen() throws Exception {
		Emf emf = new Emf().rec(39, 1, 0, BLUE, 0).rec(37, 1).rec(37, 0x80000008)
				.rec(20, 1).rec(43, 0, 0, 50, 100) // SetROP2 R2_BLACK, Rectangle
				.rec(20, 13).rec(43, 50, 0, 100, 100); // SetROP2 R2_COPYPEN, Rectangle
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 25, 50, Color.BLACK);
		assertColor(b, 75, 50, Color.BLUE);
	}

	@Test
	public void hatchedFillUnderOnePixelWideDoesNotStopThePlayback() throws Exception {
		Emf emf = new Emf().rec(39, 1, 2, RED, 4).rec(37, 1).rec(37, 0x80000008)
				.rec(43, 100, 100, 104, 900) // 0.4 pixels wide
				.rec(39, 2, 0, BLUE, 0).rec(37, 2).rec(43, 500, 500, 1000, 1000);
		Bitmap b = convert(emf.bytes(0, 0, 1000, 1000), 100, 100);
		assertColor(b, 75, 75, Color.BLUE);
	}

	@Test
	public void bitmapArrivingInSmallPiecesIsReadWhole() throws Exception {
		// 32 x 32 red pixels of 24 bits: 3072 bytes of rows
		byte[] rows = new byte[32 * 32 * 3];
		for (int i = 2; i < rows.length; i += 3)
			rows[i] = (byte) 255;
		byte[] dib = new Out().i(40, 32, 32).s(1, 24).i(0, rows.length, 0, 0, 0, 0).bytes(rows).get();
		Emf emf = new Emf().rec(81, new Out().i(0, 0, 100, 100, 0, 0, 0, 0, 32, 32, 80, 40, 120, rows.length, 0,
				0x00CC0020, 100, 100).bytes(dib));
		// a stream that, like a network one, gives at most 1000 bytes a call and tells nothing in advance
		InputStream in = new FilterInputStream(new ByteArrayInputStream(emf.bytes(0, 0, 100, 100))) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 1000));
			}

			@Override
			public int available() {
				return 0;
			}
		};
		Bitmap b = new MFConverterImpl(in).getBitmap(100, 100, new SimpleUserDataImpl(160));
		assertColor(b, 50, 50, Color.RED);
	}

	@Test
	public void paletteDibWithoutAColourCountTakesTheFullPalette() throws Exception {
		// 2 x 2 pixels of 1 bit, biClrUsed 0: two palette entries (0x00RRGGBB), red and blue; rows bottom-up
		byte[] dib = new Out().i(40, 2, 2).s(1, 1).i(0, 8, 0, 0, 0, 0).i(0xFF0000, 0x0000FF).i(0x40, 0x80).get();
		Emf emf = new Emf().rec(81, new Out().i(0, 0, 100, 100, 0, 0, 0, 0, 2, 2, 80, 48, 128, 8, 0, 0x00CC0020, 100, 100)
				.bytes(dib));
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 10, 90, Color.RED);
		assertColor(b, 90, 90, Color.BLUE);
		assertColor(b, 10, 10, Color.BLUE);
	}

	@Test
	public void emfStretchDIBitsDrawsTheBitmapScaled() throws Exception {
		Emf emf = new Emf().rec(81, new Out().i(0, 0, 100, 100, 0, 0, 0, 0, 2, 2, 80, 40, 120, 16, 0, 0x00CC0020, 100, 100)
				.bytes(dib()));
		Bitmap b = convert(emf.bytes(0, 0, 100, 100), 100, 100);
		assertColor(b, 10, 10, Color.BLUE);
		assertColor(b, 90, 10, Color.WHITE);
		assertColor(b, 10, 90, Color.RED);
		assertColor(b, 90, 90, Color.GREEN);
	}

	@Test
	public void placeableWmfDrawsObjectsFromTheTableAndText() throws Exception {
		Wmf wmf = new Wmf();
		wmf.rec(523, 0, 0).rec(524, 1000, 1000) // SetWindowOrg, SetWindowExt (y, x)
				.rec(762, new Out().s(5, 0, 0).i(0)) // CreatePenIndirect: null pen -> slot 0
				.rec(764, new Out().s(0).i(RED).s(0)) // CreateBrushIndirect -> slot 1
				.rec(301, 0).rec(301, 1)
				.rec(1051, 400, 400, 100, 100) // Rectangle (bottom, right, top, left)
				.rec(804, 3, 500, 100, 900, 100, 700, 400) // Polygon
				.rec(496, 1) // DeleteObject frees slot 1 ...
				.rec(764, new Out().s(0).i(GREEN).s(0)) // ... which the next object takes
				.rec(301, 1)
				.rec(1048, 900, 400, 600, 100) // Ellipse
				.rec(763, new Out().s(-150, 0, 0, 0, 700).bytes(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 }))
				.rec(301, 2).rec(521, new Out().i(BLUE))
				.rec(1313, new Out().s(2).bytes("WW".getBytes("US-ASCII")).s(600, 500)); // TextOut
		MFConverterImpl converter = new MFConverterImpl(new ByteArrayInputStream(wmf.bytes(new int[] { 0, 0, 1000, 1000 })));
		assertEquals(new Rect(0, 0, 1000, 1000), converter.getSize());
		Bitmap b = converter.getBitmap(100, 100, new SimpleUserDataImpl(160));

		assertColor(b, 25, 25, Color.RED);
		assertColor(b, 70, 15, Color.RED);
		assertColor(b, 55, 35, 0); // beside the triangle
		assertColor(b, 25, 75, Color.GREEN);
		assertColor(b, 11, 61, 0); // outside the ellipse
		assertTrue("text", count(b, 50, 58, 80, 76, Color.BLUE) > 10);
	}

	@Test
	public void wmfWithoutPlaceableHeaderMapsTheWindowOntoTheBitmap() throws Exception {
		Wmf wmf = new Wmf();
		wmf.rec(523, 100, 100).rec(524, 200, 200) // window (100,100) 200 x 200
				.rec(764, new Out().s(0).i(BLUE).s(0)).rec(301, 0)
				.rec(804, 4, 150, 150, 250, 150, 250, 250, 150, 250)
				// DibStretchBlt of the 2x2 bitmap into (270,270) 30 x 30
				.rec(2881, new Out().i(0x00CC0020).s(2, 2, 0, 0, 30, 30, 270, 270).bytes(dib()));
		MFConverterImpl converter = new MFConverterImpl(new ByteArrayInputStream(wmf.bytes(null)));
		assertEquals(0, converter.getSize().width());
		Bitmap b = converter.getBitmap(100, 100, new SimpleUserDataImpl(160));
		assertColor(b, 50, 50, Color.BLUE);
		assertColor(b, 30, 30, Color.BLUE);
		assertColor(b, 20, 20, 0);
		assertColor(b, 80, 80, 0);
		assertColor(b, 87, 87, Color.BLUE);
		assertColor(b, 98, 98, Color.GREEN);
	}

	@Test
	public void wmfRectangleAtNegativeCoordinatesIsDrawnThere() throws Exception {
		Wmf wmf = new Wmf();
		wmf.rec(523, -100, -100).rec(524, 200, 200) // window (-100,-100) 200 x 200
				.rec(764, new Out().s(0).i(BLUE).s(0)).rec(301, 0)
				.rec(1051, 0, 0, -100, -100); // Rectangle (bottom, right, top, left)
		Bitmap b = convert(wmf.bytes(null), 100, 100);
		assertColor(b, 25, 25, Color.BLUE);
		assertColor(b, 75, 75, 0);
	}

	@Test
	public void wmfRoundRectCornersAreHalfTheEllipse() throws Exception {
		Wmf wmf = new Wmf();
		wmf.rec(523, 0, 0).rec(524, 100, 100).rec(764, new Out().s(0).i(BLUE).s(0)).rec(301, 0)
				.rec(1564, 40, 40, 100, 100, 0, 0); // RoundRect: corner ellipse 40 x 40, so radius 20
		Bitmap b = convert(wmf.bytes(new int[] { 0, 0, 100, 100 }), 100, 100);
		assertColor(b, 9, 9, Color.BLUE);
		assertColor(b, 3, 3, 0);
	}

	@Test
	public void wmfRoundRectIsOutlinedWithThePen() throws Exception {
		Wmf wmf = new Wmf();
		wmf.rec(523, 0, 0).rec(524, 100, 100)
				.rec(762, new Out().s(0, 10, 0).i(RED)).rec(301, 0) // CreatePenIndirect: solid, 10 wide
				.rec(764, new Out().s(0).i(BLUE).s(0)).rec(301, 1)
				.rec(1564, 20, 20, 90, 90, 10, 10); // RoundRect
		Bitmap b = convert(wmf.bytes(new int[] { 0, 0, 100, 100 }), 100, 100);
		assertColor(b, 50, 50, Color.BLUE);
		assertColor(b, 50, 10, Color.RED);
	}

	@Test
	public void truncatedWmfShowsTheRecordsBeforeTheCut() throws Exception {
		Wmf wmf = new Wmf();
		wmf.rec(523, 0, 0).rec(524, 100, 100).rec(764, new Out().s(0).i(BLUE).s(0)).rec(301, 0)
				.rec(1051, 50, 50, 10, 10) // Rectangle
				.rec(1051, 90, 90, 60, 60);
		byte[] file = wmf.bytes(new int[] { 0, 0, 100, 100 });
		// cut inside the second rectangle; no EOF record follows
		Bitmap b = convert(Arrays.copyOf(file, file.length - 10), 100, 100);
		assertColor(b, 30, 30, Color.BLUE);
		assertColor(b, 75, 75, 0);
	}

	@Test
	public void emfWithoutSignatureIsCorrupt() throws Exception {
		byte[] file = new Emf().bytes(0, 0, 10, 10);
		file[40] = 'X';
		try {
			new MFConverterImpl(new ByteArrayInputStream(file));
			fail();
		} catch (MetaFileCorruptException expected) {
		}
	}

	@Test
	public void emfWithoutRecordsGivesAnEmptyPictureOfItsOwnSize() throws Exception {
		byte[] headerOnly = Arrays.copyOf(new Emf().bytes(0, 0, 20, 10), 88);
		Bitmap b = convert(headerOnly, 0, 0);
		assertEquals(20, b.getWidth());
		assertEquals(10, b.getHeight());
		assertColor(b, 5, 5, 0);
	}
}
