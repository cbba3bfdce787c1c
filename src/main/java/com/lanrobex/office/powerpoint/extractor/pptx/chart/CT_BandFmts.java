/*
 * Gathers the band formats of a chart into a list, one entry per bandFmt child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BandFmts extends ElementRecord {

	public List<CT_BandFmt> bandFmt = new ArrayList<CT_BandFmt>();

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("bandFmt".equals(localName)) {
			CT_BandFmt tmp = new CT_BandFmt();
			bandFmt.add(tmp);
			return tmp;
		} else
			throw new RuntimeException(
					"Element 'CT_BandFmts' sholdn't have child element '"
							+ localName + "'!");
	}

}
