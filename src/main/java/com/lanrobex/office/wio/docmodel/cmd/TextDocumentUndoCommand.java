/*
 * Groups the per-tree undo commands of one text document edit and runs whichever of them are set.
 * undo and redo use the same order: spans, paragraphs, sections and tables, then the text, then
 * comments, bookmarks and fields. Each command receives the matching tree of textDocument, and
 * members that are null are skipped. clear clears and nulls every member that is set; its order
 * differs only in handling the text before the tables. The members are public and are filled in by
 * the code that creates this command through the package-private constructor.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.impl.RangesTree;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;
import com.lanrobex.office.wio.docmodel.properties.BookmarkProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.FieldProperties;

public class TextDocumentUndoCommand extends UndoCommand{

	private static final long serialVersionUID = 5072873565391503238L;
	public TextDocument textDocument;
	public DeleteSpansCommand spansUndoCommand;
	public DeleteParagraphsCommand paragraphsUndoCommand;
	public DeleteSectionsUndoCommand sectionsUndoCommand;
	public UndoCommand textUndoCommand;
	public DeleteTablesUndoCommand tablesUndoCommand;
	/**
	 * Range trees for comments, bookmarks and fields use the generic RangesTree delete command,
	 * typed by the properties each range holds.
	 */
	public RangesTree.RangeDeleteUndoCommand<ElementProperties> commentsUndoCommand;
	public RangesTree.RangeDeleteUndoCommand<BookmarkProperties> bookmarksUndoCommand;
	public RangesTree.RangeDeleteUndoCommand<FieldProperties> fieldsUndoCommand;


	TextDocumentUndoCommand(TextDocument textDocument)
	{
		this.textDocument = textDocument;
	}
	@Override
	public void undo() {
		// Any member may be null when that part of the document was untouched by the edit.
		if(spansUndoCommand != null)
		{
			spansUndoCommand.undo(textDocument.spans);
		}
		if(paragraphsUndoCommand != null)
		{
			paragraphsUndoCommand.undo(textDocument.paragraphs);
		}
		if(sectionsUndoCommand != null)
		{
			sectionsUndoCommand.undo(textDocument.sections);
		}
		if(tablesUndoCommand != null)
		{
			tablesUndoCommand.undo(textDocument.tables);
		}
		if(textUndoCommand != null)
		{
			textUndoCommand.undo();
		}
		if(commentsUndoCommand != null)
		{
			commentsUndoCommand.undo(textDocument.comments);
		}
		if(bookmarksUndoCommand != null)
		{
			bookmarksUndoCommand.undo(textDocument.bookmarks);
		}
		if(fieldsUndoCommand != null)
		{
			fieldsUndoCommand.undo(textDocument.fields);
		}
	}

	@Override
	public void redo() {
		if(spansUndoCommand != null)
		{
			spansUndoCommand.redo(textDocument.spans);
		}
		if(paragraphsUndoCommand != null)
		{
			paragraphsUndoCommand.redo(textDocument.paragraphs);
		}
		if(sectionsUndoCommand != null)
		{
			sectionsUndoCommand.redo(textDocument.sections);
		}
		if(tablesUndoCommand != null)
		{
			tablesUndoCommand.redo(textDocument.tables);
		}
		if(textUndoCommand != null)
		{
			textUndoCommand.redo();
		}
		if(commentsUndoCommand != null)
		{
			commentsUndoCommand.redo(textDocument.comments);
		}
		if(bookmarksUndoCommand != null)
		{
			bookmarksUndoCommand.redo(textDocument.bookmarks);
		}
		if(fieldsUndoCommand != null)
		{
			fieldsUndoCommand.redo(textDocument.fields);
		}
	}

	@Override
	public void clear() {
		if(spansUndoCommand != null)
		{
			spansUndoCommand.clear();
			spansUndoCommand = null;
		}
		if(paragraphsUndoCommand != null)
		{
			paragraphsUndoCommand.clear();
			paragraphsUndoCommand = null;
		}
		if(sectionsUndoCommand != null)
		{
			sectionsUndoCommand.clear();
			sectionsUndoCommand = null;
		}
		if(textUndoCommand != null)
		{
			textUndoCommand.clear();
			textUndoCommand = null;
		}
		if(tablesUndoCommand != null)
		{
			tablesUndoCommand.clear();
			tablesUndoCommand = null;
		}
		if(commentsUndoCommand != null)
		{
			commentsUndoCommand.clear();
			commentsUndoCommand = null;
		}
		if(bookmarksUndoCommand != null)
		{
			bookmarksUndoCommand.clear();
			bookmarksUndoCommand = null;
		}
		if(fieldsUndoCommand != null)
		{
			fieldsUndoCommand.clear();
			fieldsUndoCommand = null;
		}
	}
}
