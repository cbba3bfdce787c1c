/*
 * Builds the part index of an IndexedTextDocument during loading: each time a part is closed, the
 * next is opened at the current text length, and when loading ends an empty trailing part is
 * dropped.
 */
package com.lanrobex.office.wio.docmodel.impl;

import com.lanrobex.office.wio.docmodel.IIndexedTextLoader;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

public class IndexedTextDocumentLoader extends TextDocumentLoader implements IIndexedTextLoader {

	IndexedTextDocument _indexedTextDocument;
	
	IndexedTextDocumentLoader(IndexedTextDocument indexedtextdocument) {
		super(indexedtextdocument);
		_indexedTextDocument = indexedtextdocument;
		// Opens the first part, so textInfos is never empty while loading.
		endIndexedTextPart(null);
	}

	@Override
	public int endIndexedTextPart(ElementProperties elementProperties) {
		int idx = _indexedTextDocument.textInfos.size() - 1;
		if (idx >= 0 && elementProperties != null) {
			_indexedTextDocument.textInfos.get(idx)._textProperties = elementProperties;
		}
		IndexedTextDocument.TextInfo textInfo = new IndexedTextDocument.TextInfo();
		textInfo._beginPosition = _indexedTextDocument.text.getTextLength();
		_indexedTextDocument.textInfos.add(textInfo);
		return idx;
	}

	@Override
	public void loadFinished() {
		super.loadFinished();
		int idx = _indexedTextDocument.textInfos.size() - 1;
		// Each endIndexedTextPart opens a part at the text end; if no text followed, that last
		// part is empty and is removed.
		if (_indexedTextDocument.textInfos.get(idx)._beginPosition == _indexedTextDocument.text.getTextLength()) {
			_indexedTextDocument.textInfos.remove(idx);
		}
	}
}
