/*
 * Gathers the trace points of one element into a list in document order. It creates a new point
 * record for each matching child and hands it back to the caller to fill from its attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LaserTrace extends ElementRecord {
	
	/**
	 * The list starts empty, so an element with no points leaves an empty list rather than null.
	 */
	public List<CT_LaserTracePoint> tracePt = new ArrayList<CT_LaserTracePoint>();


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		// Each match appends, so repeated points are all kept. A matching name in another
		// namespace falls through to the exception.
		if ("tracePt".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			CT_LaserTracePoint tmp = new CT_LaserTracePoint();
			tracePt.add(tmp);
			return tmp;
		}
		
    throw new RuntimeException("Element 'CT_LaserTrace' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
