/*
 * Holds the data common to a slide read from XML: an optional name attribute plus child records
 * for the background, the shape tree, customer data, controls and extensions. Each child is
 * created when its element appears and stored in its own field, so absent children remain null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CommonSlideData extends ElementRecord {
	/**
	 * Null when the element has no name attribute.
	 */
	public String name;

	public CT_Background bg;

	public CT_GroupShape spTree;

	public CT_CustomerDataList custDataLst;

	public CT_ControlList controls;

	public CT_ExtensionList extLst;


	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("name");
		if (value != null) {
			name = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("bg".equals(localName)) {
			bg = new CT_Background();
			return bg;
		} else if ("spTree".equals(localName)) {
			// The shape tree is held as a group shape record.
			spTree = new CT_GroupShape();
			return spTree;
		} else if ("custDataLst".equals(localName)) {
			custDataLst = new CT_CustomerDataList();
			return custDataLst;
		} else if ("controls".equals(localName)) {
			controls = new CT_ControlList();
			return controls;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_CommonSlideData' sholdn't have child element '" + localName + "'!");
	}

}
