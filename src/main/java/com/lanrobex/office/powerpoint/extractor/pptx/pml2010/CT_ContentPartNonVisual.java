/*
 * Builds the non-visual properties record of a content part, which has no attributes to read. For
 * each child, the caller passes its namespace and local name. The record then creates, stores and
 * returns the drawing-props, application-props or ink content-part record that matches.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml2010.CT_NonVisualInkContentPartProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_ApplicationNonVisualDrawingProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ContentPartNonVisual extends ElementRecord {
	
	public CT_NonVisualDrawingProps cNvPr;
	public CT_ApplicationNonVisualDrawingProps nvPr;
	public CT_NonVisualInkContentPartProperties cNvContentPartPr;


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
	
	 }	

	/**
	 * A child matches only when both its local name and its namespace agree, as tested through
	 * uriEqual. A repeated child replaces the stored record.
	 */
	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		if ("cNvPr".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		
		if ("cNvContentPartPr".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			cNvContentPartPr = new CT_NonVisualInkContentPartProperties();
			return cNvContentPartPr;
		}
		
		if ("nvPr".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			nvPr = new CT_ApplicationNonVisualDrawingProps();
			return nvPr;
		}
		
    // A name outside the three, or one of them in another namespace, throws an unchecked
    // exception.
    throw new RuntimeException("Element 'CT_ContentPartNonVisual' sholdn't have child element '" + name + "'!");
    
	 }
	/**
	 * Forwards with a null namespace, so whether any child matches depends on how uriEqual treats
	 * null.
	 */
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
