/*
 * Holds the parsed children of one pie series: index and order numbers, series text, shape
 * properties, explosion, per-point overrides, data labels, and category and value sources.
 * getHandlerWithSetMember creates one record per recognised child name. It stores that record in a
 * field or, for dPt, appends it to a list, then returns it so the child's content can be read into
 * it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Pie Chart Series
 * 
 */
public class CT_PieSer extends ElementRecord {
	public CT_UnsignedInt	idx;					
	public CT_UnsignedInt	order;					
	/**
	 * Series Text 
	 */
	public CT_SerTx	tx;						
	/**
	 * Shape Properties
	 */
	public CT_ShapeProperties	spPr;					
	public CT_UnsignedInt	explosion;				
	/**
	 * Per-point overrides are kept in document order. The list starts empty, so a series with no
	 * dPt child still has a usable list rather than null.
	 */
	public List<CT_DPt>	dPt;					
	/**
	 * Data Labels
	 */
	public CT_DLbls	dLbls;					
	public CT_AxDataSource	cat;					
	public CT_NumDataSource	val;					
	public CT_ExtensionList	extLst;					

	public CT_PieSer() {
		dPt = new ArrayList<CT_DPt>();
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("idx".equals(localName)) {
			idx = new CT_UnsignedInt();
			return idx;
		}
		else if("order".equals(localName)) {
			order = new CT_UnsignedInt();
			return order;
		}
		else if("tx".equals(localName)) {
			tx = new CT_SerTx();
			return tx;
		}
		else if("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		else if("explosion".equals(localName)) {
			explosion = new CT_UnsignedInt();
			return explosion;
		}
		else if("dPt".equals(localName)) {
			CT_DPt t = new CT_DPt();
			dPt.add(t);
			return t;
		}
		else if("dLbls".equals(localName)) {
			dLbls = new CT_DLbls();
			return dLbls;
		}
		else if("cat".equals(localName)) {
			cat = new CT_AxDataSource();
			return cat;
		}
		else if("val".equals(localName)) {
			val = new CT_NumDataSource();
			return val;
		}
		else if("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		// Any child name not listed above, including one that differs only in case, throws here
		// instead of being skipped.
		throw new RuntimeException("Element 'CT_PieSer' sholdn't have child element '" + localName + "'!"); 
	}
}
