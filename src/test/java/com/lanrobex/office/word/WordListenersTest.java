package com.lanrobex.office.word;

import static com.lanrobex.office.powerpoint.PptxContentTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.office.PageClickListener;
import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.WordViewController;
import com.lanrobex.sdk.beta.WordCommentListener;
import com.lanrobex.sdk.beta.WordHyperlinkListener;
import com.lanrobex.sdk.beta.WordNoteListener;
import com.lanrobex.sdk.beta.WordViewBetaController;
import com.lanrobex.office.word.view.WordViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Word controller's bookmarks (.doc), styles, revision display and listeners, on documents
 * opened from DocumentViewFactory as WordViewTest opens them. Files: word/marks.doc/.docx (bookmark
 * "second", a "Heading 1" paragraph), word/review.docx (written by hand) and word/review.doc
 * (LibreOffice's copy of it): after an empty paragraph, a hyperlink "LinkText" to
 * http://example.com/page, a footnote ("The footnote."), a comment by "RV" ("The comment.") on
 * "Commented" and an endnote ("The endnote."); then, tracked, an insertion "ADDED", a deletion
 * "REMOVEDREMOVED" and a run " Bolded" made bold, in a paragraph whose alignment changed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class WordListenersTest {
	static final int W = 400, H = 600;

	DocumentView view;
	WordViewController controller;

	/** Opens the file as an app does, waits until it is loaded and shows the view. */
	void open(String name) throws Exception {
		open(WordViewTest.resource(name));
	}

	void open(File f) throws Exception {
		WordViewTest word = new WordViewTest();
		word.openFile(f);
		view = word.view;
		controller = word.controller;
	}

	/** Waits until the view has laid the document out again. */
	void rendered() throws Exception {
		WordViewTest.idle();
		for (int i = 0; i < 200 && !((WordViewImpl) view.asView()).isEditable(); i++)
			WordViewTest.idle();
	}

	@Test
	public void goesToDocBookmarks() throws Exception {
		open("word/marks.doc");
		assertTrue(controller.listBookmarks().toString(), controller.listBookmarks().contains("second"));
		int at = WordViewTest.text(controller).indexOf("Second paragraph");
		controller.goToBookmark("second");
		assertEquals(at, controller.getSelectionStart());
	}

	/** The cursor's place before cp, in the layout. */
	Rect cursor(int cp) {
		WordViewImpl word = (WordViewImpl) view.asView();
		Rect r = new Rect();
		word.mainLayout.getCursorLine(cp, r, word.document, word.imageLoader);
		return r;
	}

	/** The drawn view. */
	Bitmap drawn() {
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.WHITE);
		view.asView().draw(new Canvas(bmp));
		return bmp;
	}

	@Test
	public void showsRevisions() throws Exception {
		open("word/review.docx");
		String text = WordViewTest.text(controller);
		assertTrue(text, text.contains("ADDED"));
		int del = text.indexOf("REMOVEDREMOVED"), end = del + 14;
		// the run made bold under tracking holds its format change
		WordViewImpl word = (WordViewImpl) view.asView();
		assertTrue(word.document.isInFormatResivion(text.indexOf("Bolded") + 1));
		assertFalse(word.document.isInFormatResivion(text.indexOf("Kept") + 1));
		// with markup the deletion stands struck through, red as the insertion (counted below the
		// red licence notice)
		int width = cursor(end).left - cursor(del).left;
		assertTrue("width " + width, width > 50);
		int top = cursor(text.indexOf("ADDED")).top;
		int markup = count(drawn(), 0xff0000, 0, top, W, H);
		// final: the deletion takes no room and is not drawn
		controller.setRevisingStyle(WordViewController.RevisingStyle.FinalStat);
		rendered();
		assertEquals(cursor(del).left, cursor(end).left);
		int fin = WordViewTest.dark(drawn());
		// original: it is back in its place, without the strike line, in black
		controller.setRevisingStyle(WordViewController.RevisingStyle.OriginalStat);
		rendered();
		assertEquals(width, cursor(end).left - cursor(del).left);
		Bitmap bmp = drawn();
		int original = WordViewTest.dark(bmp), originalRed = count(bmp, 0xff0000, 0, top, W, H);
		assertTrue(fin + " " + original + " " + originalRed + " " + markup,
				fin + 100 < original && originalRed + width / 2 < markup);
		// and struck through again
		controller.setRevisingStyle(WordViewController.RevisingStyle.OriginalShowReviStat);
		rendered();
		assertEquals(markup, count(drawn(), 0xff0000, 0, top, W, H));
	}

	@Test
	public void showsDocRevisions() throws Exception {
		open("word/review.doc");
		String text = WordViewTest.text(controller);
		int del = text.indexOf("REMOVEDREMOVED"), end = del + 14;
		assertTrue(cursor(end).left - cursor(del).left > 50);
		controller.setRevisingStyle(WordViewController.RevisingStyle.FinalStat);
		rendered();
		assertEquals(cursor(del).left, cursor(end).left);
		controller.setRevisingStyle(WordViewController.RevisingStyle.OriginalShowReviStat);
		rendered();
	}

	/** Taps twice, as a finger does, on the middle of the text from start to end. */
	void doubleTap(int start, int end) throws Exception {
		WordViewImpl word = (WordViewImpl) view.asView();
		Rect from = cursor(start), to = cursor(end);
		float x = (from.left + to.left) / 2 + word.getPaddingLeft() - word.getScrollX();
		float y = from.centerY() - word.getScrollY();
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			MotionEvent e = MotionEvent.obtain(t, t + 60 * i, actions[i], x, y, 0);
			word.dispatchTouchEvent(e);
			e.recycle();
		}
		WordViewTest.idle();
	}

	/** A double tap on a hyperlink, a footnote and an endnote mark and a commented word, in the .docx and the .doc. */
	@Test
	public void reportsTapsOnLinksNotesAndComments() throws Exception {
		for (String name : new String[] { "word/review.docx", "word/review.doc" }) {
			open(name);
			final List<String> links = new ArrayList<String>();
			final List<SparseArray<String>> notes = new ArrayList<SparseArray<String>>();
			final List<List<String[]>> comments = new ArrayList<List<String[]>>();
			WordViewBetaController beta = (WordViewBetaController) controller;
			beta.setHyperlinkListener(new WordHyperlinkListener() {
				public void onHyperlinkClick(String link) {
					links.add(link);
				}
			});
			beta.setNoteListener(new WordNoteListener() {
				public void onNoteClick(SparseArray<String> note) {
					notes.add(note);
				}
			});
			beta.setCommentListener(new WordCommentListener() {
				public void onCommentClick(List<String[]> comment) {
					comments.add(comment);
				}
			});
			String text = WordViewTest.text(controller);
			int at = text.indexOf("LinkText");
			doubleTap(at, at + 8);
			assertEquals(name, 1, links.size());
			assertEquals("http://example.com/page", links.get(0));
			int note = text.indexOf("note") + 4;
			doubleTap(note, note + 1);
			assertEquals(name, 1, notes.size());
			String footnote = notes.get(0).get(WordNoteListener.TYPE_FOOTNOTE);
			assertTrue(footnote, footnote.contains("The footnote."));
			int endnote = text.indexOf("end.") + 4;
			doubleTap(endnote, endnote + 1);
			assertEquals(name, 2, notes.size());
			String endnoteText = notes.get(1).get(WordNoteListener.TYPE_ENDNOTE);
			assertTrue(endnoteText, endnoteText.contains("The endnote."));
			int commented = text.indexOf("Commented");
			doubleTap(commented, commented + 9);
			assertEquals(name, 1, comments.size());
			assertEquals("RV", comments.get(0).get(0)[0]);
			assertTrue(comments.get(0).get(0)[1], comments.get(0).get(0)[1].contains("The comment."));
		}
	}

	/** Moves a finger (or two, pinching) from the first places to the last, an event each 20 ms. */
	void touch(float[][] from, float[][] to) throws Exception {
		View v = view.asView();
		long t = SystemClock.uptimeMillis();
		int n = from.length;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
		}
		List<int[]> steps = new ArrayList<int[]>();
		steps.add(new int[] { MotionEvent.ACTION_DOWN, 0 });
		if (n > 1)
			steps.add(new int[] { MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0 });
		for (int k = 1; k <= 10; k++)
			steps.add(new int[] { MotionEvent.ACTION_MOVE, k });
		if (n > 1)
			steps.add(new int[] { MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10 });
		steps.add(new int[] { MotionEvent.ACTION_UP, 10 });
		for (int j = 0; j < steps.size(); j++) {
			int action = steps.get(j)[0], k = steps.get(j)[1];
			int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : n;
			for (int i = 0; i < n; i++) {
				coords[i].x = from[i][0] + (to[i][0] - from[i][0]) * k / 10;
				coords[i].y = from[i][1] + (to[i][1] - from[i][1]) * k / 10;
			}
			MotionEvent e = MotionEvent.obtain(t, t + 20 * j, action, count, props, coords, 0, 0, 1, 1, 0, 0,
					android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}
	}

	/** Draws frames as the clock goes on, so that scrolls and scale ends run. */
	void frames() {
		Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			view.asView().getRootView().draw(new Canvas(bmp));
		}
	}

	@Test
	public void reportsClicksScrollsAndScales() throws Exception {
		open(WordViewTest.longText());
		// a single tap, once the time for a second one has passed
		final int[] clicks = new int[1];
		controller.setPageClickListener(new PageClickListener() {
			public void onSingleClick() {
				clicks[0]++;
			}
		});
		touch(new float[][] { { 200, 300 } }, new float[][] { { 200, 300 } });
		frames();
		assertEquals(1, clicks[0]);
		final List<Boolean> scrolls = new ArrayList<Boolean>();
		controller.setPageScrollListener(new WordViewController.PageScrollListener() {
			public void onPageScolled(boolean byUser) {
				scrolls.add(byUser);
			}
		});
		final int[] scales = new int[1];
		controller.setPageScaleListener(new WordViewController.PageScaleListener() {
			public void onPageScaleChanged() {
				scales[0]++;
			}
		});
		// a finger drags the text up
		touch(new float[][] { { 200, 500 } }, new float[][] { { 200, 200 } });
		frames();
		assertTrue("scrolled " + controller.getScrollY(), controller.getScrollY() > 200);
		assertEquals(Arrays.asList(true), scrolls);
		// an animated scroll gets there over the frames and is reported when done
		controller.scrollTo(0, 100, true);
		assertTrue(controller.getScrollY() != 100);
		frames();
		assertEquals(100, controller.getScrollY());
		assertEquals(2, scrolls.size());
		// two fingers spread apart: the text is laid out larger
		int max = controller.getMaxScrollY();
		touch(new float[][] { { 150, 300 }, { 250, 300 } }, new float[][] { { 50, 300 }, { 350, 300 } });
		frames();
		rendered();
		frames();
		assertEquals(1, scales[0]);
		assertTrue(controller.getMaxScrollY() > max * 3 / 2);
	}

	/** The heading's span style comes from its paragraph style (bold, 24pt) over the style's base (14pt). */
	@Test
	public void readsSpanStyleFromParagraphStyles() throws Exception {
		for (String name : new String[] { "word/marks.doc", "word/marks.docx" }) {
			open(name);
			String text = WordViewTest.text(controller);
			WordViewController.SpanStyle heading = controller.getSpanStyle(0, 9);
			int plain = text.indexOf("Plain");
			WordViewController.SpanStyle body = controller.getSpanStyle(plain, plain + 5);
			assertEquals(name, Boolean.TRUE, heading.bold);
			assertEquals(name, Boolean.FALSE, body.bold);
			assertTrue(name + " " + heading.fontSize + " " + body.fontSize, heading.fontSize > body.fontSize * 3 / 2);
		}
	}
}
