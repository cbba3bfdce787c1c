package com.lanrobex.office.wio.docmodel.tree;

import static org.junit.Assert.assertEquals;

import com.lanrobex.office.undoredo.UndoCommand;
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

}
