/*
 * Change notices from a text document, registered through ITextDocument.addTextDocumentListener;
 * insert, delete and style-change notices carry a position and a count.
 */
package com.lanrobex.office.wio.docmodel;

public interface ITextDocumentListener {

	public void startGroupNotify();

	public void endGroupNotify();

	public void notifyTextAppended();

	public void notifyTextInserted(int position, int numTimes);

	public void notifyTextDeleted(int position, int numTimes);

	public void notifyTextStyleChanged(int position, int numTimes);

}
