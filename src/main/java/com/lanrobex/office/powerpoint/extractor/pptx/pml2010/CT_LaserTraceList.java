/*
 * Collects traces into a list. Each child of the expected name and namespace becomes a new trace
 * record, which is appended in order and returned so the caller can fill in its points.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LaserTraceList extends ElementRecord {
	
	/**
	 * Never null; the list stays empty when the element has no children.
	 */
	public List<CT_LaserTrace> tracePtLst = new ArrayList<CT_LaserTrace>();


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		// Appending rather than assigning keeps every repeated child. The returned record is the
		// same object held in the list, so filling it fills the list entry.
		if ("tracePtLst".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			CT_LaserTrace tmp = new CT_LaserTrace();
			tracePtLst.add(tmp);
			return tmp;
		}
		
    throw new RuntimeException("Element 'CT_LaserTraceList' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
