/*
 * Holds the parsed children of one default-shape-definition element. Each recognized child name
 * creates a fresh record, stores it in the matching single-valued field and returns it so it can
 * be filled. Any other child name raises an exception, and the element's own attributes are
 * ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DefaultShapeDefinition extends ElementRecord
{
	public CT_ShapeProperties spPr;
	public CT_TextBodyProperties bodyPr;
	public CT_TextListStyle lstStyle;
	public CT_ShapeStyle style;
	public CT_OfficeArtExtensionList extLst;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    // Each field holds at most one record. A repeated child such as a second spPr replaces the
	    // first, so the last occurrence wins, and a field whose child never appears stays null.
	    if ("spPr".equals(uri))
		{
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		else if ("bodyPr".equals(uri))
		{
			bodyPr = new CT_TextBodyProperties();
			return bodyPr;
		}
		else if ("lstStyle".equals(uri))
		{
			lstStyle = new CT_TextListStyle();
			return lstStyle;
		}
		else if ("style".equals(uri))
		{
			style = new CT_ShapeStyle();
			return style;
		}
		else if ("extLst".equals(uri))
		{
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
	    throw new RuntimeException("Element 'CT_DefaultShapeDefinition' sholdn't have child element '" + uri + "'!");
	}
}
