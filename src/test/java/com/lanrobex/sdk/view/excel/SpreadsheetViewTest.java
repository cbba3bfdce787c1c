/*
 * Drives the spreadsheet view end to end under Robolectric with native graphics. Each test loads a
 * workbook resource through WorkBookViewController and idles the main looper until the listener
 * reports. It then checks rendered pixels, selection text, paging, zoom, scrolling, copying or
 * printing. open and load replace the shared view and controller fields, so every check after them
 * acts on the document opened last. Pixel checks count colours within a tolerance instead of
 * comparing whole images.
 */
package com.lanrobex.sdk.view.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PageViewController;
import com.lanrobex.sdk.WorkBookViewController;
import com.lanrobex.sdk.view.excel.view.TableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The spreadsheet view from DocumentViewFactory on a small workbook (sheets Data, Secret
 * (hidden) and Notes; numbers, dates, text, formulas, a merge, fonts, fills, a frozen pane, a
 * picture and a column chart), as .xlsx and .xls, plain and with the password "secret".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1000dp-h800dp-mdpi")
public class SpreadsheetViewTest {
	/**
	 * W and H set both the view's size inside its frame and the size of the bitmaps that draw
	 * renders, so a sheet offset past W lies outside the drawn area.
	 */
	private static final int W = 900, H = 700;

	private final Context context = RuntimeEnvironment.getApplication();
	private DocumentView view;
	private WorkBookViewController controller;

	/**
	 * Records which callbacks arrived, and done() is the wait condition. onError sets error before
	 * throwing, so done() turns true even if the throw does not reach the test thread.
	 */
	private static class Listener implements LoadListener {
		boolean loaded, wrongPassword, error;
		int progress;

		public void onProgressChanged(int progress) {
			this.progress = progress;
		}

		public void onDocumentLoaded() {
			loaded = true;
		}

		public void onWrongPassword(String file, Throwable e) {
			wrongPassword = true;
		}

		public void onError(String message, Throwable e) {
			error = true;
			throw new AssertionError(message, e);
		}

		boolean done() {
			return loaded || wrongPassword || error;
		}
	}

	private File resource(String name) throws Exception {
		// The temp file keeps the resource's extension, taken from the last dot, so book.xlsx
		// gives the suffix .xlsx.
		File f = File.createTempFile("sheet", name.substring(name.lastIndexOf('.')));
		f.deleteOnExit();
		try (InputStream in = getClass().getResourceAsStream("/sheet/" + name); OutputStream out = new FileOutputStream(f)) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		}
		return f;
	}

	/** Opens the file with the password and waits for the loader's answer. */
	private Listener open(String name, String password, boolean encrypted) throws Exception {
		// as for an app targeting API 28 and later, whose canvases refuse Region.Op.REPLACE
		ReflectionHelpers.callStaticMethod(Canvas.class, "setCompatibilityVersion",
				ReflectionHelpers.ClassParameter.from(int.class, 35));
		view = DocumentViewFactory.newSpreadsheetView(context);
		assertTrue(view instanceof TableView);
		controller = (WorkBookViewController) view.getController();
		assertEquals(encrypted, controller.checkEncrypted(resource(name)));
		Listener listener = new Listener();
		controller.loadFile(password, listener);
		// Waits at most 600 rounds of 50 ms, about 30 seconds, idling the main looper each round
		// so callbacks posted there can run. On timeout it carries on, and the caller's asserts
		// fail.
		for (int i = 0; i < 600 && !listener.done(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// shown in an activity, as an app does
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		// Fixed layout params give the view a W by H size, and the idle lets layout run before the
		// test draws or scrolls.
		frame.addView(view.asView(), new FrameLayout.LayoutParams(W, H));
		shadowOf(Looper.getMainLooper()).idle();
		return listener;
	}

	private Bitmap draw() {
		// A fresh bitmap starts transparent, with all colour channels zero, so pixels the view
		// leaves unpainted count as black in count.
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		view.asView().draw(new Canvas(bmp));
		return bmp;
	}

	/** How many pixels are near the colour. */
	private static int count(Bitmap bmp, int color) {
		int n = 0;
		for (int y = 0; y < bmp.getHeight(); y++)
			for (int x = 0; x < bmp.getWidth(); x++) {
				int p = bmp.getPixel(x, y);
				// Each channel must differ by less than 24, and alpha is ignored. For example,
				// 0xFFEE10 counts as 0xFFFF00, since green differs by 17 and blue by 16.
				if (Math.abs(Color.red(p) - Color.red(color)) < 24 && Math.abs(Color.green(p) - Color.green(color)) < 24
						&& Math.abs(Color.blue(p) - Color.blue(color)) < 24)
					n++;
			}
		return n;
	}

	/** Loads f without a password until it loads or fails: whether onDocumentLoaded and onError came. */
	private boolean[] load(File f) throws Exception {
		// Unlike open, this neither attaches the view nor throws on onError: the subclass records
		// callbacks instead, seen[0] for loaded and seen[1] for error. The wait is capped at 200
		// rounds, about 10 seconds.
		view = DocumentViewFactory.newSpreadsheetView(context);
		controller = (WorkBookViewController) view.getController();
		assertFalse(controller.checkEncrypted(f));
		final boolean[] seen = new boolean[2];
		controller.loadFile(null, new Listener() {
			public void onDocumentLoaded() {
				seen[0] = true;
			}

			public void onError(String message, Throwable e) {
				seen[1] = true;
			}
		});
		for (int i = 0; i < 200 && !seen[0] && !seen[1]; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return seen;
	}

	private String selectAllText() {
		TableView table = (TableView) view;
		// The text follows the sheet in view: after gotoPage(3) it holds the Notes text, and after
		// changeSheet(0) the Data text.
		table.selectAll();
		return controller.getSelectionText();
	}

	private void checkWorkbook(Listener listener) {
		assertTrue(listener.loaded);
		// The last reported progress must be positive.
		assertTrue(listener.progress > 0);
		// The hidden sheet Secret still appears in the list, in workbook order.
		assertEquals(Arrays.asList("Data", "Secret", "Notes"), controller.getSheetsName());
		Bitmap bmp = draw();
		// the merged title has a yellow fill, the heads a grey one, the picture red and blue quarters
		assertTrue(count(bmp, 0xFFFF00) > 200);
		assertTrue(count(bmp, 0xC0C0C0) > 200);
		assertTrue(count(bmp, 0xFF0000) > 20);
		assertTrue(count(bmp, 0x0000FF) > 20);
		String text = selectAllText();
		assertTrue(text, text.contains("Quarterly report"));
		assertTrue(text, text.contains("Apples"));
		assertTrue(text, text.contains("12.5"));
		assertTrue(text, text.contains("2023-03-15"));
		// the formula shows its cached sum
		assertTrue(text, text.contains("49.75"));
		// rows 1 and 2 are frozen: the title stays when the sheet scrolls down
		controller.scrollBy(0, 400);
		// The scroll must actually move, or the yellow check below would prove nothing about the
		// frozen rows.
		assertTrue(controller.getScrollY() > 0);
		assertTrue(count(draw(), 0xFFFF00) > 200);
	}

	@Test
	public void chartWrapsTitleText() {
		// a chart title whose second line is one word wider than its box, and one with no space
		Bitmap bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		com.lanrobex.sdk.view.excel.chart.BaseDrawer drawer = new com.lanrobex.sdk.view.excel.chart.BaseDrawer(canvas);
		drawer.setTextSize(20);
		drawer.setTextColor(Color.BLACK);
		Rect box = new Rect(0, 40, 80, 100);
		drawer.drawTextWrapped("Sales Quarterlyreport", box, 0);
		drawer.drawTextWrappedFill("Sales Quarterlyreport", box, 0);
		// Clearing to white wipes the two earlier draws, so they only need to run without error.
		// The checks below see just the word that has no space to break at.
		canvas.drawColor(Color.WHITE);
		drawer.drawTextWrappedFill("Quarterlyreport", box, 0);
		// drawn inside the box, not above its top
		assertEquals(0, count(Bitmap.createBitmap(bmp, 0, 0, 200, 40), 0x000000));
		assertTrue(count(bmp, 0x000000) > 20);
	}

	@Test
	public void reportsBrokenFile() throws Exception {
		// a zip without a workbook part is no spreadsheet: the load ends in onError
		File f = File.createTempFile("broken", ".xlsx");
		f.deleteOnExit();
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new FileOutputStream(f))) {
			zip.putNextEntry(new java.util.zip.ZipEntry("readme.txt"));
			zip.write("no workbook".getBytes("UTF-8"));
		}
		boolean[] seen = load(f);
		assertFalse(seen[0]);
		assertTrue(seen[1]);
	}

	@Test
	public void opensXlsx() throws Exception {
		checkWorkbook(open("book.xlsx", null, false));
	}

	@Test
	public void opensXls() throws Exception {
		checkWorkbook(open("book.xls", null, false));
	}

	@Test
	public void xlsxPassword() throws Exception {
		// Each open builds a new view and controller, so the right password is tried on a fresh
		// load after the wrong one.
		assertTrue(open("book-pw.xlsx", "wrong", true).wrongPassword);
		Listener right = open("book-pw.xlsx", "secret", true);
		assertTrue(right.loaded);
		// The three names include the hidden sheet.
		assertEquals(3, controller.getSheetsName().size());
	}

	@Test
	public void xlsPassword() throws Exception {
		assertTrue(open("book-pw.xls", "wrong", true).wrongPassword);
		// The stream overload of checkEncrypted also reports the password-protected .xls as
		// encrypted.
		assertTrue(controller.checkEncrypted(getClass().getResourceAsStream("/sheet/book-pw.xls"), true));
		Listener right = open("book-pw.xls", "secret", true);
		assertTrue(right.loaded);
		// the column chart draws as in the plain file
		assertTrue(count(draw(), 0x004586) > 300);
		assertTrue(selectAllText().contains("Apples"));
	}

	@Test
	public void sheetsAndPages() throws Exception {
		open("book.xlsx", null, false);
		assertFalse(controller.isSheetHidden(0));
		assertTrue(controller.isSheetHidden(1));
		// There are three pages for three sheets, the hidden one included, and gotoPage(3) then
		// shows the Notes text, so pages count from 1.
		assertEquals(3, controller.getPageCount());
		final List<Integer> changes = new ArrayList<Integer>();
		controller.setPageChangedListener(new PageViewController.PageChangedListener() {
			public void onPageChanged(int page) {
				changes.add(page);
			}
		});
		assertTrue(controller.gotoPage(3));
		assertEquals(3, controller.getCurrentPage());
		assertTrue(selectAllText().contains("Second visible sheet"));
		// prevPage then nextPage return to page 3. The idle lets any page-change callback posted
		// to the main looper run before the list is checked.
		assertTrue(controller.prevPage());
		assertTrue(controller.nextPage());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(changes.isEmpty());
		controller.changeSheet(0);
		assertTrue(selectAllText().contains("Apples"));
	}

	@Test
	public void zoomStepsAndScroll() throws Exception {
		open("book.xlsx", null, false);
		TableView table = (TableView) view;
		// each step goes on from the last one, up to MAX_ZOOM (275%) and no further
		int width = table.getColumnWidthInPixels(0);
		// With MAX_ZOOM at 275, the loop runs for 100, 125, ..., 275, making eight zoomIn calls,
		// and each must widen column 0 past the previous width.
		for (int zoom = 100; zoom <= TableView.MAX_ZOOM; zoom += 25) {
			controller.zoomIn();
			assertTrue("at " + zoom, table.getColumnWidthInPixels(0) > width);
			width = table.getColumnWidthInPixels(0);
		}
		// At the cap, a further zoomIn leaves the width as it was, and one zoomOut narrows it
		// again.
		controller.zoomIn();
		assertEquals(width, table.getColumnWidthInPixels(0));
		controller.zoomOut();
		assertTrue(table.getColumnWidthInPixels(0) < width);
		controller.goToTop();
		// x is read after goToTop, so the check allows whatever horizontal offset goToTop leaves.
		// The vertical offset must be 0 for the scroll to end at exactly 40.
		int x = controller.getScrollX();
		controller.scrollBy(30, 40);
		assertEquals(x + 30, controller.getScrollX());
		assertEquals(40, controller.getScrollY());
		assertTrue(controller.getMaxScrollY() > 40);
		controller.goToTop();
		assertEquals(0, controller.getScrollY());
	}

	@Test
	public void scrollListenerHearsScrolls() throws Exception {
		open("book.xlsx", null, false);
		final List<Boolean> scrolls = new ArrayList<Boolean>();
		controller.setPageScrollListener(new WorkBookViewController.PageScrollListener() {
			public void onPageScolled(boolean finished) {
				scrolls.add(finished);
			}
		});
		// One scrollBy must produce exactly one callback, with finished true, once the looper has
		// run.
		controller.scrollBy(0, 40);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(true), scrolls);
	}

	@Test
	public void longPressCopiesSelection() throws Exception {
		open("book.xlsx", null, false);
		TableView table = (TableView) view;
		final List<String> copied = new ArrayList<String>();
		controller.setInternalCopyListener(new com.lanrobex.sdk.InternalCopyListener() {
			public void onCopy(String text) {
				copied.add(text);
			}
		});
		// without a licence the touch never reaches the long press
		long t = 0;
		table.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		table.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, 50, 0));
		assertTrue(copied.isEmpty());
		// Cell (2, 0) holds Apples, so the copied text can be checked against it.
		table.selectCell(2, 0);
		assertEquals("Apples", controller.getSelectionText().trim());
		// behind the check: the long-press handler asks and copies
		Field f = TableView.class.getDeclaredField("excelGesture");
		f.setAccessible(true);
		GestureDetector detector = (GestureDetector) f.get(table);
		Field lf = GestureDetector.class.getDeclaredField("mListener");
		lf.setAccessible(true);
		((GestureDetector.OnGestureListener) lf.get(detector)).onLongPress(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		// The long press shows a dialog, and clicking its positive button must pass the selected
		// cell's text to the listener exactly once.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, copied.size());
		assertEquals("Apples", copied.get(0).trim());
	}

	@Test
	public void printsPages() throws Exception {
		open("book.xls", null, false);
		controller.setPrintCut(400, 300, new Rect(10, 10, 10, 10));
		// With this print cut, the .xls book spans at least two print pages.
		int pages = controller.getPrintPageCount();
		assertTrue(pages >= 2);
		Bitmap bmp = Bitmap.createBitmap(420, 320, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		controller.printPage(canvas, 1, 420, 320);
		assertTrue(count(bmp, 0xFFFF00) > 50);
		File dir = new File(context.getCacheDir(), "print");
		dir.mkdirs();
		// Pages 1 and 2 are written as png files into dir, and the idle lets posted work finish
		// before the files are counted.
		controller.printPageAsImages(Arrays.asList(1, 2), 420, 320, 1, false, 0, dir, "png", null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dir.list().length >= 2);
	}

	@Test
	public void drawsChartFromSeries() throws Exception {
		for (String name : new String[] { "book.xlsx", "book.xls" }) {
			// open replaces the view on each round, so draw renders the file named in the loop.
			open(name, null, false);
			// the column chart draws its one series in its colour
			assertTrue(name, count(draw(), 0x004586) > 300);
		}
	}

	@Test
	public void xlsxFailedParseIsNotLoaded() throws Exception {
		// book.xlsx without its styles part: the parse fails, the load ends in onError only
		File f = File.createTempFile("nostyles", ".xlsx");
		f.deleteOnExit();
		try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(getClass().getResourceAsStream("/sheet/book.xlsx"));
				java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new FileOutputStream(f))) {
			// Copies every entry except xl/styles.xml into the new zip.
			for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null;) {
				if (e.getName().equals("xl/styles.xml"))
					continue;
				zip.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					zip.write(buf, 0, n);
			}
		}
		boolean[] seen = load(f);
		assertTrue(seen[1]);
		// The pause and idle give a late onDocumentLoaded time to arrive; it must not follow the
		// error.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(seen[0]);
	}

	@Test
	public void drawsPictureZoomedAndScrolled() throws Exception {
		open("book.xlsx", null, false);
		TableView table = (TableView) view;
		// Ten zoomIn calls go past the eight that zoomStepsAndScroll sees widen the column, so the
		// view ends at its largest zoom.
		for (int i = 0; i < 10; i++)
			controller.zoomIn();
		// the picture sits in column D: scroll it into view, its sheet offset lies past the view
		int x = 0;
		for (int c = 0; c < 3; c++)
			x += 1 + table.getColumnWidthInPixels(c);
		assertTrue(x + table.getColumnWidthInPixels(3) / 2 > W);
		// Scrolling to x - 100 puts column D 100 pixels into the view, where the picture's red and
		// blue quarters must each cover more than 2000 pixels.
		controller.scrollTo(x - 100, 0, false);
		assertEquals(x - 100, controller.getScrollX());
		Bitmap bmp = draw();
		assertTrue(count(bmp, 0xFF0000) > 2000);
		assertTrue(count(bmp, 0x0000FF) > 2000);
	}
}
