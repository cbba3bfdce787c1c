/*
 * Gathers every path element under a path list into an ordered list, creating each CT_Path2D as
 * its child is met and returning it so the parser fills it next.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Path2DList extends ElementRecord {

	// #member
	public List<CT_Path2D> path= new ArrayList<CT_Path2D>();

	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("path".equals(name)) {
			CT_Path2D tmp = new CT_Path2D();
			path.add(tmp);
			return tmp;
		} else {
			// Any child other than path stops parsing with an unchecked exception naming the
			// unexpected element.
			throw new RuntimeException("Element 'CT_Path2DList' sholdn't have child element '" + name + "'!");
		}
	}
}
