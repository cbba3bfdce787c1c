/*
 * Parses a connector shape into four optional parts: non-visual properties, shape properties,
 * style and extension list. The element's attributes are ignored. Each recognised child gets a
 * fresh record that is stored and returned, and any other child ends parsing with an unchecked
 * exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GvmlConnector extends ElementRecord {
	public CT_GvmlConnectorNonVisual	nvCxnSpPr;
	public CT_ShapeProperties			spPr;
	public CT_ShapeStyle				style;
	public CT_OfficeArtExtensionList	extLst;


	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// A repeated child of the same name overwrites the field, so only the last occurrence
		// survives.
		if ("nvCxnSpPr".equals(qName)) {
			nvCxnSpPr = new CT_GvmlConnectorNonVisual();
			return nvCxnSpPr;
		}
		if ("spPr".equals(qName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		}
		if ("style".equals(qName)) {
			style = new CT_ShapeStyle();
			return style;
		}
		if ("extLst".equals(qName)) {
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_GvmlConnector' sholdn't have child element '" 
				+ qName + "'!"); 
	}

}
