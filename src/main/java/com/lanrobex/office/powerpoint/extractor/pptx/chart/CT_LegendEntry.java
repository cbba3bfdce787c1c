/*
 * Collects the idx, delete, txPr and extLst children into one field each, and reads no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_LegendEntry complex type.
 */
public class CT_LegendEntry extends ElementRecord {

	public CT_UnsignedInt idx;
	public CT_Boolean delete;
	public CT_TextBody txPr;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A second child with the same name replaces the earlier record, so only the last one read
		// is kept.
		if ("idx".equals(localName)) {
			idx = new CT_UnsignedInt();
			return idx;
		} else if ("delete".equals(localName)) {
			delete = new CT_Boolean();
			return delete;
		} else if ("txPr".equals(localName)) {
			txPr = new CT_TextBody();
			return txPr;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		// Names are matched exactly and case-sensitively, so a child named "Idx" reaches this line
		// and throws.
		throw new RuntimeException("Element 'CT_LegendEntry' sholdn't have child element '" + localName + "'!");
	}

}
