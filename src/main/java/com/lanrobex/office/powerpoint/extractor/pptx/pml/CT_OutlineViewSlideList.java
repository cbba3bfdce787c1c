/*
 * List of outline slide entries: every sld child gets a new entry record that is appended to the
 * list and returned, so document order is kept and repeats accumulate rather than replace each
 * other.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OutlineViewSlideList extends ElementRecord {
	
	


	/**
	 * Starts empty, never null, even when no sld child appears.
	 */
	public List< CT_OutlineViewSlideEntry > sld = new ArrayList< CT_OutlineViewSlideEntry >();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		if ("sld".equals(localName)) {
			CT_OutlineViewSlideEntry tmp = new CT_OutlineViewSlideEntry();
			this.sld.add(tmp);
			return tmp;
		}
	
		throw new RuntimeException(
				"Element 'CT_OutlineViewSlideList' sholdn't have child element '"
						+ localName + "'!");
	}

}
