package com.lanrobex.office.wio.docmodel;

/**
 * A piece of text of a known length.
 */
public interface ITextObject {

	int getTextLength();
}
