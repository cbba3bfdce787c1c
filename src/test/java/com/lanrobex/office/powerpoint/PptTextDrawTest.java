package com.lanrobex.office.powerpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lanrobex.sdk.PresentationController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * How the text of content.pptx is drawn, printed at 640 x 360 from DocumentViewFactory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PptTextDrawTest {
	private static final int W = 640, H = 360;

	private PresentationController controller;

	/** Opens content.pptx with the text from replaced by to in its first slide. */
	private void open(String from, String to) throws Exception {
		File file = File.createTempFile("content", ".pptx");
		file.deleteOnExit();
		try (ZipInputStream in = new ZipInputStream(getClass().getResourceAsStream("/pptx/content.pptx"));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					bytes.write(buf, 0, n);
				byte[] data = bytes.toByteArray();
				if (e.getName().equals("ppt/slides/slide1.xml"))
					data = new String(data, "UTF-8").replace(from, to).getBytes("UTF-8");
				out.putNextEntry(new ZipEntry(e.getName()));
				out.write(data);
				out.closeEntry();
			}
		}
		controller = PptxContentTest.load(file);
	}

	private Bitmap print(int page) {
		return PptxContentTest.print(controller, page);
	}

	/** How many pixels of the area are dark (text, not the red bullet). */
	private static int dark(Bitmap bmp, int left, int top, int right, int bottom) {
		int n = 0;
		for (int y = top; y < bottom; y++)
			for (int x = left; x < right; x++) {
				int p = bmp.getPixel(x, y);
				if (Color.red(p) < 160 && Color.green(p) < 160 && Color.blue(p) < 160)
					n++;
			}
		return n;
	}

	/** The right end of the dark pixels in the rows of the list's first paragraph. */
	private static int rightEnd(Bitmap bmp) {
		int right = 0;
		for (int y = 205; y < 232; y++)
			for (int x = 44; x < W / 2; x++)
				if (dark(bmp, x, y, x + 1, y + 1) == 1)
					right = Math.max(right, x);
		return right;
	}

	@Test
	public void bulletTextStartsAtTheLeftMargin() throws Exception {
		open("", "");
		Bitmap page = print(1);
		// the list box starts at 720000 EMUs (46 px) and pads 91440 (6 px); its first paragraph
		// (marL 342900, indent -342900) puts the red bullet at 52 px and "Dot item" at 74 px, not
		// right after the bullet
		assertEquals(0, dark(page, 50, 205, 73, 232));
		assertTrue(dark(page, 73, 205, 130, 232) > 50);
	}

	@Test
	public void spanDrawsInItsTypeface() throws Exception {
		open("", "");
		int proportional = rightEnd(print(1));
		// "Dot item" in a monospaced face is wider than in the default one
		open("typeface=\"Courier New\"", "typeface=\"monospace\"");
		int monospaced = rightEnd(print(1));
		assertTrue(proportional + " " + monospaced, monospaced > proportional + 8);
	}

	@Test
	public void textAfterATabStartsAtItsLeftStop() throws Exception {
		// "Plain" after a tab, with a left stop at 1800000 EMUs (114 px), starts at the stop (about
		// 166 px, counted inside the box's inset), not one default tab width (24 px) into the box
		open("<a:buNone/></a:pPr><a:r><a:rPr lang=\"en-US\" sz=\"1800\"/><a:t>Plain", "<a:buNone/><a:tabLst>"
				+ "<a:tab pos=\"1800000\" algn=\"l\"/></a:tabLst></a:pPr><a:r><a:rPr lang=\"en-US\" sz=\"1800\"/><a:t>\tPlain");
		Bitmap page = print(1);
		assertEquals(0, dark(page, 50, 253, 150, 268));
		assertTrue(dark(page, 150, 253, 200, 268) > 50);
	}

	@Test
	public void textAfterATabInASecondColumnCellStartsAtItsStop() throws Exception {
		// "B2" after a tab, with a left stop at 900000 EMUs (57 px), starts at the stop counted
		// from its cell's text (190 + 57 px), not from the table's left edge
		String run = "<a:r><a:rPr b=\"0\" lang=\"en-US\" sz=\"1800\" spc=\"-1\" strike=\"noStrike\"><a:solidFill>"
				+ "<a:srgbClr val=\"000000\"/></a:solidFill><a:latin typeface=\"Arial\"/></a:rPr><a:t>";
		open(run + "B2", "<a:pPr><a:tabLst><a:tab pos=\"900000\" algn=\"l\"/></a:tabLst></a:pPr>" + run + "\tB2");
		Bitmap page = print(1);
		assertEquals(0, dark(page, 188, 95, 240, 108));
		assertTrue(dark(page, 240, 95, 280, 108) > 50);
	}
}
