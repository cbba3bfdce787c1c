/*
 * Parses a numeric reference: the children f, numCache and extLst each create, store and return a
 * fresh record, and any other child name aborts with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumRef extends ElementRecord {

	public stringType f;
	public CT_NumData numCache;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("f".equals(name)) {
			f = new stringType();
			return f;
		} else if ("numCache".equals(name)) {
			// numCache shares CT_NumData with CT_NumDataSource.numLit, so both hold their points
			// as CT_NumVal lists.
			numCache = new CT_NumData();
			return numCache;
		} else if ("extLst".equals(name)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_NumRef' sholdn't have child element '" + name + "'!");
	}
}
