/*
 * Drives the Word view the way an app would under Robolectric. Each test builds a view from
 * DocumentViewFactory and passes the file to checkEncrypted. It then starts loadFile, attaches the
 * view to an activity's frame at W by H, and pumps the main looper until the load listener reports
 * an outcome. Shared helpers copy classpath resources to temporary files, read the whole text by
 * moving the cursor, and render the view into a bitmap whose dark pixels are counted. Edits go
 * through WordViewImpl directly, because the controller throws UnsupportedOperationException for
 * them. Each open replaces the view and controller fields, so later helpers act on the latest
 * file.
 */
package com.lanrobex.office.word;

import static com.lanrobex.office.powerpoint.PptxContentTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewController;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.InternalCopyListener;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.SelectionListener;
import com.lanrobex.sdk.WordViewController;
import com.lanrobex.office.word.view.FontFormatSet;
import com.lanrobex.office.word.view.WordViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The Word view from DocumentViewFactory, as an app opens it: checkEncrypted, loadFile, then
 * the view shown in an activity. Files: word/plain.txt, word/gbk.txt (GBK), word/sample.docx,
 * word/secret.docx (password "secret"), word/marks.doc/.docx (bookmark "second", a table),
 * word/colour.doc (a dark red run and a white run) and compound/rc4.doc (password "olive").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class WordViewTest {
	/**
	 * At mdpi one dp is one pixel, so these pixel sizes fill the 400 by 600 dp screen set in the
	 * qualifiers.
	 */
	static final int W = 400, H = 600;

	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Set by open and by the tests that build a view themselves; text, draw, frames and copies all
	 * read them.
	 */
	DocumentView view;
	WordViewController controller;

	/**
	 * Records how a load ended; a wrong password or an error also counts as done.
	 */
	static class Listener implements LoadListener {
		boolean loaded, wrongPassword, error;
		/**
		 * Keeps only the last value reported; opensDocx needs it above zero.
		 */
		int progress;
		Throwable failure;

		public void onProgressChanged(int progress) {
			this.progress = progress;
		}

		public void onDocumentLoaded() {
			loaded = true;
		}

		public void onWrongPassword(String file, Throwable e) {
			wrongPassword = true;
		}

		/**
		 * The throwable may be null, and open rethrows only a non-null one, so an error without a
		 * cause surfaces later as loaded being false.
		 */
		public void onError(String message, Throwable e) {
			error = true;
			failure = e;
		}

		boolean done() {
			return loaded || wrongPassword || error;
		}
	}

	/** A copy of the test resource in a temporary file with its extension. */
	static File resource(String name) throws Exception {
		// The suffix keeps the dot, for example ".docx" from "word/sample.docx", so the loader
		// sees the right extension; a name with no dot makes substring(-1) throw.
		File f = File.createTempFile("word", name.substring(name.lastIndexOf('.')));
		f.deleteOnExit();
		// The leading slash makes the name absolute on the classpath; a missing resource gives a
		// null stream that fails at the first read.
		try (InputStream in = WordViewTest.class.getResourceAsStream("/" + name); OutputStream out = new FileOutputStream(f)) {
			byte[] buf = new byte[8192];
			int n;
			// read returns -1 at the end of the stream; it cannot return 0 here because the buffer
			// is not empty.
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		}
		return f;
	}

	Listener open(String name, String password, boolean encrypted, Map<String, String> options) throws Exception {
		return open(resource(name), password, encrypted, options);
	}

	/** Opens the file as an app does, waits for the loader's answer and shows the view. */
	Listener open(File file, String password, boolean encrypted, Map<String, String> options) throws Exception {
		// A fresh view on each call, so opening a second file never reuses the first one's state.
		view = DocumentViewFactory.newWordView(context, options);
		controller = (WordViewController) view.getController();
		// loadFile takes no file, so checkEncrypted must run first with it; the assertion also
		// checks that encryption is detected.
		assertEquals(encrypted, controller.checkEncrypted(file));
		Listener listener = new Listener();
		// A null password is passed for files that are not encrypted.
		controller.loadFile(password, listener);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		frame.addView(view.asView(), new FrameLayout.LayoutParams(W, H));
		// Up to 600 rounds of 50 ms, about 30 seconds. The sleep gives the loader thread time, and
		// idle runs whatever it has posted to the main thread.
		for (int i = 0; i < 600 && !listener.done(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Wraps the loader's exception so the test fails with its cause; a wrong password is not
		// an error and returns normally.
		if (listener.failure != null)
			throw new AssertionError(listener.failure);
		// Lets layout and drawing work queued after the load settle before the test reads the
		// view.
		idle();
		return listener;
	}

	/**
	 * Unlike the four-argument open, this one also requires the file to have loaded.
	 */
	Listener open(String name) throws Exception {
		return openFile(resource(name));
	}

	/**
	 * Ten rounds of 30 ms of real sleep, each followed by draining the main looper, for work that
	 * finishes shortly after an edit, zoom or print.
	 */
	static void idle() throws Exception {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Draws frames as the clock goes on, so the view's scroller moves. */
	void frames() {
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 30; i++) {
			// idleFor advances the looper clock by 50 ms per frame, 1.5 seconds over 30 frames, so
			// time-based scroll animation can run and be drawn.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			view.asView().getRootView().draw(new Canvas(bmp));
		}
	}

	/** The whole text: its end is where goToBottom puts the cursor. */
	static String text(WordViewController controller) {
		// The cursor offset at the bottom is the text length. goToTop moves the cursor back, so
		// callers see the cursor at the top afterwards.
		controller.goToBottom();
		int end = controller.getSelectionEnd();
		controller.goToTop();
		return controller.getPlainText(0, end);
	}

	Bitmap draw() {
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		// A new ARGB_8888 bitmap starts as transparent black, which dark would count, so it is
		// painted white first.
		bmp.eraseColor(Color.WHITE);
		view.asView().draw(new Canvas(bmp));
		return bmp;
	}

	/** How many pixels are dark (text, borders). */
	static int dark(Bitmap bmp) {
		int n = 0;
		for (int y = 0; y < bmp.getHeight(); y++)
			for (int x = 0; x < bmp.getWidth(); x++) {
				int p = bmp.getPixel(x, y);
				// All three channels must be under 100. #C00000 has red 192, so dark red text is
				// not counted.
				if (Color.red(p) < 100 && Color.green(p) < 100 && Color.blue(p) < 100)
					n++;
			}
		return n;
	}

	@Test
	public void opensTxt() throws Exception {
		open("word/plain.txt");
		assertTrue(text(controller), text(controller).contains("Hello plain text"));
		assertTrue(dark(draw()) > 50);
	}

	@Test
	public void opensTxtInGivenEncoding() throws Exception {
		// A .txt file has no declared encoding; this option makes the loader decode the bytes as
		// GBK.
		open("word/gbk.txt", null, false, Collections.singletonMap(DocumentViewController.Options.OPTIONS_DEFAULT_ENCODING, "GBK"));
		assertTrue(text(controller), text(controller).contains("\u4f60\u597d GBK"));
	}

	@Test
	public void opensDocx() throws Exception {
		Listener listener = open("word/sample.docx");
		assertTrue(listener.progress > 0);
		String text = text(controller);
		assertTrue(text, text.contains("Heading One"));
		assertTrue(text, text.contains("bold"));
		assertTrue(text, text.contains("A1"));
		assertTrue(dark(draw()) > 100);
	}

	@Test
	public void opensDoc() throws Exception {
		open("word/marks.doc");
		String text = text(controller);
		assertTrue(text, text.contains("Word Jobs"));
		assertTrue(text, text.contains("Second paragraph"));
		assertTrue(text, text.contains("B1"));
		assertTrue(dark(draw()) > 100);
	}

	@Test
	public void docxPassword() throws Exception {
		// A wrong password reports wrongPassword, not an error, so open returns and the file can
		// be tried again with the right password.
		assertTrue(open("word/secret.docx", "wrong", true, null).wrongPassword);
		assertTrue(open("word/secret.docx", "secret", true, null).loaded);
		assertFalse(text(controller).isEmpty());
	}

	@Test
	public void docPassword() throws Exception {
		assertTrue(open("compound/rc4.doc", "wrong", true, null).wrongPassword);
		assertTrue(open("compound/rc4.doc", "olive", true, null).loaded);
		assertFalse(text(controller).isEmpty());
	}

	@Test
	public void reportsBrokenFile() throws Exception {
		// a zip holding no document part is neither a .docx nor a .doc
		File f = File.createTempFile("broken", ".docx");
		f.deleteOnExit();
		// The zip holds one entry and no document part.
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new FileOutputStream(f))) {
			zip.putNextEntry(new java.util.zip.ZipEntry("readme.txt"));
			zip.write("no document".getBytes("UTF-8"));
		}
		view = DocumentViewFactory.newWordView(context);
		controller = (WordViewController) view.getController();
		assertFalse(controller.checkEncrypted(f));
		Listener listener = new Listener();
		controller.loadFile(null, listener);
		// Waits up to 200 rounds of 50 ms, without attaching the view, until the load ends.
		for (int i = 0; i < 200 && !listener.done(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(listener.error);
		assertFalse(listener.loaded);
	}

	/** A text file of many lines, made here, so that the view scrolls. */
	static File longText() throws Exception {
		File f = File.createTempFile("long", ".txt");
		f.deleteOnExit();
		try (OutputStream out = new FileOutputStream(f)) {
			// At 150 lines the laid-out text is taller than the 600-pixel view, so there is room
			// to scroll.
			for (int i = 0; i < 150; i++)
				out.write(("Line number " + i + "\n").getBytes("UTF-8"));
		}
		return f;
	}

	/** Opens the file, which is to load. */
	Listener openFile(File f) throws Exception {
		Listener listener = open(f, null, false, null);
		assertTrue(listener.loaded);
		return listener;
	}

	@Test
	public void scrollsAndZooms() throws Exception {
		openFile(longText());
		// getMaxScrollY is the scroll range; it must exceed the view height for the scrolling
		// checks to mean anything.
		int max = controller.getMaxScrollY();
		assertTrue("max " + max, max > H);
		// not smooth: there at once
		controller.scrollTo(0, 200, false);
		assertEquals(200, controller.getScrollY());
		// the view scrolls the cursor into sight over the next frames
		controller.goToBottom();
		frames();
		// Reached only after frames() has let the scroll follow the cursor to the end.
		int bottom = controller.getScrollY();
		assertTrue(bottom > 200);
		controller.goToTop();
		frames();
		assertTrue(controller.getScrollY() < bottom);
		// a larger scale lays the same text out taller
		controller.zoomIn();
		// Zooming relays the text out asynchronously; the double idle gives it time before the
		// range is read.
		idle();
		idle();
		assertTrue(controller.getMaxScrollY() > max);
		controller.zoomOut();
		idle();
		idle();
		// One zoomIn and two zoomOuts leave the scale below its start, so the same 150 lines take
		// less height than max.
		controller.zoomOut();
		idle();
		idle();
		assertTrue(controller.getMaxScrollY() < max);
	}

	@Test
	public void selectsAndReadsText() throws Exception {
		open("word/sample.docx");
		final List<String> heard = new ArrayList<String>();
		controller.setSelectionListener(new SelectionListener() {
			public void onSelectionChanged() {
				heard.add(controller.getPlainText(controller.getSelectionStart(), controller.getSelectionEnd()));
			}
		});
		// The listener fires once for this change and reads the selection while it is being
		// reported.
		assertTrue(controller.setSelection(0, 7));
		assertEquals(0, controller.getSelectionStart());
		assertEquals(7, controller.getSelectionEnd());
		assertEquals("Heading", controller.getPlainText(0, 7));
		assertEquals(Arrays.asList("Heading"), heard);
	}

	@Test
	public void readsSpanStyle() throws Exception {
		open("word/sample.docx");
		String text = text(controller);
		int bold = text.indexOf("bold");
		assertEquals(Boolean.TRUE, controller.getSpanStyle(bold, bold + 4).bold);
		int plain = text.indexOf("Plain");
		assertEquals(Boolean.FALSE, controller.getSpanStyle(plain, plain + 5).bold);
		int italic = text.indexOf("italic");
		assertEquals(Boolean.TRUE, controller.getSpanStyle(italic, italic + 6).italic);
	}

	@Test
	public void goesToBookmarks() throws Exception {
		open("word/marks.docx");
		assertTrue(controller.listBookmarks().contains("second"));
		int at = text(controller).indexOf("Second paragraph");
		controller.goToBookmark("second");
		assertEquals(at, controller.getSelectionStart());
	}

	@Test
	public void listsNoBookmarksBeforeLoading() throws Exception {
		view = DocumentViewFactory.newWordView(context);
		controller = (WordViewController) view.getController();
		assertTrue(controller.listBookmarks().isEmpty());
	}

	@Test
	public void printsPages() throws Exception {
		openFile(longText());
		int pages = controller.getPrintPageCount();
		assertTrue("pages " + pages, pages >= 2);
		Bitmap page = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		page.eraseColor(Color.WHITE);
		// Draws page index 1, the second page, which exists because the count is at least two.
		controller.printPage(new Canvas(page), 1, W, H);
		assertTrue(dark(page) > 50);
		File dir = new File(context.getCacheDir(), "wordprint");
		dir.mkdirs();
		// Asks for pages 0 and 1 as PNG files in dir, so exactly two files ending in .png are
		// expected.
		controller.printPageAsImages(Arrays.asList(0, 1), W, H, 1, false, 0, dir, "png", null);
		idle();
		String[] files = dir.list();
		assertEquals(Arrays.toString(files), 2, files.length);
		for (String f : files)
			assertTrue(f, f.endsWith(".png"));
	}

	@Test
	public void editsBehindTheLicenceCheck() throws Exception {
		open("word/sample.docx");
		// no licence: the controller refuses to edit
		try {
			// Any edit through the controller is refused when there is no licence.
			controller.setSpanStyle(0, 7, new WordViewController.SpanStyle());
			throw new AssertionError("edited without a licence");
		} catch (UnsupportedOperationException expected) {
		}
		// past the check: the view formats, marks the document dirty and undoes
		WordViewImpl word = (WordViewImpl) view.asView();
		int plain = text(controller).indexOf("Plain");
		FontFormatSet formats = new FontFormatSet();
		formats.putBool(FontFormatSet.FormatName.BOLD, true);
		// Covers the five characters of "Plain"; afterwards the span reads as bold through the
		// controller.
		word.formatFontStyle(plain, plain + 5, formats);
		idle();
		assertEquals(Boolean.TRUE, controller.getSpanStyle(plain, plain + 5).bold);
		assertTrue(word.isDocumentDirty());
		assertTrue(word.canUndo());
		// Undo restores the old style and makes a redo available.
		word.undo();
		idle();
		assertEquals(Boolean.FALSE, controller.getSpanStyle(plain, plain + 5).bold);
		assertTrue(word.canRedo());
	}

	/** The texts that the controller's copy listener hears from now on. */
	private List<String> copies() {
		final List<String> copied = new ArrayList<String>();
		// Replaces any earlier copy listener, so the list only gets copies made after this call.
		controller.setInternalCopyListener(new InternalCopyListener() {
			public void onCopy(String text) {
				copied.add(text);
			}
		});
		return copied;
	}

	/** A cut past the licence check hands the cut text to the copy listener before deleting it. */
	@Test
	public void cutCopiesTheSelection() throws Exception {
		open("word/sample.docx");
		final List<String> copied = copies();
		assertTrue(controller.setSelection(0, 7));
		((WordViewImpl) view.asView()).cutSelectionIfNotEmpty();
		idle();
		assertFalse(text(controller).startsWith("Heading"));
		assertEquals(Arrays.asList("Heading"), copied);
	}

	/** Text shaded in the automatic colour is copied too. */
	@Test
	public void copiesAutoShadedText() throws Exception {
		// Gives the first run "auto" shading in both colour and fill.
		openFile(DocxPartsTest.edited("word/sample.docx", "word/document.xml", "<w:r><w:rPr></w:rPr><w:t>Heading",
				"<w:r><w:rPr><w:shd w:val=\"clear\" w:color=\"auto\" w:fill=\"auto\"/></w:rPr><w:t>Heading"));
		final List<String> copied = copies();
		((WordViewImpl) view.asView()).copy(0, 7);
		assertEquals(Arrays.asList("Heading"), copied);
	}

	@Test
	public void drawsTextInItsColour() throws Exception {
		// "Red text" in #C00000, then "White text" in white on the white page
		open("word/colour.doc");
		Bitmap bmp = draw();
		// Counts the pixels of exactly #C00000, the colour of the "Red text" run.
		int red = count(bmp, 0xc00000);
		assertTrue("red " + red, red > 1000);
		// the white run draws in the inverse of its back, so it shows (red text is never dark)
		int dark = dark(bmp);
		assertTrue("dark " + dark, dark > 1000);
	}
}
