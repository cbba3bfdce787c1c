/*
 * Collects the branches of an AlternateContent block. Every Choice child is appended to the Choice
 * list in document order. The Fallback child is kept in its own field, and a later one replaces an
 * earlier one. No attributes are read, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.compact;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This element specifies the contents of an AlternateContent block: its Choice blocks and its Fallback block.
 * */
public class CT_AlternateContent extends ElementRecord {

	public List<CT_Choice> Choice = new ArrayList<CT_Choice>(0);
	public CT_Fallback Fallback;

	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("Choice".equals(localName)) {
			CT_Choice tmp = new CT_Choice();
			Choice.add(tmp);
			return tmp;
		} else if ("Fallback".equals(localName)) {
			Fallback=new CT_Fallback();
			return Fallback;
		} else {
			throw new RuntimeException(
					"Element 'CT_AlternateContent' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
