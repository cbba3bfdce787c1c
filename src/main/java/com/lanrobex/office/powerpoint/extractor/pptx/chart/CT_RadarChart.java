/*
 * Holds the parsed children of a radar chart group: style, color variation, series, data labels,
 * axis IDs and extensions. Series and axis IDs are lists filled in document order, with one new
 * record per ser or axId child. The other children are single fields that are replaced on repeat.
 * Each created record is returned so its content can be read into it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Radar Charts
 * 
 */
public class CT_RadarChart extends ElementRecord {
	public CT_RadarStyle	radarStyle;				
	/**
	 * Vary Colors by Slice 
	 */
	public CT_Boolean	varyColors;					
	public List<CT_RadarSer>		ser;						
	/**
	 * Data Labels 
	 */
	public CT_DLbls	dLbls;						
	/**
	 * Axis IDs are kept as records in document order; nothing here links them to axis records
	 * elsewhere.
	 */
	public List<CT_UnsignedInt>		axId;						
	public CT_ExtensionList	extLst;						

	public CT_RadarChart() {
		ser = new ArrayList<CT_RadarSer>();
		axId = new ArrayList<CT_UnsignedInt>();
	}

	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}
	
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("radarStyle".equals(localName)) {
			radarStyle = new CT_RadarStyle();
			return radarStyle;
		}
		else if("varyColors".equals(localName)) {
			varyColors = new CT_Boolean();
			return varyColors;
		}
		else if("ser".equals(localName)) {
			CT_RadarSer t = new CT_RadarSer();
			ser.add(t);
			return t;
		}
		else if("dLbls".equals(localName)) {
			dLbls = new CT_DLbls();
			return dLbls;
		}
		else if("axId".equals(localName)) {
			CT_UnsignedInt t = new CT_UnsignedInt();
			axId.add(t);
			return t;
		}
		else if("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_RadarChart' sholdn't have child element '" + localName + "'!"); 
	}
}
