/*
 * Holds the parsed children of one radar series: index, order, series text, shape properties,
 * marker, per-point overrides, data labels, category and value sources, and extensions.
 * getHandlerWithSetMember creates a record for each recognised child name. It appends dPt records
 * to a list and assigns the rest to single fields, then returns the record so the child's content
 * can be read into it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Radar Chart Series
 * 
 */
public class CT_RadarSer extends ElementRecord {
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
	/**
	 * Unlike the pie series, a radar series has a marker field and no explosion field.
	 */
	public CT_Marker	marker;					
	public List<CT_DPt>	dPt;					
	/**
	 * Data Labels
	 */
	public CT_DLbls	dLbls;					
	public CT_AxDataSource	cat;					
	public CT_NumDataSource	val;					
	public CT_ExtensionList	extLst;					

	public CT_RadarSer() {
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
		else if("marker".equals(localName)) {
			marker = new CT_Marker();
			return marker;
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
		// Names are compared exactly, so anything not listed, such as explosion, throws here.
		throw new RuntimeException("Element 'CT_RadarSer' sholdn't have child element '" + localName + "'!"); 
	}
}
