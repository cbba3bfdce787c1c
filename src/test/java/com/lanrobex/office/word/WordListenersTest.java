package com.lanrobex.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.LoadListener;
import com.lanrobex.sdk.WordViewController;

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
 * The Word controller's bookmarks (.doc), revision display and listeners, on documents opened
 * from DocumentViewFactory as WordViewTest opens them. Files: word/marks.doc (bookmark "second").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class WordListenersTest {
	static final int W = 400, H = 600;

	final Context context = RuntimeEnvironment.getApplication();
	DocumentView view;
	WordViewController controller;

	/** Opens the file as an app does, waits until it is loaded and shows the view. */
	void open(String name) throws Exception {
		File f = File.createTempFile("word", name.substring(name.lastIndexOf('.')));
		f.deleteOnExit();
		try (InputStream in = getClass().getResourceAsStream("/" + name); OutputStream out = new FileOutputStream(f)) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		}
		view = DocumentViewFactory.newWordView(context);
		controller = (WordViewController) view.getController();
		controller.checkEncrypted(f);
		final Throwable[] failure = new Throwable[1];
		final boolean[] loaded = new boolean[1];
		controller.loadFile(null, new LoadListener() {
			public void onProgressChanged(int progress) {
			}

			public void onDocumentLoaded() {
				loaded[0] = true;
			}

			public void onWrongPassword(String file, Throwable e) {
				failure[0] = new AssertionError("wrong password");
			}

			public void onError(String message, Throwable e) {
				failure[0] = e != null ? e : new AssertionError(message);
			}
		});
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		frame.addView(view.asView(), new FrameLayout.LayoutParams(W, H));
		for (int i = 0; i < 600 && !loaded[0] && failure[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (failure[0] != null)
			throw new AssertionError(failure[0]);
		assertTrue(loaded[0]);
		idle();
	}

	void idle() throws Exception {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The whole text: its end is where goToBottom puts the cursor. */
	String text() {
		controller.goToBottom();
		int end = controller.getSelectionEnd();
		controller.goToTop();
		return controller.getPlainText(0, end);
	}

	@Test
	public void goesToDocBookmarks() throws Exception {
		open("word/marks.doc");
		assertTrue(controller.listBookmarks().toString(), controller.listBookmarks().contains("second"));
		int at = text().indexOf("Second paragraph");
		controller.goToBookmark("second");
		assertEquals(at, controller.getSelectionStart());
	}
}
