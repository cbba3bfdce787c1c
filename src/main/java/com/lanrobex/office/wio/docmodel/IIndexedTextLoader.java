package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

/**
 * A loader of texts held by index (headers, footers, notes, comments).
 */
public interface IIndexedTextLoader extends ITextLoader {

	/**
	 * Ends the current text part and returns its index.
	 */
	int endIndexedTextPart(ElementProperties elementProperties);
}
