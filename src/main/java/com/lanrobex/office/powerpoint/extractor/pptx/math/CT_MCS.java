/*
 * Collects every mc child of its element into a list, in the order the parser reports them,
 * handing each new CT_MC back so its own children land in it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MCS extends ElementRecord {

	/**
	 * This class only appends to the list, one entry per mc child, so earlier entries stay in
	 * place.
	 */
	public List<CT_MC>	mc	= new ArrayList<CT_MC>();

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("mc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			CT_MC content = new CT_MC();
			mc.add(content);
			return content;
		}
		throw new RuntimeException("Element 'CT_MCS' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
