/*
 * Collects a list of line-property records, one per ln child element, in document order. It reads
 * no attributes and rejects any other child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_LineStyleList extends ElementRecord {
	public List<CT_LineProperties> ln = new ArrayList<CT_LineProperties>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each ln appends a fresh record, so repeated ln elements accumulate instead of replacing
		// one another. Any other child name throws RuntimeException.
		if ("ln".equals(name)){
			CT_LineProperties tmp = new CT_LineProperties();
			ln.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_LineStyleList' sholdn't have child element '" + name + "'!");
	}

}
