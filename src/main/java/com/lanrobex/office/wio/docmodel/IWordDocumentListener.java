package com.lanrobex.office.wio.docmodel;

/**
 * Told when an undo command transaction begins and when it is committed.
 */
public interface IWordDocumentListener {

	void beginUndoCommandTransaction();

	void undoCommandCommitted();
}
