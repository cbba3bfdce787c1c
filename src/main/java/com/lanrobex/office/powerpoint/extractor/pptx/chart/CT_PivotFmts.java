/*
 * Collects pivot chart formats. Each pivotFmt child adds a new record to a list in document order,
 * and any other child name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Pivot Chart Formats
 * 
 */
public class CT_PivotFmts extends ElementRecord {
	public List<CT_PivotFmt>	pivotFmt;				

	public CT_PivotFmts() {
		pivotFmt = new ArrayList<CT_PivotFmt>();
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	/**
	 * The returned record is the one just appended, so filling it also fills the list entry.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("pivotFmt".equals(localName)) {
			CT_PivotFmt t = new CT_PivotFmt();
			pivotFmt.add(t);
			return t;
		}
		throw new RuntimeException("Element 'CT_PivotFmts' sholdn't have child element '" + localName + "'!"); 
	}
}
