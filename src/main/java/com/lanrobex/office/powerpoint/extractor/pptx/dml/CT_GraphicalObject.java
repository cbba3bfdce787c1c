package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Graphical Objects This container is put around elements that reside in
 * graphical frame structures.
 */
public class CT_GraphicalObject extends ElementRecord{

	public CT_GraphicalObject() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}
	/**
	 * <u>description</u>: Graphic Object Data
	 */
	public CT_GraphicalObjectData graphicData;

	/**
	 * Only graphicData is accepted. A second one replaces the first, and any other child throws,
	 * which aborts parsing of this element.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("graphicData".equals(localName)) {
			graphicData = new CT_GraphicalObjectData();
			return graphicData;
		} else {
			throw new RuntimeException("Element 'CT_GraphicalObject' sholdn't have child element '"
					+ localName + "'!");
		}
	}

}
