/*
 * Offers a static load that takes a stream and an offset and returns null for every input.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;

public class NumberingPropertiesLoader {
	public static ParagraphProperties load(OLEStream dataStream, short pfOffset) {
		return null;
	}
}
