/*
 * Holds the parsed children of an error-bars element in nullable fields. getHandlerWithSetMember
 * fills each one with a new record when its child name is met and returns that record as the
 * child's handler. Nothing is read from the element's own attributes, and a child name outside the
 * nine listed throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ErrBars extends ElementRecord {
	public CT_ErrDir errDir;
	public CT_ErrBarType errBarType;
	public CT_ErrValType errValType;
	public CT_Boolean noEndCap;
	/**
	 * plus and minus share the CT_NumDataSource type, and only the child's name routes the new
	 * record to one field or the other.
	 */
	public CT_NumDataSource plus;
	public CT_NumDataSource minus;
	public CT_Double val;
	public CT_ShapeProperties spPr;
	public CT_ExtensionList extLst;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_ErrBars */
		/* End attribute of CT_ErrBars */
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		/* Start element of CT_ErrBars */
		if("errDir".equals(qName))
		{
			errDir = new CT_ErrDir();
			return errDir;
		}
		else if("errBarType".equals(qName))
		{
			errBarType = new CT_ErrBarType();
			return errBarType;
		}
		else if("errValType".equals(qName))
		{
			errValType = new CT_ErrValType();
			return errValType;
		}
		else if("noEndCap".equals(qName))
		{
			noEndCap = new CT_Boolean();
			return noEndCap;
		}
		else if("plus".equals(qName))
		{
			plus = new CT_NumDataSource();
			return plus;
		}
		else if("minus".equals(qName))
		{
			minus = new CT_NumDataSource();
			return minus;
		}
		else if("val".equals(qName))
		{
			// The val child becomes a CT_Double, which parses its own val attribute with no null
			// check, so that child needs the attribute.
			val = new CT_Double();
			return val;
		}
		else if("spPr".equals(qName))
		{
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		else if("extLst".equals(qName))
		{
			extLst = new CT_ExtensionList();
			return extLst;
		}
		/* End element of CT_ErrBars */
		
		throw new RuntimeException("Element 'CT_ErrBars' sholdn't have child element '" 
									+qName+ "'!");
	}
}
