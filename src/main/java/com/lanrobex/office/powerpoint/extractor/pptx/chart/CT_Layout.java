/*
 * Stores at most one manualLayout and one extLst child record, each created on demand by
 * getHandlerWithSetMember. A later child with the same name replaces the earlier one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for CT_Layout complex type.
 */
public class CT_Layout extends ElementRecord {

	public CT_ManualLayout manualLayout;
	public CT_ExtensionList extLst;

	/**
	 * No attributes are read, so both fields stay null until a matching child element arrives.
	 */
	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("manualLayout".equals(localName)) {
			manualLayout = new CT_ManualLayout();
			return manualLayout;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		throw new RuntimeException("Element 'CT_Layout' sholdn't have child element '" + localName + "'!");
	}

}
