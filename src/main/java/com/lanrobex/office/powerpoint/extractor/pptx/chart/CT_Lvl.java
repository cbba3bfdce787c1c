/*
 * Collects pt children as CT_StrVal records into a list in document order. Any other child throws,
 * and no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_Lvl complex type.
 */
public class CT_Lvl extends ElementRecord {

	public List<CT_StrVal> pt = new ArrayList<CT_StrVal>();

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("pt".equals(localName)) {
			// Each pt appends a new record, so three pt children give a three-item list. With no
			// pt children the list stays empty.
			CT_StrVal tmp = new CT_StrVal();
			pt.add(tmp);
			return tmp;
		}

		throw new RuntimeException("Element 'CT_Lvl' sholdn't have child element '" + localName + "'!");
	}

}
