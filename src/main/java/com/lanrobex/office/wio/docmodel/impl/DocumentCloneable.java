package com.lanrobex.office.wio.docmodel.impl;

/**
 * Something copied into another document: it remaps its ids through the mapper.
 */
public interface DocumentCloneable {

	void initCopy(DocumentMapper dm);
}
