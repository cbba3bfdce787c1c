/*
 * Holds a content part: its relationship id, an optional bwMode attribute, and non-visual
 * properties and a 2D transform read from children. Attributes and children are matched by
 * namespace as well as by name. Unmatched children get an UnknowElementRecord that is not stored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.compact;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Transform2D;
import com.lanrobex.office.powerpoint.extractor.pptx.pml2010.CT_ContentPartNonVisual;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ContentPart extends ElementRecord{
	
	public CT_ContentPartNonVisual nvContentPartPr;
	public CT_Transform2D xfrm;
	public String id;
	public String bwMode;
	
	/**
	 * Reads the element's attributes into the fields.
	 */
	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value=null;
		
		// bwMode is looked up in the PowerPoint 2010 namespace and stays null when absent.
		value = Attributes.getValue("http://schemas.microsoft.com/office/powerpoint/2010/main", "bwMode");
		if (value != null)
			bwMode = new String(value);
		
		// id is read from the relationships namespace.
		value = Attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		id = new String(value);
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		// Both children are accepted only in the PowerPoint 2010 namespace; a same-named child
		// from another namespace falls through to UnknowElementRecord.
		if("nvContentPartPr".equals(localName)&&uriEqual(	"http://schemas.microsoft.com/office/powerpoint/2010/main",uri)){
			nvContentPartPr = new CT_ContentPartNonVisual();
			return nvContentPartPr;
		}else if("xfrm".equals(localName)&&uriEqual(	"http://schemas.microsoft.com/office/powerpoint/2010/main",uri)){
			xfrm = new CT_Transform2D();
			return xfrm;
		}
		else
			return new UnknowElementRecord();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
