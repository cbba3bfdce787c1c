/*
 * Holds a pivot source reference parsed from child elements. The name and format ID records are
 * single fields. Every extLst child adds another extension list record, so more than one can be
 * kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Pivot Source Reference 
 * 
 */
public class CT_PivotSource extends ElementRecord {
	/**
	 * Name in Parent Pivot 
	 */
	public ST_XstringType	name;					
	/**
	 * Format ID 
	 */
	public CT_UnsignedInt	fmtId;					
	public List<CT_ExtensionList>		extLst;				

	public CT_PivotSource() {
		extLst = new ArrayList<CT_ExtensionList>();
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	/**
	 * A repeated name or fmtId child replaces the earlier record. Any name other than the three
	 * handled throws a RuntimeException.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("name".equals(localName)) {
			name = new ST_XstringType();
			return name;
		}
		else if("fmtId".equals(localName)) {
			fmtId = new CT_UnsignedInt();
			return fmtId;
		}
		else if("extLst".equals(localName)) {
			CT_ExtensionList t = new CT_ExtensionList();
			extLst.add(t);
			return t;
		}
		throw new RuntimeException("Element 'CT_PivotSource' sholdn't have child element '" + localName + "'!"); 
	}
}
