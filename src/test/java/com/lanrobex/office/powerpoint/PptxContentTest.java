package com.lanrobex.office.powerpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PresentationController;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * content.pptx from DocumentViewFactory, printed: slide 1 a 2x2 table (green and yellow cells,
 * black borders) beside a red freeform arrow head, slide 2 a column chart (series S1 red 4/6/8,
 * S2 blue 2/3/5, black axes, legend on the right) beside a rectangle filled by its style, slide 3 a
 * pie chart (its first slice green) and a line chart of the same data, neither naming a chart style.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PptxContentTest {
	private static final int W = 640, H = 360;

	private PresentationController controller;

	@Before
	public void open() throws Exception {
		controller = load(PresentationViewTest.resource("content.pptx"));
	}

	/** Loads content.pptx (or a variant of it, also of three slides) from DocumentViewFactory. */
	static PresentationController load(File file) throws Exception {
		DocumentView view = DocumentViewFactory.newPresentationView(RuntimeEnvironment.getApplication());
		PresentationController controller = (PresentationController) view.getController();
		controller.checkEncrypted(file);
		final boolean[] loaded = { false };
		controller.loadFile(null, new LoadListener() {
			public void onProgressChanged(int progress) {
			}

			public void onDocumentLoaded() {
				loaded[0] = true;
			}

			public void onWrongPassword(String file, Throwable e) {
			}

			public void onError(String message, Throwable e) {
				throw new AssertionError(message, e);
			}
		});
		for (int i = 0; i < 600 && !loaded[0]; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(3, controller.getPageCount());
		return controller;
	}

	/** content.pptx with regex replaced in the part. */
	private static File variant(String part, String regex, String replacement) throws Exception {
		return PresentationViewTest.variant("content.pptx", Collections.<String, byte[]>emptyMap(), part, regex, replacement);
	}

	private Bitmap print(int page) {
		return print(controller, page);
	}

	/** The page printed at W x H on white. */
	static Bitmap print(PresentationController controller, int page) {
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		controller.printPage(canvas, page, W, H);
		return bmp;
	}

	/** How many pixels of the bitmap are near the colour. */
	public static int count(Bitmap bmp, int color) {
		return count(bmp, color, 0, 0, bmp.getWidth(), bmp.getHeight());
	}

	/** How many pixels of the area are near the colour. */
	public static int count(Bitmap bmp, int color, int left, int top, int right, int bottom) {
		int n = 0;
		for (int y = top; y < bottom; y++)
			for (int x = left; x < right; x++) {
				int p = bmp.getPixel(x, y);
				if (Math.abs(Color.red(p) - Color.red(color)) < 24 && Math.abs(Color.green(p) - Color.green(color)) < 24
						&& Math.abs(Color.blue(p) - Color.blue(color)) < 24)
					n++;
			}
		return n;
	}

	@Test
	public void tableDrawsItsCellsAndBorders() {
		Bitmap page = print(1);
		// the table fills 4320000 x 1440000 EMUs from 720000, 720000 of a 28 cm slide
		int green = count(page, 0x00b050, 0, 0, W / 2, H / 2);
		int yellow = count(page, 0xffff00, 0, 0, W / 2, H / 2);
		assertTrue(green + " green", green > 6000);
		assertTrue(yellow + " yellow", yellow > 6000);
		assertTrue(count(page, 0x000000, 0, 0, W / 2, H / 2) > 1000);
		// the first cell (45 to 169 px across, 45 to 91 down) green, the second yellow
		assertEquals(1, count(page, 0x00b050, 150, 85, 151, 86));
		assertEquals(1, count(page, 0xffff00, 260, 85, 261, 86));
		// and the freeform arrow head is red on the right
		assertTrue(count(page, 0xff0000, W / 2, 0, W, H) > 5000);
	}

	@Test
	public void arcOfNoSweepAddsNothing() throws Exception {
		// the arrow head's inner corner made an arc of no sweep: the head is a triangle standing
		// on its bottom edge (229 px down), with nothing red below it
		controller = load(variant("ppt/slides/slide1.xml", "<a:lnTo><a:pt x=\"4000\" y=\"4801\"/></a:lnTo>",
				"<a:arcTo wR=\"4000\" hR=\"4000\" stAng=\"0\" swAng=\"0\"/>"));
		Bitmap page = print(1);
		assertTrue(count(page, 0xff0000, W / 2, 0, W, H) > 5000);
		assertEquals(0, count(page, 0xff0000, W / 2, 232, W, H));
	}

	@Test
	public void chartDrawsItsBarsAxesAndLegend() {
		Bitmap page = print(2);
		int red = count(page, 0xff0000, 0, 0, W, H);
		int blue = count(page, 0x0000ff, 0, 0, W, H);
		// S1's bars (18 units in all) are taller than S2's (10)
		assertTrue(red + " red, " + blue + " blue", blue > 2000 && red > blue * 3 / 2);
		// the axes
		assertTrue(count(page, 0x000000, 0, 0, W, H) > 100);
		// the legend's swatches right of the plot area
		assertTrue(count(page, 0xff0000, W * 2 / 3, 0, W, H) > 20);
		assertTrue(count(page, 0x0000ff, W * 2 / 3, 0, W, H) > 20);
		// the shape beside it filled by its style (the theme's accent 1)
		assertTrue(count(page, 0x4f81bd, W * 4 / 5, 0, W, H / 2) > 3000);
	}

	@Test
	public void chartOfValuesAboveAHundredKeepsItsBarsInThePlot() throws Exception {
		// the same chart with its values a hundred times larger (400/600/800 and 200/300/500): the
		// axis grows with them, so the bars keep their share of the plot
		int red1 = count(print(2), 0xff0000, 0, 0, W * 2 / 3, H);
		controller = load(variant("ppt/charts/chart1.xml",
				"(?s)<c:v>4</c:v>(.*?)<c:v>6</c:v>(.*?)<c:v>8</c:v>(.*?)<c:v>2</c:v>(.*?)<c:v>3</c:v>(.*?)<c:v>5</c:v>",
				"<c:v>400</c:v>$1<c:v>600</c:v>$2<c:v>800</c:v>$3<c:v>200</c:v>$4<c:v>300</c:v>$5<c:v>500</c:v>"));
		Bitmap page = print(2);
		int red = count(page, 0xff0000, 0, 0, W * 2 / 3, H), blue = count(page, 0x0000ff, 0, 0, W * 2 / 3, H);
		assertTrue(red + " red, " + blue + " blue, " + red1 + " red at 4/6/8", Math.abs(red - red1) < red1 / 5 && red > blue * 3 / 2);
	}

	@Test
	public void pieAndLineChartsDrawInTheirColours() {
		Bitmap page = print(3);
		// a chart naming no style has style 2: the pie's slices in the theme's accents 2 and 3, the
		// first in the green its data point gives it
		for (int colour : new int[] { 0x00ff00, 0xc0504d, 0x9bbb59 }) {
			assertTrue(Integer.toHexString(colour), count(page, colour, 0, 0, W / 2, H) > 2000);
		}
		// the line series in their lines' colours
		assertTrue(count(page, 0xff0000, W / 2, 0, W, H) > 150);
		assertTrue(count(page, 0x0000ff, W / 2, 0, W, H) > 150);
	}

	@Test
	public void pieOfPieDrawsItsSecondPie() throws Exception {
		// the pie made a pie of a pie: its last two points (Q3 8, Q2 6) in a second pie at the
		// right of its frame (221 to 320 px across), each in its own point's style colour
		controller = load(variant("ppt/charts/chart2.xml", "(?s)<c:pieChart>(.*)<c:firstSliceAng val=\"0\"/></c:pieChart>",
				"<c:ofPieChart><c:ofPieType val=\"pie\"/>$1<c:gapWidth val=\"100\"/><c:splitType val=\"pos\"/>"
						+ "<c:splitPos val=\"2\"/><c:secondPieSize val=\"75\"/></c:ofPieChart>"));
		Bitmap page = print(3);
		int q3 = count(page, 0x9bbb59, W * 3 / 8, 0, W / 2, H), q2 = count(page, 0xc0504d, W * 3 / 8, 0, W / 2, H);
		assertTrue(q3 + " Q3, " + q2 + " Q2", q2 > 500 && q3 > q2);
	}
}
