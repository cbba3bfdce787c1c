/*
 * Gathers bookmark records in document order. Each matching child yields a fresh record, which is
 * appended to the list and returned for the caller to fill from its attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MediaBookmarkList extends ElementRecord {
	
	/**
	 * Never null; the list stays empty when the element has no bookmarks.
	 */
	public List<CT_MediaBookmark> bmk = new ArrayList<CT_MediaBookmark>();


	public void setAttributes(Attributes attributes) throws SAXException {
		String strVal = null;
	
	 }	

	public ElementRecord getHandlerWithSetMember(String uri, String name) {
		

		// Both name and namespace must match, and anything else falls through to the exception.
		if ("bmk".equals(name) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", uri))
		{
			CT_MediaBookmark tmp = new CT_MediaBookmark();
			bmk.add(tmp);
			return tmp;
		}
		
    throw new RuntimeException("Element 'CT_MediaBookmarkList' sholdn't have child element '" + name + "'!");
    
	 }
	public ElementRecord getHandlerWithSetMember(String name){
		return this.getHandlerWithSetMember(null, name);
	}
}
