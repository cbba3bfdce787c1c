package com.lanrobex.office.powerpoint;

import static com.lanrobex.office.powerpoint.PptxContentTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrobex.office.PageClickListener;
import com.lanrobex.office.powerpoint.view.PresentationView;
import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewController;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PageViewController;
import com.lanrobex.sdk.PresentationController;
import com.lanrobex.sdk.beta.PrintListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The presentation view from DocumentViewFactory on slides.pptx: slide 1 a title and two
 * bullets in blue boxes, slide 2 a red ellipse with a navy line and a picture, slide 3 a table;
 * secret.pptx is the same with the password "secret" (officecrypto-tool 0.0.19).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp-mdpi")
public class PresentationViewTest {
	private static final int W = 800, H = 600;

	private final Context context = RuntimeEnvironment.getApplication();
	private DocumentView view;
	private PresentationController controller;

	static class Listener implements LoadListener {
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
		}

		boolean done() {
			return loaded || wrongPassword || error;
		}
	}

	/** A copy of pptx/name in a temporary file with its extension. */
	static File resource(String name) throws Exception {
		File f = File.createTempFile("slides", name.substring(name.lastIndexOf('.')));
		f.deleteOnExit();
		try (InputStream in = PresentationViewTest.class.getResourceAsStream("/pptx/" + name); OutputStream out = new FileOutputStream(f)) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		}
		return f;
	}

	/** Opens the file with the password, waits for the loader's answer and shows the view. */
	private Listener open(File file, String password, boolean encrypted) throws Exception {
		view = DocumentViewFactory.newPresentationView(context);
		controller = (PresentationController) view.getController();
		assertEquals(encrypted, controller.checkEncrypted(file));
		return load(password);
	}

	private Listener load(String password) throws Exception {
		return load(view, password);
	}

	/** Loads the view's file with the password, waits for the loader's answer and shows the view. */
	static Listener load(DocumentView view, String password) throws Exception {
		Listener listener = new Listener();
		view.getController().loadFile(password, listener);
		for (int i = 0; i < 600 && !listener.done(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		frame.addView(view.asView(), new FrameLayout.LayoutParams(W, H));
		shadowOf(Looper.getMainLooper()).idle();
		return listener;
	}

	private Listener open(String name) throws Exception {
		return open(resource(name), null, false);
	}

	private Bitmap draw() {
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		view.asView().draw(new Canvas(bmp));
		return bmp;
	}

	private Bitmap print(int page) {
		return PptxContentTest.print(controller, page);
	}

	/** How many pixels are dark (text). */
	private static int dark(Bitmap bmp) {
		int n = 0;
		for (int y = 0; y < bmp.getHeight(); y++)
			for (int x = 0; x < bmp.getWidth(); x++) {
				int p = bmp.getPixel(x, y);
				if (Color.red(p) < 110 && Color.green(p) < 110 && Color.blue(p) < 110)
					n++;
			}
		return n;
	}

	@Test
	public void opensPptx() throws Exception {
		Listener listener = open("slides.pptx");
		assertTrue(listener.loaded);
		assertEquals(10000, listener.progress);
		assertEquals(3, controller.getPageCount());
	}

	@Test
	public void drawsSlides() throws Exception {
		open("slides.pptx");
		// slide 1: the blue text boxes with their black text, on screen and printed
		assertTrue(count(draw(), 0x729fcf) > 5000);
		Bitmap first = print(1);
		assertTrue(count(first, 0x729fcf) > 20000);
		assertTrue(dark(first) > 150);
		// slide 2: the red ellipse and its navy line
		Bitmap second = print(2);
		assertTrue(count(second, 0xff0000) > 2000);
		assertTrue(count(second, 0x000080) > 100);
	}

	/**
	 * slides.pptx with parts rewritten (part name, pattern to find, text to put in its place) and
	 * parts added.
	 */
	private File variant(Map<String, byte[]> added, String... edits) throws Exception {
		return variant("slides.pptx", added, edits);
	}

	/**
	 * slides.pptx with a green bar on the master (no placeholder) at the given xfrm, and the further edits.
	 */
	private File masterBar(String xfrm, String... edits) throws Exception {
		List<String> all = new ArrayList<>(Arrays.asList("ppt/slideMasters/slideMaster1.xml", "</p:grpSpPr>",
				"</p:grpSpPr><p:sp><p:nvSpPr><p:cNvPr id=\"90\" name=\"Bar\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr>" + xfrm
						+ "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"00A000\"/></a:solidFill>"
						+ "</p:spPr></p:sp>"));
		all.addAll(Arrays.asList(edits));
		return variant(Collections.<String, byte[]>emptyMap(), all.toArray(new String[0]));
	}

	static File variant(String name, Map<String, byte[]> added, String... edits) throws Exception {
		File f = File.createTempFile("variant", ".pptx");
		f.deleteOnExit();
		try (ZipFile zip = new ZipFile(resource(name)); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
			for (Map.Entry<String, byte[]> e : added.entrySet()) {
				out.putNextEntry(new ZipEntry(e.getKey()));
				out.write(e.getValue());
			}
			for (ZipEntry e : Collections.list(zip.entries())) {
				byte[] data = readAll(zip.getInputStream(e));
				for (int i = 0; i < edits.length; i += 3)
					if (e.getName().equals(edits[i]))
						data = new String(data, "UTF-8").replaceAll(edits[i + 1], edits[i + 2]).getBytes("UTF-8");
				out.putNextEntry(new ZipEntry(e.getName()));
				out.write(data);
			}
		}
		return f;
	}

	@Test
	public void inheritsFromLayoutAndMaster() throws Exception {
		// slide 1's boxes become a title placeholder with no frame or style of its own; the layout's
		// title gets a list style (44 pt, centred), the master a title style (dark red) and a
		// yellow background
		File f = variant(Collections.<String, byte[]>emptyMap(), "ppt/slides/slide1.xml", "(?s)<p:sp>.*</p:sp>",
				"<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"T\"/><p:cNvSpPr/><p:nvPr><p:ph type=\"title\"/></p:nvPr></p:nvSpPr>"
						+ "<p:spPr/><p:txBody><a:bodyPr/><a:p><a:r><a:rPr lang=\"en-US\"/><a:t>Inherited</a:t></a:r></a:p>"
						+ "</p:txBody></p:sp>",
				"ppt/slideLayouts/slideLayout2.xml", "</a:bodyPr>",
				"</a:bodyPr><a:lstStyle><a:lvl1pPr algn=\"ctr\"><a:defRPr sz=\"4400\"/></a:lvl1pPr></a:lstStyle>",
				"ppt/slideMasters/slideMaster1.xml", "</p:sldMaster>", "<p:txStyles><p:titleStyle><a:lvl1pPr><a:defRPr>"
						+ "<a:solidFill><a:srgbClr val=\"C00000\"/></a:solidFill></a:defRPr></a:lvl1pPr>"
						+ "</p:titleStyle></p:txStyles></p:sldMaster>",
				"ppt/slideMasters/slideMaster1.xml", "<p:cSld>",
				"<p:cSld><p:bg><p:bgPr><a:solidFill><a:srgbClr val=\"FFFF00\"/></a:solidFill><a:effectLst/></p:bgPr></p:bg>");
		assertTrue(open(f, null, false).loaded);
		Bitmap page = print(1);
		assertTrue(count(page, 0xffff00) > 100000);
		// the title's text stands in the layout's title frame (504000, 226080, 9071640 x 946440
		// EMU: x 32-608, y 14-74 of the printed page), centred, 44 pt, in the master's colour
		int minX = page.getWidth(), maxX = -1, minY = page.getHeight(), maxY = -1, n = 0;
		for (int y = 0; y < page.getHeight(); y++)
			for (int x = 0; x < page.getWidth(); x++) {
				int p = page.getPixel(x, y);
				if (Color.red(p) > 150 && Color.green(p) < 60 && Color.blue(p) < 60) {
					n++;
					minX = Math.min(minX, x);
					maxX = Math.max(maxX, x);
					minY = Math.min(minY, y);
					maxY = Math.max(maxY, y);
				}
			}
		assertTrue(n > 300);
		assertTrue("text from y " + minY + " to " + maxY, minY >= 14 && maxY <= 74);
		assertEquals(320, (minX + maxX) / 2, 20);
		// 44 pt at this scale is about 22 px
		assertTrue(maxY - minY > 15);
	}

	@Test
	public void masterShapesShowUnlessTheSlideHidesThem() throws Exception {
		// a green bar on the master (no placeholder) shows on slide 1; slide 2 hides the master's shapes
		File f = masterBar("<a:xfrm><a:off x=\"0\" y=\"5040000\"/><a:ext cx=\"10080000\" cy=\"630000\"/></a:xfrm>",
				"ppt/slides/slide2.xml", "<p:sld ", "<p:sld showMasterSp=\"0\" ");
		assertTrue(open(f, null, false).loaded);
		assertTrue(count(print(1), 0x00a000) > 10000);
		assertEquals(0, count(print(2), 0x00a000));
	}

	@Test
	public void turnsShapeByPartOfADegree() throws Exception {
		// a thin green bar across the master, turned by 0.99 degrees (rot 59400): its right end stands lower than its left
		File f = masterBar("<a:xfrm rot=\"59400\"><a:off x=\"0\" y=\"5040000\"/><a:ext cx=\"10080000\" cy=\"254000\"/></a:xfrm>");
		assertTrue(open(f, null, false).loaded);
		Bitmap page = print(1);
		int first = -1, last = -1;
		for (int x = 0; x < page.getWidth(); x++)
			for (int y = 0; y < page.getHeight(); y++)
				if (count(page, 0x00a000, x, y, x + 1, y + 1) == 1) {
					if (first < 0)
						first = y;
					last = y;
					break;
				}
		assertTrue("top of the bar from y " + first + " to " + last, last - first > 4);
	}

	@Test
	public void hiddenShapeIsNotDrawn() throws Exception {
		// slide 2's ellipse hidden: its red is gone, the picture beside it stays
		File f = variant(Collections.<String, byte[]>emptyMap(), "ppt/slides/slide2.xml", "<p:cNvPr id=\"43\" name=\"\">",
				"<p:cNvPr id=\"43\" name=\"\" hidden=\"1\">");
		assertTrue(open(f, null, false).loaded);
		Bitmap page = print(2);
		assertEquals(0, count(page, 0xff0000));
		assertTrue(count(page, 0x0080ff) > 10000);
	}

	@Test
	public void drawsMetafilePictures() throws Exception {
		// slide 2's picture as EMF and as WMF (a green square, LibreOffice)
		for (String ext : new String[] { "emf", "wmf" }) {
			File f = variant(Collections.singletonMap("ppt/media/image1." + ext,
					readAll(getClass().getResourceAsStream("/pptx/green." + ext))),
					"ppt/slides/_rels/slide2.xml.rels", "image1.png", "image1." + ext, "[Content_Types].xml",
					"<Default Extension=\"png\"", "<Default Extension=\"" + ext + "\" ContentType=\"image/x-" + ext
							+ "\"/><Default Extension=\"png\"");
			assertTrue(open(f, null, false).loaded);
			assertTrue(ext, count(print(2), 0x00a000) > 10000);
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	@Test
	public void opensPptxWithNotes() throws Exception {
		// notes.pptx (LibreOffice): slide 1 has speaker notes, whose notes master's theme only the
		// notes master's relationships name; its notes box made the notes' body placeholder
		File f = variant("notes.pptx", Collections.<String, byte[]>emptyMap(), "ppt/notesSlides/notesSlide1.xml",
				"<p:cNvSpPr txBox=\"1\"/><p:nvPr/>", "<p:cNvSpPr/><p:nvPr><p:ph type=\"body\" idx=\"1\"/></p:nvPr>");
		assertTrue(open(f, null, false).loaded);
		assertEquals(2, controller.getPageCount());
		PresentationView pv = (PresentationView) view.asView();
		assertTrue(pv.getContentView().getNote().toString().contains("Speaker note text"));
		assertTrue(dark(print(1)) > 150);
	}

	@Test
	public void pagesAndListener() throws Exception {
		open("slides.pptx");
		assertEquals(3, controller.getPageCount());
		assertEquals(1, controller.getCurrentPage());
		final List<Integer> changes = new ArrayList<Integer>();
		controller.setPageChangedListener(new PageViewController.PageChangedListener() {
			public void onPageChanged(int page) {
				changes.add(page);
			}
		});
		assertTrue(controller.nextPage());
		assertEquals(2, controller.getCurrentPage());
		// the screen shows slide 2's red ellipse
		assertTrue(count(draw(), 0xff0000) > 1000);
		assertTrue(controller.gotoPage(3));
		// no slide 4 or 0: the page stays
		assertFalse(controller.nextPage());
		assertFalse(controller.gotoPage(0));
		assertEquals(3, controller.getCurrentPage());
		assertTrue(controller.prevPage());
		assertEquals(Arrays.asList(2, 3, 2), changes);
	}

	/** One finger from (x0, y0) to (x1, y1). */
	private void swipe(float x0, float y0, float x1, float y1) {
		View v = view.asView();
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 5; i++)
			v.onTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5,
					y0 + (y1 - y0) * i / 5, 0));
		v.onTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x1, y1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void flipDirections() throws Exception {
		open("slides.pptx");
		// vertically: an upward swipe turns to the next slide, a sideways one does not
		controller.setVerticallyFlipPage();
		swipe(400, 500, 400, 100);
		assertEquals(2, controller.getCurrentPage());
		swipe(700, 300, 100, 300);
		assertEquals(2, controller.getCurrentPage());
		// horizontally: a swipe to the right goes back
		controller.setHorizontallyFlipPage();
		swipe(100, 300, 700, 300);
		assertEquals(1, controller.getCurrentPage());
		swipe(400, 500, 400, 100);
		assertEquals(1, controller.getCurrentPage());
		// auto: by the screen's orientation, here landscape (800 x 600): vertically
		controller.setAutoDirectionFlipPage();
		swipe(400, 500, 400, 100);
		assertEquals(2, controller.getCurrentPage());
		RuntimeEnvironment.setQualifiers("+port");
		controller.setAutoDirectionFlipPage();
		swipe(700, 300, 100, 300);
		assertEquals(3, controller.getCurrentPage());
	}

	@Test
	public void zoomSteps() throws Exception {
		open("slides.pptx");
		PresentationView pv = (PresentationView) view.asView();
		assertEquals(1f, pv.getCurrentScale(), 0);
		int blue = count(draw(), 0x729fcf);
		float[] steps = { 1.25f, 1.5f, 2f, 2f };
		for (float step : steps) {
			controller.zoomIn();
			assertEquals(step, pv.getCurrentScale(), 0);
		}
		// at twice the size the slide is larger than the view: it scrolls, more of it is blue
		assertTrue(controller.getMaxScrollX() > 0);
		assertTrue(count(draw(), 0x729fcf) > blue);
		float[] back = { 1.5f, 1.25f, 1f, 1f };
		for (float step : back) {
			controller.zoomOut();
			assertEquals(step, pv.getCurrentScale(), 0);
		}
		assertEquals(0, controller.getMaxScrollX());
	}

	@Test
	public void scaleOption() throws Exception {
		// OP_SCALE sets the start scale, from which the zoom steps go on
		view = DocumentViewFactory.newPresentationView(context, Collections.singletonMap("OP_SCALE", "1.25"));
		controller = (PresentationController) view.getController();
		controller.checkEncrypted(resource("slides.pptx"));
		assertTrue(load(null).loaded);
		PresentationView pv = (PresentationView) view.asView();
		assertEquals(1.25f, pv.getCurrentScale(), 0);
		controller.zoomIn();
		assertEquals(1.5f, pv.getCurrentScale(), 0);
	}

	@Test
	public void scrollAndClickListeners() throws Exception {
		open("slides.pptx");
		final List<Boolean> scrolls = new ArrayList<Boolean>();
		final int[] clicks = new int[1];
		controller.setPageScrollListener(new DocumentViewController.PageScrollListener() {
			public void onPageScolled(boolean finished) {
				scrolls.add(finished);
			}
		});
		controller.setPageClickListener(new PageClickListener() {
			public void onSingleClick() {
				clicks[0]++;
			}
		});
		// at twice the size a drag to the left scrolls the slide (and turns no page)
		controller.zoomIn();
		controller.zoomIn();
		controller.zoomIn();
		swipe(600, 300, 300, 300);
		assertEquals(1, controller.getCurrentPage());
		assertTrue(controller.getScrollX() > 0);
		assertFalse(scrolls.isEmpty());
		assertEquals(0, clicks[0]);
		swipe(400, 300, 402, 301);
		assertEquals(1, clicks[0]);
	}

	@Test
	public void heldFingerIsNoClick() throws Exception {
		open("slides.pptx");
		final int[] clicks = new int[1];
		controller.setPageClickListener(new PageClickListener() {
			public void onSingleClick() {
				clicks[0]++;
			}
		});
		// a finger held in place for a second, then lifted where it went down
		View v = view.asView();
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		v.onTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 400, 300, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, clicks[0]);
	}

	private static MotionEvent touch(long t, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** Two fingers on a horizontal line, from 100 px apart to the given spacing. */
	private void pinch(float spacing) {
		View v = view.asView();
		long t = SystemClock.uptimeMillis();
		v.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 350, 300));
		v.onTouchEvent(touch(t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 350, 300,
				450, 300));
		v.onTouchEvent(touch(t + 20, MotionEvent.ACTION_MOVE, 400 - spacing / 2, 300, 400 + spacing / 2, 300));
		v.onTouchEvent(touch(t + 30, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				400 - spacing / 2, 300, 400 + spacing / 2, 300));
		v.onTouchEvent(touch(t + 40, MotionEvent.ACTION_UP, 400 - spacing / 2, 300));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pinchZoom() throws Exception {
		open("slides.pptx");
		PresentationView pv = (PresentationView) view.asView();
		final int[] scaled = new int[1];
		controller.setPageScaleListener(new DocumentViewController.PageScaleListener() {
			public void onPageScaleChanged() {
				scaled[0]++;
			}
		});
		pinch(150);
		assertEquals(1.5f, pv.getCurrentScale(), 0.01f);
		assertEquals(1, scaled[0]);
		// the zoom steps go on from the pinched scale
		controller.zoomIn();
		assertEquals(2f, pv.getCurrentScale(), 0);
		// a pinch past the largest level is refused
		pinch(300);
		assertEquals(2f, pv.getCurrentScale(), 0);
		controller.setPinchZoomEnabled(false);
		controller.zoomOut();
		pinch(60);
		assertEquals(1.5f, pv.getCurrentScale(), 0);
	}

	@Test
	public void zoomInAfterPinchBetweenLevels() throws Exception {
		// a pinch to 1.3 lies between the levels 1.25 and 1.5: the next step up is 1.5, not 2
		open("slides.pptx");
		PresentationView pv = (PresentationView) view.asView();
		pinch(130);
		assertEquals(1.3f, pv.getCurrentScale(), 0.01f);
		controller.zoomIn();
		assertEquals(1.5f, pv.getCurrentScale(), 0);
	}

	/** Loads slides.pptx until its ready callback waits, not yet run, on the main looper. */
	private Listener loadUntilReadyPosted() throws Exception {
		view = DocumentViewFactory.newPresentationView(context);
		controller = (PresentationController) view.getController();
		controller.checkEncrypted(resource("slides.pptx"));
		Listener listener = new Listener();
		controller.loadFile(null, listener);
		// runs the session-started callback; the ready one comes later from the loader
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 600 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
			Thread.sleep(50);
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		return listener;
	}

	@Test
	public void destroyBeforeReadyCallbackRuns() throws Exception {
		Listener listener = loadUntilReadyPosted();
		view.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(listener.loaded);
	}

	@Test
	public void stopLoadingEndsLoadingSession() throws Exception {
		// stopped before the document is shown: it is not shown afterwards
		Listener listener = loadUntilReadyPosted();
		controller.stopLoading();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(listener.loaded);
		assertEquals(0, controller.getPageCount());
	}

	@Test
	public void printsPages() throws Exception {
		open("slides.pptx");
		assertEquals(3, controller.getPrintPageCount());
		assertEquals(10080625f / 5670550f, controller.getPrintPageAspectRatio(1), 1e-4f);
		File dir = new File(context.getCacheDir(), "slides");
		final List<Integer> progress = new ArrayList<Integer>();
		controller.printPageAsImages(Arrays.asList(1, 2), 640, 360, 1, false, 0, dir, "png",
				new PrintListener() {
					public void onProgressChanged(int p) {
						progress.add(p);
					}
				});
		assertEquals(Arrays.asList(0, 1, 2), progress);
		assertEquals(2, dir.list().length);
		Bitmap second = BitmapFactory.decodeFile(new File(dir, "1.png").getPath());
		assertEquals(640, second.getWidth());
		assertTrue(count(second, 0xff0000) > 2000);
	}

	@Test
	public void passwordProtectedPptx() throws Exception {
		File f = resource("secret.pptx");
		Listener wrong = open(f, "wrong", true);
		assertTrue(wrong.wrongPassword);
		assertFalse(wrong.loaded);
		// the right one, the file given as a stream
		view = DocumentViewFactory.newPresentationView(context);
		controller = (PresentationController) view.getController();
		assertTrue(controller.checkEncrypted(getClass().getResourceAsStream("/pptx/secret.pptx"), true));
		Listener right = load("secret");
		assertTrue(right.loaded);
		assertEquals(3, controller.getPageCount());
		assertTrue(count(print(1), 0x729fcf) > 20000);
	}

	@Test
	public void reportsFileThatIsNoPresentation() throws Exception {
		// a zip without a presentation part
		File f = File.createTempFile("broken", ".pptx");
		f.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
			zip.putNextEntry(new ZipEntry("readme.txt"));
			zip.write("no slides".getBytes("UTF-8"));
		}
		Listener listener = open(f, null, false);
		assertTrue(listener.error);
		assertFalse(listener.loaded);
		assertEquals(0, controller.getPageCount());
	}

	@Test
	public void opensPpt() throws Exception {
		// the one-slide .ppt of PPT2003ConvertorTest: a title and a blue box with text
		assertTrue(open(PptViewTest.unzip("tiny"), null, false).loaded);
		assertEquals(1, controller.getPageCount());
		Bitmap page = print(1);
		assertTrue(count(page, 0x729fcf) > 10000);
		assertTrue(dark(page) > 150);
	}
}
