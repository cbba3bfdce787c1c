/*
 * Builds the record of a media element. Its embed and link attributes are read from the
 * relationships namespace, and up to four child records (trim, fade, bookmark list and extension
 * list) are each created when their tag appears and returned to the caller to fill. Children are
 * matched by both local name and namespace, and anything else throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_ExtensionList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Media extends ElementRecord {
	
	public String embed;
	public String link;
	public CT_MediaTrim trim;
	public CT_MediaFade fade;
	public CT_MediaBookmarkList bmkLst;
	public CT_ExtensionList extLst;


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
		
		
		
		// Both attributes are looked up in the relationships namespace, so an unqualified embed or
		// link is not seen and its field stays null.
		strVal = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","embed");
		if (strVal!=null) {
			String val = new String(strVal);
			this.embed = val;
		}
		
		
		
		strVal = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","link");
		if (strVal!=null) {
			String val = new String(strVal);
			this.link = val;
		}
		
		
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		// Each match replaces the stored record, so a second trim child overwrites the first.
		// Because the four names are distinct, the order of these tests does not change the
		// outcome.
		if ("trim".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			trim = new CT_MediaTrim();
			return trim;
		}
		
		if ("fade".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			fade = new CT_MediaFade();
			return fade;
		}
		
		if ("bmkLst".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			bmkLst = new CT_MediaBookmarkList();
			return bmkLst;
		}
		
		if ("extLst".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			extLst = new CT_ExtensionList();
			return extLst;
		}
		
    throw new RuntimeException("Element 'CT_Media' sholdn't have child element '" + name + "'!");
    
	 }
	/**
	 * Passes null as the namespace, so matching rests on how uriEqual handles null.
	 */
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
