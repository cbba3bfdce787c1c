/*
 * Records a font reference taken from attributes alone; it accepts no child elements and throws a
 * RuntimeException for any.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextFont extends ElementRecord {

	public String typefacetypeface;
	/**
	 * Holds the bytes of the attribute text as written, encoded with the platform default charset,
	 * not a decoded value.
	 */
	public byte[] panose;
	public int pitchFamily = 0;
	/**
	 * If pitchFamily or charset is absent, its field keeps 0 or 1 respectively.
	 */
	public int charset = 1;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("typeface");
		if (value != null) {
			typefacetypeface = new String(value);
		}
		value = attrs.getValue("panose");
		if (value != null) {
			panose = new String(value).getBytes();
		}
		value = attrs.getValue("pitchFamily");
		if (value != null) {
			pitchFamily = Integer.parseInt(value);
		}
		value = attrs.getValue("charset");
		if (value != null) {
			charset = Integer.parseInt(value);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException(
				"Element 'CT_TextFont' sholdn't have child element '" + name
						+ "'!");
	}

}
