package com.lanrobex.office.word;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewFactory;
import com.lanrobex.sdk.WordViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Pictures in the Word view: word/pic.docx and word/pic.doc (LibreOffice, from a .fodt) hold a
 * 16x16 red PNG shown 2 by 1 inches in the body. The image loader's thread decodes it and the view
 * draws it in place of the grey placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class WordPictureTest {
	static final int W = 400, H = 600;

	/** Opens the file from DocumentViewFactory, shows it and counts the red pixels drawn. */
	int red(String name) throws Exception {
		DocumentView view = DocumentViewFactory.newWordView(RuntimeEnvironment.getApplication());
		WordViewController controller = (WordViewController) view.getController();
		controller.checkEncrypted(WordViewTest.resource(name));
		WordViewTest.Listener listener = new WordViewTest.Listener();
		controller.loadFile(null, listener);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		frame.addView(view.asView(), new FrameLayout.LayoutParams(W, H));
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			view.asView().draw(new Canvas(bmp));
		}
		assertTrue(listener.loaded);
		bmp.eraseColor(Color.WHITE);
		view.asView().draw(new Canvas(bmp));
		int n = 0;
		for (int y = 0; y < H; y++)
			for (int x = 0; x < W; x++) {
				int p = bmp.getPixel(x, y);
				if (Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60)
					n++;
			}
		return n;
	}

	@Test
	public void drawsPictures() throws Exception {
		int docx = red("word/pic.docx");
		assertTrue("docx red " + docx, docx > 2000);
		int doc = red("word/pic.doc");
		assertTrue("doc red " + doc, doc > 2000);
	}
}
