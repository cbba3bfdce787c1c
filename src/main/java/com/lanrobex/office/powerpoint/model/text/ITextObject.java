package com.lanrobex.office.powerpoint.model.text;

/**
 * Anything that holds a run of text: its length in chars.
 */
public interface ITextObject {

	int getTextLength();
}
