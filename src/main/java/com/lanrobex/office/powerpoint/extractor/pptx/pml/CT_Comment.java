/*
 * Holds one comment read from XML: author id, optional date-time and index attributes, plus child
 * records for position, text and an extension list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Point2D;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Comment extends ElementRecord {
	public long authorId;

	public Date dt;

	public long idx;

	public CT_Point2D pos;

	public stringType text;

	public CT_ExtensionListModify extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("authorId");
		// authorId is required: when the attribute is missing, Long.parseLong gets null and throws
		// NumberFormatException, as it does for non-numeric text.
		authorId = Long.parseLong(value);
		value = attributes.getValue("dt");
		// dt stays null when the attribute is absent; only present values go through
		// DateTimeType.parseDateTime.
		if (value != null)
			dt = DateTimeType.parseDateTime(value);
		value = attributes.getValue("idx");
		// idx is required in the same way as authorId.
		idx = Long.parseLong(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("pos".equals(localName)) {
			pos = new CT_Point2D();
			return pos;
		} else if ("text".equals(localName)) {
			text = new stringType();
			return text;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionListModify();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_Comment' sholdn't have child element '" + localName + "'!");
	}

}
