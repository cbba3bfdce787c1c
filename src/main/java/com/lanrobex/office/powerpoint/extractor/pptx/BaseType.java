package com.lanrobex.office.powerpoint.extractor.pptx;

/**
 * A record whose element holds text. The handlers pass each chunk of character data to setValue.
 */
public interface BaseType {

	void setValue(String value);
}
