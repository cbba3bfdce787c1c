package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds one band format: an index and its shape properties. Each accepted child creates a record
 * that is stored and returned for the parser to fill.
 */
public class CT_BandFmt extends ElementRecord {

	public CT_UnsignedInt idx;

	public CT_ShapeProperties spPr;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("idx".equals(localName)) {
			idx = new CT_UnsignedInt();
			return idx;
		} else if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		} else
			throw new RuntimeException(
					"Element 'CT_BandFmt' sholdn't have child element '"
							+ localName + "'!");
	}

}
