package com.lanrobex.office.powerpoint;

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
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.PresentationController;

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

/**
 * The presentation view from DocumentViewFactory on slides.pptx: slide 1 a title and two
 * bullets in blue boxes, slide 2 a red ellipse with a navy line and a picture, slide 3 a table.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h600dp-mdpi")
public class PresentationViewTest {
	private static final int W = 800, H = 600;

	private final Context context = RuntimeEnvironment.getApplication();
	private DocumentView view;
	private PresentationController controller;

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
		}

		boolean done() {
			return loaded || wrongPassword || error;
		}
	}

	private File resource(String name) throws Exception {
		File f = File.createTempFile("slides", name.substring(name.lastIndexOf('.')));
		f.deleteOnExit();
		try (InputStream in = getClass().getResourceAsStream("/pptx/" + name); OutputStream out = new FileOutputStream(f)) {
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
		Listener listener = new Listener();
		controller.loadFile(password, listener);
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
		Bitmap bmp = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		controller.printPage(canvas, page, 640, 360);
		return bmp;
	}

	/** How many pixels are near the colour. */
	private static int count(Bitmap bmp, int color) {
		int n = 0;
		for (int y = 0; y < bmp.getHeight(); y++)
			for (int x = 0; x < bmp.getWidth(); x++) {
				int p = bmp.getPixel(x, y);
				if (Math.abs(Color.red(p) - Color.red(color)) < 24 && Math.abs(Color.green(p) - Color.green(color)) < 24
						&& Math.abs(Color.blue(p) - Color.blue(color)) < 24)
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
		assertTrue(count(first, 0x000000) > 100);
		// slide 2: the red ellipse and its navy line
		Bitmap second = print(2);
		assertTrue(count(second, 0xff0000) > 2000);
		assertTrue(count(second, 0x000080) > 100);
	}
}
