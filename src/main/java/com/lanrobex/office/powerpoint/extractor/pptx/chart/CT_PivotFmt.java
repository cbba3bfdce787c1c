/*
 * Holds the formatting parsed for one pivot chart series: index, shape and text properties, marker
 * and a single data label. Every child is single-valued, so there are no lists and the constructor
 * has nothing to set up. A repeated child replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Pivot Chart Formatting 
 * 
 */
public class CT_PivotFmt extends ElementRecord {
	/**
	 * Series Index 
	 */
	public CT_UnsignedInt	idx;					
	public CT_ShapeProperties	spPr;					
	/**
	 * Text Properties 
	 */
	public CT_TextBody	txPr;					
	public CT_Marker	marker;					
	public CT_DLbl	dLbl;					
	public CT_ExtensionList	extLst;					

	public CT_PivotFmt() {
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	/**
	 * Returns the new record for the matched child so its content can be read into it. txPr is
	 * parsed as a text body record, and unknown names throw.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("idx".equals(localName)) {
			idx = new CT_UnsignedInt();
			return idx;
		}
		else if("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		else if("txPr".equals(localName)) {
			txPr = new CT_TextBody();
			return txPr;
		}
		else if("marker".equals(localName)) {
			marker = new CT_Marker();
			return marker;
		}
		else if("dLbl".equals(localName)) {
			dLbl = new CT_DLbl();
			return dLbl;
		}
		else if("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_PivotFmt' sholdn't have child element '" + localName + "'!"); 
	}
}
