package com.lanrobex.office.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.WordViewController;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.word.content.Span;
import com.lanrobex.office.word.entity.FlipInfo;
import com.lanrobex.office.word.view.FontFormatSet;
import com.lanrobex.office.word.view.WordView;
import com.lanrobex.office.word.view.WordViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/**
 * Saving a Word document from the view DocumentViewFactory makes. The public save stops at the
 * licence check; the save itself is run from behind it, through the view's own save (what the
 * controller calls once licensed), and the saved file is opened again from DocumentViewFactory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h600dp-mdpi")
public class WordSaveTest {
	DocumentView view;
	WordViewController controller;
	File saved;

	static class Listener implements WordView.SaveListener, WordViewController.SaveListener {
		volatile boolean done, saved;
		volatile Throwable failure;

		void onError(String message, Throwable e) {
			done = true;
			failure = e != null ? e : new Exception(message);
		}

		public void onSaveProgressChanged(int progress) {
		}

		public void onSaveFinished() {
			done = saved = true;
		}

		public void onSaveError(String message, Throwable e) {
			onError(message, e);
		}

		public void onSaveCancelled() {
			onError("cancelled", null);
		}

		void await() throws Exception {
			for (int i = 0; i < 600 && !done; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			if (failure != null)
				throw new AssertionError(failure);
			assertTrue(done);
			WordViewTest.idle();
		}
	}

	/** Opens the file as WordViewTest does and takes its view. */
	void open(File file, String password) throws Exception {
		WordViewTest word = new WordViewTest();
		assertTrue(word.open(file, password, password != null, null).loaded);
		view = word.view;
		controller = word.controller;
	}

	/**
	 * Opens the file, makes its first two letters bold and saves it over itself past the licence
	 * check (the view's save, as the controller calls it), then opens the saved file again.
	 */
	String saveAndReopen(String name, String password) throws Exception {
		return saveAndReopen(WordViewTest.resource(name), password);
	}

	String saveAndReopen(File file, String password) throws Exception {
		saved = file;
		open(file, password);
		String before = WordViewTest.text(controller);
		WordViewImpl word = (WordViewImpl) view.asView();
		FontFormatSet formats = new FontFormatSet();
		formats.putBool(FontFormatSet.FormatName.BOLD, true);
		word.formatFontStyle(0, 2, formats);
		assertTrue(word.isDocumentDirty());
		Listener listener = new Listener();
		word.save(listener);
		listener.await();
		assertTrue(listener.saved);
		assertFalse(word.isDocumentDirty());
		open(file, password);
		String after = WordViewTest.text(controller);
		assertEquals(before, after);
		return after;
	}

	@Test
	public void savesDocx() throws Exception {
		String text = saveAndReopen("word/marks.docx", null);
		int bold = text.indexOf("bold");
		assertTrue(text, text.contains("Second paragraph here."));
		assertTrue(controller.listBookmarks().contains("second"));
		assertEquals(Boolean.TRUE, controller.getSpanStyle(bold, bold + 4).bold);
		assertEquals(Boolean.TRUE, controller.getSpanStyle(0, 2).bold);
	}

	/** The table's cell widths in twips (dxa) are saved as they were read. */
	@Test
	public void savesDocxTableWidthsInTwips() throws Exception {
		saveAndReopen("word/marks.docx", null);
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(saved)) {
			String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
			assertTrue(xml, xml.contains("<w:tcW w:w=\"421\" w:type=\"dxa\""));
		}
	}

	/** A run both outlined and shadowed is saved with outline before shadow, as the schema orders them. */
	@Test
	public void savesDocxOutlineBeforeShadow() throws Exception {
		saveAndReopen(DocxPartsTest.edited("word/marks.docx", "word/document.xml",
				"<w:b/></w:rPr><w:t>bold", "<w:b/><w:outline/><w:shadow/></w:rPr><w:t>bold"), null);
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(saved)) {
			String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
			assertTrue(xml, xml.contains("<w:outline w:val=\"on\"/><w:shadow w:val=\"on\"/>"));
		}
	}

	@Test
	public void savesDoc() throws Exception {
		String text = saveAndReopen("word/marks.doc", null);
		int bold = text.indexOf("bold");
		assertTrue(text, text.contains("Second paragraph here."));
		assertTrue(controller.listBookmarks().contains("second"));
		assertEquals(Boolean.TRUE, controller.getSpanStyle(bold, bold + 4).bold);
		assertEquals(Boolean.TRUE, controller.getSpanStyle(0, 2).bold);
	}

	/**
	 * word/note.doc (LibreOffice's from a flat ODF): bookmarks "first" and "second" and a comment by
	 * Bob ("The note.") anchored at one point after "here.", with no range. It opens again once saved.
	 */
	@Test
	public void savesDocPointComment() throws Exception {
		String text = saveAndReopen("word/note.doc", null);
		assertTrue(text, text.contains("Second paragraph here."));
		assertTrue(controller.listBookmarks().containsAll(Arrays.asList("first", "second")));
		WordViewImpl word = (WordViewImpl) view.asView();
		IEditableTextDocument comment = word.document.wordDocument().getCommentsText().getDocumentAt(0);
		assertTrue(comment.getText(0, comment.getTextLength()).toString().contains("The note."));
	}

	@Test
	public void savesTxt() throws Exception {
		assertTrue(saveAndReopen("word/plain.txt", null).startsWith("Hello plain text"));
	}

	/**
	 * A run longer than the writer's 1024-character buffer, whose character outside the BMP (a
	 * surrogate pair) straddles the buffer's end, is saved whole.
	 */
	@Test
	public void savesSurrogatePairAtTheBufferEnd() throws Exception {
		File file = WordViewTest.resource("word/marks.docx");
		byte[] docx = java.nio.file.Files.readAllBytes(file.toPath());
		StringBuilder run = new StringBuilder("Last line.");
		while (run.length() < 1023)
			run.append('x');
		run.append("\uD83D\uDE00 end");
		try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(docx));
				java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(file))) {
			for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null;) {
				byte[] data = in.readAllBytes();
				if (e.getName().equals("word/document.xml"))
					data = new String(data, "UTF-8").replace("Last line.", run).getBytes("UTF-8");
				out.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
				out.write(data);
			}
		}
		saveAndReopen(file, null);
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(saved)) {
			String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
			assertTrue(xml.contains(run));
		}
	}

	/**
	 * word/marks.docx given a header, a first-page header of two paragraphs, a footer and an empty
	 * comments part is saved as a .doc; the headers and the footer come back, each as what it was.
	 */
	@Test
	public void savesDocHeadersAndFooter() throws Exception {
		File file = WordViewTest.resource("word/marks.docx");
		byte[] docx = java.nio.file.Files.readAllBytes(file.toPath());
		// part, its type, its root element and its text
		String[][] parts = { { "header1", "header", "hdr", "The header line." }, { "header2", "header", "hdr", "First A.</w:t></w:r></w:p><w:p><w:r><w:t>First B." },
				{ "footer1", "footer", "ftr", "The footer line." }, { "comments", "comments", "comments", null } };
		String rels = "", types = "";
		for (String[] part : parts) {
			rels += "<Relationship Id=\"" + part[0] + "\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/" + part[1]
					+ "\" Target=\"" + part[0] + ".xml\"/>";
			types += "<Override PartName=\"/word/" + part[0] + ".xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml."
					+ part[1] + "+xml\"/>";
		}
		try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(docx));
				java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(file))) {
			for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null;) {
				String data = new String(in.readAllBytes(), "UTF-8");
				if (e.getName().equals("word/document.xml"))
					data = data.replace("<w:sectPr>", "<w:sectPr xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">"
							+ "<w:headerReference w:type=\"default\" r:id=\"header1\"/><w:headerReference w:type=\"first\" r:id=\"header2\"/>"
							+ "<w:footerReference w:type=\"default\" r:id=\"footer1\"/><w:titlePg/>");
				else if (e.getName().equals("word/_rels/document.xml.rels"))
					data = data.replace("</Relationships>", rels + "</Relationships>");
				else if (e.getName().equals("[Content_Types].xml"))
					data = data.replace("</Types>", types + "</Types>");
				out.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
				out.write(data.getBytes("UTF-8"));
			}
			for (String[] part : parts) {
				out.putNextEntry(new java.util.zip.ZipEntry("word/" + part[0] + ".xml"));
				out.write(("<w:" + part[2] + " xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
						+ (part[3] == null ? "" : "<w:p><w:r><w:t>" + part[3] + "</w:t></w:r></w:p>") + "</w:" + part[2] + ">").getBytes("UTF-8"));
			}
		}
		open(file, null);
		File doc = File.createTempFile("word", ".doc");
		doc.deleteOnExit();
		Listener listener = new Listener();
		((WordViewImpl) view.asView()).saveAs(doc, com.lanrobex.office.wio.convert.Recognizer.Format.DOC, listener);
		listener.await();
		open(doc, null);
		com.lanrobex.office.wio.docmodel.IWordDocument saved = ((WordViewImpl) view.asView()).document.wordDocument();
		String[] text = { "", "" };
		com.lanrobex.office.wio.docmodel.IIndexedEditableTextDocument[] stories = { saved.getHeadersText(), saved.getFootersText() };
		for (int s = 0; s < 2; s++)
			for (int i = 0; i < stories[s].getNumItems(); i++) {
				IEditableTextDocument story = stories[s].getDocumentAt(i);
				if (story.getTextLength() > 0)
					text[s] += story.getText(0, story.getTextLength());
			}
		assertTrue(text[0], text[0].contains("The header line.") && text[0].contains("First A.\nFirst B.") && !text[0].contains("footer"));
		assertTrue(text[1], text[1].contains("The footer line.") && !text[1].contains("header") && !text[1].contains("First"));
	}

	/** A document opened with its password is saved encrypted with it. */
	@Test
	public void savesEncrypted() throws Exception {
		assertTrue(saveAndReopen("word/secret.docx", "secret").length() > 0);
		assertTrue(saveAndReopen("compound/rc4.doc", "olive").length() > 0);
	}

	/**
	 * A package without a theme part, whose default fonts name theme fonts, opens again once saved;
	 * its hyperlink is written as a field, whose code stays out of the text; its tracked insertion and
	 * deletion stay revisions.
	 */
	@Test
	public void savesDocxWithoutTheme() throws Exception {
		String text = saveAndReopen("word/review.docx", null);
		assertTrue(text.contains("See LinkText note"));
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(saved)) {
			String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
			assertTrue(xml, xml.contains("HYPERLINK"));
			assertTrue(xml, xml.contains("commentReference"));
			assertTrue(xml, xml.matches("(?s).*<w:ins w:id=\"\\d+\" w:author=\"A\" w:date=\"2026-01-01T00:00:00Z\"><w:r>.*ADDED.*"));
			assertTrue(xml, xml.matches("(?s).*<w:del w:id=.*<w:delText[^>]*>REMOVEDREMOVED</w:delText>.*"));
		}
		WordViewImpl word = (WordViewImpl) view.asView();
		assertTrue(word.document.getSpan(text.indexOf("REMOVEDREMOVED")).revision());
		assertFalse(word.document.getSpan(text.indexOf("ADDED")).revision());
	}

	/** An inline picture is written with the runs and comes back in its place, as an inline picture. */
	@Test
	public void savesPictures() throws Exception {
		assertTrue(saveAndReopen("word/pic.docx", null).contains("\n\uE001\n"));
		assertTrue(saveAndReopen("word/pic.doc", null).contains("\n\uE001\n"));
	}

	/**
	 * The first shape of word/textbox.docx, edited past the licence check: a resize undone and
	 * redone keeps its new width; a horizontal flip keeps the vertical flip made before it, and its
	 * undo brings back the width and flips it found, its redo its own width.
	 */
	@Test
	public void editsAShapeWithUndoAndRedo() throws Exception {
		open(WordViewTest.resource("word/textbox.docx"), null);
		WordViewImpl word = (WordViewImpl) view.asView();
		Span span = null;
		for (int cp = 0; span == null; cp++)
			if (word.getSpan(cp).isShape())
				span = word.getSpan(cp);
		int id = span.getShapeId();
		long w = word.document.getShape(id).Width(), h = word.document.getShape(id).Height();
		word.editGeometryBound(span, (int) w + 40, (int) h);
		long resized = word.document.getShape(id).Width();
		word.undo();
		assertEquals(w, word.document.getShape(id).Width());
		word.redo();
		assertEquals(resized, word.document.getShape(id).Width());
		word.flipGeometry(span, new FlipInfo(FlipInfo.FlipType.VERTICAL_FLIP), resized, h);
		word.flipGeometry(span, new FlipInfo(FlipInfo.FlipType.HORIZONTAL_FLIP), resized + 40, h);
		long flipped = word.document.getShape(id).Width();
		assertTrue(word.document.getShape(id).HorizontalFlip());
		assertTrue(word.document.getShape(id).VerticalFlip());
		word.undo();
		assertFalse(word.document.getShape(id).HorizontalFlip());
		assertTrue(word.document.getShape(id).VerticalFlip());
		assertEquals(resized, word.document.getShape(id).Width());
		word.redo();
		assertEquals(flipped, word.document.getShape(id).Width());
	}

	/**
	 * The bulleted "first item" of word/sample.docx is reported as a bulleted list item at a caret
	 * inside it; raised nine times (the ninth finds it at the last level), one undo leaves it there.
	 */
	@Test
	public void listParagraphFormatsAndIndentUndo() throws Exception {
		open(WordViewTest.resource("word/sample.docx"), null);
		WordViewImpl word = (WordViewImpl) view.asView();
		int item = WordViewTest.text(controller).indexOf("first item") + 2;
		assertTrue(word.getParagraphFormats(item, item).isBulletedList());
		for (int i = 0; i < 9; i++)
			word.increaseIndent(item, item);
		assertEquals(8, word.document.getParagraph(item).listLevel());
		word.undo();
		assertEquals(8, word.document.getParagraph(item).listLevel());
	}

	@Test
	public void publicSaveNeedsALicence() throws Exception {
		open(WordViewTest.resource("word/plain.txt"), null);
		try {
			controller.save(new Listener());
			throw new AssertionError("saved without a licence");
		} catch (UnsupportedOperationException expected) {
		}
	}
}
