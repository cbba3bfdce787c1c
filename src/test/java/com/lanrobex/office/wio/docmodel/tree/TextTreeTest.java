package com.lanrobex.office.wio.docmodel.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.cmd.TextTreeDeleteTextUndoCommand;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocumentLoader;
import com.lanrobex.office.wio.docmodel.impl.WordDocument;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The text tree and the document model that editing rests on: pieces in nodes of a text tree,
 * and a Word document whose notes are parts of one indexed text.
 */
@RunWith(RobolectricTestRunner.class)
public class TextTreeTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Text of the given length whose every position can be told from its neighbours. */
	static String text(int length) {
		StringBuilder s = new StringBuilder(length);
		for (int i = 0; i < length; i++)
			s.append((char) ('a' + i % 26));
		return s.toString();
	}

	@Test
	public void undoneDeleteInALongTextBringsItBack() throws Exception {
		// more than 255 pieces of 512 chars, so the text takes two nodes
		String text = text(140000);
		TextTree tree = new TextTree(new TempFilesPackage(tmp.getRoot()), "t", true);
		tree.appendText(text);
		UndoCommand undo = tree.deleteText(1000, 10, null);
		assertEquals(139990, tree.getTextLength());
		assertEquals(text.substring(0, 1000) + text.substring(1010, 1100), tree.getText(0, 1090).toString());
		undo.undo();
		assertEquals(140000, tree.getTextLength());
		assertEquals(text, tree.getText(0, 140000).toString());
		tree.check();
	}

	@Test
	public void mergedDeletesOverTwoPiecesUndoToTheText() throws Exception {
		// a backspace run over two pieces merges into one undo that restores the whole text
		TextTree tree = new TextTree(new TempFilesPackage(tmp.getRoot()), "t", true);
		tree.appendText("abcdefghij");
		tree.insertText(5, "X", null);
		// pieces "abcde", "X", "fghij"; delete "f", then "cdeX" before it
		TextTreeDeleteTextUndoCommand undo = tree.deleteText(6, 1, null);
		undo = tree.deleteText(2, 4, undo);
		assertEquals("abghij", tree.getText(0, 6).toString());
		undo.undo();
		assertEquals("abcdeXfghij", tree.getText(0, 11).toString());
	}

	@Test
	public void editInAMiddleNoteMovesTheLaterNotesAndUndoes() throws Exception {
		WordDocument doc = new WordDocument(new TempFilesPackage(tmp.getRoot()), false);
		IndexedTextDocument notes = (IndexedTextDocument) doc.getFootnotesText();
		IndexedTextDocumentLoader loader = notes.getLoader();
		for (String note : new String[] { "one\n", "two\n", "six\n" }) {
			if (notes.getTextLength() > 0)
				loader.endIndexedTextPart(null);
			loader.text(note);
			loader.endParagraph();
		}
		loader.loadFinished();
		IEditableTextDocument second = notes.getDocumentAt(1);
		doc.beginUndoCommand();
		second.insert(1, "xx");
		doc.endUndoCommand();
		assertEquals("txxwo\n", second.getText(0, second.getTextLength()).toString());
		assertEquals("six\n", notes.getDocumentAt(2).getText(0, 4).toString());
		assertTrue(doc.canUndo());
		doc.undo();
		assertEquals("two\n", second.getText(0, second.getTextLength()).toString());
		assertEquals("six\n", notes.getDocumentAt(2).getText(0, 4).toString());
	}
}
