package com.lanrobex.office.powerpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PresentationController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * mathink.pptx: slide 1 holds the equation x/2 (an AlternateContent Choice, a14:m) in the box from
 * (1080000, 1080000) EMU sized 2880000 x 2160000, slide 2 a green (#00B050) ink stroke (p:contentPart,
 * its InkML part through the 2011 ink relationship) from the top left to the bottom right of its frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PptxMathInkTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private PresentationController controller;
	private boolean loaded;

	private void open() throws Exception {
		open(PresentationViewTest.resource("mathink.pptx"));
	}

	/** mathink.pptx with the first match of regex in the entry replaced. */
	private static File variant(String entry, String regex, String replacement) throws Exception {
		File f = File.createTempFile("variant", ".pptx");
		f.deleteOnExit();
		try (ZipFile zip = new ZipFile(PresentationViewTest.resource("mathink.pptx"));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
			for (ZipEntry e : Collections.list(zip.entries())) {
				byte[] data = zip.getInputStream(e).readAllBytes();
				if (e.getName().equals(entry))
					data = new String(data, "UTF-8").replaceFirst(regex, replacement).getBytes("UTF-8");
				out.putNextEntry(new ZipEntry(e.getName()));
				out.write(data);
			}
		}
		return f;
	}

	private void open(File f) throws Exception {
		loaded = false;
		DocumentView view = DocumentViewFactory.newPresentationView(context);
		controller = (PresentationController) view.getController();
		controller.checkEncrypted(f);
		controller.loadFile(null, new LoadListener() {
			public void onProgressChanged(int progress) {
			}

			public void onDocumentLoaded() {
				loaded = true;
			}

			public void onWrongPassword(String file, Throwable e) {
			}

			public void onError(String message, Throwable e) {
			}
		});
		for (int i = 0; i < 600 && !loaded; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(loaded);
		assertEquals(2, controller.getPageCount());
	}

	/** The page printed at 1008 x 567 (100 px to 1000000 EMU). */
	private Bitmap print(int page) {
		Bitmap bmp = Bitmap.createBitmap(1008, 567, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		controller.printPage(canvas, page, 1008, 567);
		return bmp;
	}

	/** How many pixels in the rectangle are near the colour, or dark where color is 0. */
	private static int count(Bitmap bmp, int color, int left, int top, int right, int bottom) {
		int n = 0;
		for (int y = top; y < bottom; y++)
			for (int x = left; x < right; x++) {
				int p = bmp.getPixel(x, y);
				if (color == 0 ? Color.red(p) < 110 && Color.green(p) < 110 && Color.blue(p) < 110
						: Math.abs(Color.red(p) - Color.red(color)) < 24 && Math.abs(Color.green(p) - Color.green(color)) < 24
								&& Math.abs(Color.blue(p) - Color.blue(color)) < 24)
					n++;
			}
		return n;
	}

	/** The first and last row with dark pixels in the columns left to right. */
	private static int[] rows(Bitmap bmp, int left, int right) {
		int first = -1, last = -1;
		for (int y = 0; y < bmp.getHeight(); y++)
			if (count(bmp, 0, left, y, right, y + 1) > 0) {
				if (first < 0)
					first = y;
				last = y;
			}
		return new int[] { first, last };
	}

	@Test
	public void drawsEquation() throws Exception {
		open();
		Bitmap page = print(1);
		// x over 2 in its box (108..396, 108..324): dark above and below the fraction bar, none
		// outside the box
		assertTrue(count(page, 0, 108, 108, 396, 324) > 300);
		assertTrue(count(page, 0, 108, 108, 396, 172) > 50);
		assertTrue(count(page, 0, 108, 182, 396, 324) > 50);
		assertEquals(count(page, 0, 108, 108, 396, 324), count(page, 0, 0, 0, 1008, 567));
	}

	@Test
	public void drawsSubscriptAsLowWithSuperscript() throws Exception {
		// x with the subscript 2, then with 2 as subscript and superscript: the subscript reaches
		// as far below the x (its left columns from 120) in both
		String f = "(?s)<m:f>.*?<m:num>(.*?)</m:num><m:den>(.*?)</m:den></m:f>";
		open(variant("ppt/slides/slide1.xml", f, "<m:sSub><m:e>$1</m:e><m:sub>$2</m:sub></m:sSub>"));
		Bitmap sub = print(1);
		open(variant("ppt/slides/slide1.xml", f, "<m:sSubSup><m:e>$1</m:e><m:sub>$2</m:sub><m:sup>$2</m:sup></m:sSubSup>"));
		Bitmap subSup = print(1);
		assertEquals(rows(sub, 0, 1008)[1] - rows(sub, 120, 124)[1], rows(subSup, 0, 1008)[1] - rows(subSup, 120, 124)[1], 1);
	}

	@Test
	public void drawsInk() throws Exception {
		open();
		Bitmap page = print(2);
		// the stroke runs along the diagonal of its frame (108..540, 108..324), nowhere else
		assertTrue(count(page, 0x00b050, 108, 108, 540, 324) > 300);
		assertTrue(count(page, 0x00b050, 300, 180, 340, 240) > 20);
		assertEquals(0, count(page, 0x00b050, 0, 0, 1008, 90) + count(page, 0x00b050, 560, 0, 1008, 567));
	}

	@Test
	public void drawsEquationArray() throws Exception {
		// x and 2 as the two rows of an equation array, straight in the math zone
		open(variant("ppt/slides/slide1.xml", "(?s)<m:f>.*?<m:num>(.*?)</m:num><m:den>(.*?)</m:den></m:f>",
				"<m:eqArr><m:e>$1</m:e><m:e>$2</m:e></m:eqArr>"));
		Bitmap page = print(1);
		assertTrue(count(page, 0, 108, 108, 396, 324) > 300);
	}

	@Test
	public void drawsInkWithoutBlackAndWhiteMode() throws Exception {
		// p14:bwMode is optional on a content part
		open(variant("ppt/slides/slide2.xml", " p14:bwMode=\"auto\"", ""));
		assertTrue(count(print(2), 0x00b050, 108, 108, 540, 324) > 300);
	}

	@Test
	public void drawsInkOfUnknownBrush() throws Exception {
		// a trace naming no defined brush is drawn in the default red
		open(variant("ppt/ink/ink1.xml", "brushRef=\"#br0\"", "brushRef=\"#br9\""));
		int red = count(print(2), 0xff0000, 108, 108, 540, 324);
		assertTrue(red + " red", red > 100);
	}
}
