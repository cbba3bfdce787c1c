/*
 * Collects paragraph property holders touched by a style change so that clear can release them.
 * The document version is captured when the command is created, addHolder gathers the holders, and
 * clear calls clear with that version on each one before emptying the list and running the
 * superclass clear.
 */
package com.lanrobex.office.wio.docmodel.cmd;

import com.lanrobex.office.wio.docmodel.impl.PropertiesHolder;
import com.lanrobex.office.wio.docmodel.impl.TextDocument;

import java.util.ArrayList;
import java.util.Iterator;

public class SetParagraphPropertiesCommand extends ChangeStyleCommand {

	private static final long serialVersionUID = -4448951522230195812L;
	private ArrayList _clearHolders;
	private int _documentVersion;

	public SetParagraphPropertiesCommand(TextDocument textDocument, int startPosition, int length) {
		super(textDocument, startPosition, length);
		_clearHolders = new ArrayList();
		_documentVersion = textDocument.getCurrentDocumentVersion();
	}

	public void addHolder(PropertiesHolder holder) {
		_clearHolders.add(holder);
	}

	@Override
	public void clear() {
		int documentVersion = _documentVersion;
		PropertiesHolder holder;
		// The loop's update step clears each holder right after it is read, so every added holder
		// is cleared exactly once; an empty list clears nothing.
		for (Iterator iterator = _clearHolders.iterator(); iterator.hasNext(); holder.clear(documentVersion))
			holder = (PropertiesHolder) iterator.next();

		_clearHolders.clear();
		super.clear();
	}
}
