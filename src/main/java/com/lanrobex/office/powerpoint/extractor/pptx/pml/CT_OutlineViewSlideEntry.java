/*
 * One slide entry in an outline view list: it reads a relationship id and an optional collapse
 * flag, and takes no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OutlineViewSlideEntry extends ElementRecord {
	
	/**
	 * id
	 */
	public String id;
	
	/**
	 * collapse
	 */
	public boolean collapse = false;
	

	



	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// id
		String tmp_id = null;
		// This two-argument form matches by namespace URI and local name, so the id is found
		// whatever prefix the document binds to the relationships namespace.
		tmp_id = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships","id");
		// Unlike collapse below, the id has no null check, so an entry without it throws here; the
		// attribute must be present.
		this.id = new String(tmp_id);
		
		// collapse
		String tmp_collapse = null;
		tmp_collapse = attrs.getValue("collapse");
		if(tmp_collapse != null ){
			this.collapse = Boolean.parseBoolean(tmp_collapse)||"1".equals(tmp_collapse);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		throw new RuntimeException(
				"Element 'CT_OutlineViewSlideEntry' sholdn't have child element '"
						+ localName + "'!");
	}

}
