/*
 * Models a trendline on a chart series as its XML is parsed. Each child, from the display name and
 * fit type through the forecast distances, intercept and label, gets a new record in its own
 * field, and that record is returned for filling. Three children share CT_Double and two share
 * CT_Boolean, so only the element name decides which field receives the record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Trendline extends ElementRecord{
	public stringType name;
	public CT_ShapeProperties spPr;
	public CT_TrendlineType trendlineType;
	public CT_Order order;
	public CT_Period period;
	public CT_Double forward;
	public CT_Double backward;
	public CT_Double intercept;
	public CT_Boolean dispRSqr;
	public CT_Boolean dispEq;
	public CT_TrendlineLbl trendlineLbl;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		// The parameter shadows the field of the same name, so this.name is needed to assign the
		// field rather than the string argument.
		if("name".equals(name)){
			this.name = new stringType();
			return this.name;
		}
		if("spPr".equals(name)){
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		if("trendlineType".equals(name)){
			trendlineType = new CT_TrendlineType();
			return trendlineType;
		}
		if("order".equals(name)){
			order = new CT_Order();
			return order;
		}
		if("period".equals(name)){
			period = new CT_Period();
			return period;
		}
		if("forward".equals(name)){
			forward = new CT_Double();
			return forward;
		}
		if("backward".equals(name)){
			backward = new CT_Double();
			return backward;
		}
		if("intercept".equals(name)){
			intercept = new CT_Double();
			return intercept;
		}
		if("dispRSqr".equals(name)){
			dispRSqr = new CT_Boolean();
			return dispRSqr;
		}
		if("dispEq".equals(name)){
			dispEq = new CT_Boolean();
			return dispEq;
		}
		if("trendlineLbl".equals(name)){
			trendlineLbl = new CT_TrendlineLbl();
			return trendlineLbl;
		}
		if("extLst".equals(name)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		// Here name is the parameter, so the message reports the unknown child's name.
		throw new RuntimeException("Element 'CT_Trendline' sholdn't have child element '" + name + "'!");
	}
}
