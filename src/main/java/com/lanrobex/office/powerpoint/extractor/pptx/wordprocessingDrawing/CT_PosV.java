/*
 * Holds a vertical position element, parsed the same way as CT_PosH: relativeFrom becomes a
 * String, and align (as ST_AlignVType) or posOffset children are stored in their fields; any other
 * child throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_PosV extends ElementRecord {
	public ST_AlignVType align;
	public ST_PositionOffsetType posOffset;
	public String relativeFrom;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "relativeFrom");
			// A missing relativeFrom makes new String(null) throw NullPointerException, so every
			// element handled here needs that attribute.
			relativeFrom = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("align".equals(localName)) {
			align = new ST_AlignVType();
			return align;
		}
		if("posOffset".equals(localName)) {
			posOffset = new ST_PositionOffsetType();
			return posOffset;
		}
		throw new RuntimeException("Element 'CT_PosV' sholdn't have child element '" + localName + "'!");
	}

}
