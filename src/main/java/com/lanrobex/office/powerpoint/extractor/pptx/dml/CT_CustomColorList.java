/*
 * Builds the list of custClr children, appending a new CT_CustomColor for each one and returning
 * it to be filled; no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomColorList extends ElementRecord {
	/**
	 * Starts empty and grows by one entry for each custClr child.
	 */
	public List<CT_CustomColor> custClr = new ArrayList<CT_CustomColor>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		if ("custClr".equals(localName))
		{
			CT_CustomColor tmp = new CT_CustomColor();
			this.custClr.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'CT_CustomColorList' sholdn't have child element '" + localName + "'!");
	}
}
