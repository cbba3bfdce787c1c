package com.lanrobex.office.powerpoint;

import static com.lanrobex.office.powerpoint.PptxContentTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.office.powerpoint.PresentationViewTest.Listener;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.PresentationController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * The presentation view from DocumentViewFactory on .ppt files: slides.ppt (LibreOffice; slide 1
 * a title and two bullets (dark red Wingdings circles) in blue boxes, slide 2 a red ellipse with
 * a navy line and a green picture, slide 3 a table, a green EMF and a green WMF picture) and
 * secret.ppt, the same encrypted with RC4 CryptoAPI and the
 * password "secret" (by a one-off script from [MS-PPT]; msoffcrypto-tool decrypts it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp-mdpi")
public class PptViewTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private DocumentView view;
	private PresentationController controller;

	private static File slides() throws Exception {
		return unzip("slides");
	}

	/** A copy of ppt/name.ppt.gz unpacked into a temporary .ppt file. */
	static File unzip(String name) throws Exception {
		File f = File.createTempFile(name, ".ppt");
		f.deleteOnExit();
		try (InputStream in = new GZIPInputStream(PptViewTest.class.getResourceAsStream("/ppt/" + name + ".ppt.gz"));
				OutputStream out = new FileOutputStream(f)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
		return f;
	}

	private void newView() {
		view = DocumentViewFactory.newPresentationView(context);
		controller = (PresentationController) view.getController();
	}

	/** Loads with the password, waits for the loader's answer and shows the view. */
	private Listener load(String password) throws Exception {
		return PresentationViewTest.load(view, password);
	}

	private Bitmap print(int page) {
		return print(page, 640, 360);
	}

	private Bitmap print(int page, int width, int height) {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		controller.printPage(canvas, page, width, height);
		return bmp;
	}

	@Test
	public void drawsPptSlides() throws Exception {
		newView();
		assertFalse(controller.checkEncrypted(slides()));
		assertTrue(load(null).loaded);
		assertEquals(3, controller.getPageCount());
		// slide 1: the blue boxes, the title's green text and the bullets' black text
		Bitmap first = print(1);
		assertTrue(count(first, 0x729fcf) > 50000);
		assertTrue(count(first, 0x008000) > 300);
		assertTrue(count(first, 0x000000) > 100);
		// the bullets: Wingdings' circle drawn as the Unicode one, filled (not a missing glyph's box)
		assertTrue(count(print(1, 1280, 720), 0xc00000) > 100);
		// slide 2: the red ellipse (4 x 3 of its 8 x 6 cm at least), its navy line, the green picture
		Bitmap second = print(2);
		assertTrue(count(second, 0xff0000) > 12000);
		assertTrue(count(second, 0x000080) > 300);
		assertTrue(count(second, 0x00a000) > 8000);
		// slide 3: beside the table, a green EMF and a green WMF picture (4 x 4 cm each)
		assertTrue(count(print(3), 0x00a000) > 14000);
	}

	@Test
	public void pagesAndPrintPages() throws Exception {
		newView();
		controller.checkEncrypted(slides());
		load(null);
		final List<Integer> changes = new ArrayList<Integer>();
		controller.setPageChangedListener(new com.lanrobex.sdk.PageViewController.PageChangedListener() {
			public void onPageChanged(int page) {
				changes.add(page);
			}
		});
		assertTrue(controller.nextPage());
		assertTrue(controller.gotoPage(3));
		assertFalse(controller.nextPage());
		assertTrue(controller.prevPage());
		assertEquals(Arrays.asList(2, 3, 2), changes);
		File dir = new File(context.getCacheDir(), "ppt");
		controller.printPageAsImages(Arrays.asList(2), 640, 360, 1, false, 0, dir, "png",
				new com.lanrobex.sdk.beta.PrintListener() {
					public void onProgressChanged(int p) {
					}
				});
		Bitmap second = BitmapFactory.decodeFile(new File(dir, "0.png").getPath());
		assertTrue(count(second, 0xff0000) > 12000);
	}

	@Test
	public void passwordProtectedPpt() throws Exception {
		File f = File.createTempFile("secret", ".ppt");
		f.deleteOnExit();
		try (InputStream in = getClass().getResourceAsStream("/ppt/secret.ppt"); OutputStream out = new FileOutputStream(f)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
		newView();
		assertTrue(controller.checkEncrypted(f));
		Listener wrong = load("wrong");
		assertTrue(wrong.wrongPassword);
		assertFalse(wrong.loaded);
		// the right one, the file given as a stream: the slides and the picture are decrypted
		newView();
		assertTrue(controller.checkEncrypted(getClass().getResourceAsStream("/ppt/secret.ppt"), true));
		assertTrue(load("secret").loaded);
		assertEquals(3, controller.getPageCount());
		Bitmap second = print(2);
		assertTrue(count(second, 0xff0000) > 12000);
		assertTrue(count(second, 0x00a000) > 8000);
		// the metafiles' records (two UIDs for the WMF, the metafile header) are decrypted too
		assertTrue(count(print(3), 0x00a000) > 14000);
	}

	@Test
	public void passwordWithFortyBitKey() throws Exception {
		// secret40.ppt: placeholders.ppt encrypted with a 40-bit key (its 5 bytes padded with zeros
		// to 16), as older PowerPoint versions wrote
		newView();
		assertTrue(controller.checkEncrypted(getClass().getResourceAsStream("/ppt/secret40.ppt"), true));
		assertTrue(load("secret").loaded);
		assertTrue(count(print(1), 0x000000) > 300);
	}

	@Test
	public void placeholdersTakeTheMasterStyles() throws Exception {
		// placeholders.ppt (LibreOffice's title and content layout, through its UNO API; two bytes
		// set by hand: the master's first body level has its bullet on, the first body paragraph no
		// bullet flag of its own): a title and a body placeholder with text only; the master's
		// styles centre the title in 44 pt
		newView();
		controller.checkEncrypted(unzip("placeholders"));
		assertTrue(load(null).loaded);
		Bitmap page = print(1);
		int[] title = bounds(page, 0, 50);
		int[] body = bounds(page, 80, 180);
		assertEquals(320, (title[0] + title[1]) / 2, 20);
		// capitals of 44 pt at 640 px for the 28 cm wide slide are about 25 px high (18 pt: 10)
		assertTrue(title[3] - title[2] > 18);
		// the body's text starts at the left, under it
		assertTrue(body[0] < 60 && body[1] > body[0] + 50);
	}

	@Test
	public void drawsFillsAndShapes() throws Exception {
		// shapes.ppt (LibreOffice, its thumbnail dropped): a light yellow background, a linear
		// gradient from blue at the top to white, a rectangular one from white in the middle to blue,
		// a green rectangle turned 30 degrees, a magenta freeform and a red dashed arrow
		newView();
		controller.checkEncrypted(unzip("shapes"));
		assertTrue(load(null).loaded);
		Bitmap page = print(1);
		assertTrue(count(page, 0xffff99) > 100000);
		// 22.9 px to the cm: the linear one at x 1-9 cm, y 1-5 cm, the other at x 19-27 cm
		assertTrue(Color.blue(page.getPixel(114, 27)) > 200 && Color.red(page.getPixel(114, 27)) < 100);
		assertTrue(Color.red(page.getPixel(114, 110)) > 200);
		assertTrue(Color.red(page.getPixel(526, 69)) > 200);
		assertTrue(Color.blue(page.getPixel(439, 69)) > 200 && Color.red(page.getPixel(439, 69)) < 100);
		// the 6 x 2 cm green rectangle, turned, stands 4.7 cm high
		assertTrue(count(page, 0x00a000) > 5000);
		int[] green = { page.getHeight(), -1 };
		for (int y = 0; y < page.getHeight(); y++)
			for (int x = 0; x < page.getWidth(); x++)
				if (page.getPixel(x, y) == 0xff00a000) {
					green[0] = Math.min(green[0], y);
					green[1] = Math.max(green[1], y);
				}
		assertTrue(green[1] - green[0] > 90);
		assertTrue(count(page, 0xff00ff) > 3500);
		assertTrue(count(page, 0xff0000) > 200);
	}

	@Test
	public void opensAJpegPictureOfTheCmykInstance() throws Exception {
		// slides.ppt with its picture's record header (PNG, instance 0x6E0) made a JPEG with one UID
		// of the other instance, 0x6E2 ([MS-ODRAW] OfficeArtBlipJPEG); its bytes, still a PNG, draw
		File f = slides();
		byte[] ppt = Files.readAllBytes(f.toPath());
		int at = -1;
		for (int i = 0; at < 0 && i < ppt.length - 3; i++)
			if (ppt[i] == 0x00 && ppt[i + 1] == 0x6e && ppt[i + 2] == 0x1e && ppt[i + 3] == (byte) 0xf0)
				at = i;
		ppt[at] = 0x20;
		ppt[at + 2] = 0x1d;
		Files.write(f.toPath(), ppt);
		newView();
		controller.checkEncrypted(f);
		assertTrue(load(null).loaded);
		assertTrue(count(print(2), 0x00a000) > 8000);
	}

	@Test
	public void masterFooterAfterANestedGroupIsFound() {
		// a new master's drawing (date, footer and slide number placeholders) with a group put
		// before them: the footer is still found by its shape id
		DrawingContainer drawing = new DrawingContainer(DrawingContainer.IN_MAINMASTERCONTAINER);
		OliveArtContainer footer = drawing.getFooterSpContainer();
		assertNotNull(footer);
		OliveArtContainer groupShape = new OliveArtContainer(OliveArtContainer.SP_CONTAINER);
		groupShape.addChildRecord(new OliveArtSpgr());
		OliveArtContainer group = new OliveArtContainer(OliveArtContainer.SPGR_CONTAINER);
		group.addChildRecord(groupShape);
		OliveArtContainer shapes = drawing.getDgContainer().getFirstSpgrContainerFromDgContainer();
		List<OliveArtRecord> children = shapes.getChildRecords();
		children.add(1, group);
		shapes.setChildRecords(children);
		assertSame(footer, drawing.getFooterSpContainer());
	}

	/** minX, maxX, minY, maxY of the dark pixels between the rows y0 and y1. */
	private static int[] bounds(Bitmap bmp, int y0, int y1) {
		int[] b = { bmp.getWidth(), -1, bmp.getHeight(), -1 };
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < bmp.getWidth(); x++) {
				int p = bmp.getPixel(x, y);
				if (Color.red(p) < 100 && Color.green(p) < 100 && Color.blue(p) < 100) {
					b[0] = Math.min(b[0], x);
					b[1] = Math.max(b[1], x);
					b[2] = Math.min(b[2], y);
					b[3] = Math.max(b[3], y);
				}
			}
		return b;
	}
}
