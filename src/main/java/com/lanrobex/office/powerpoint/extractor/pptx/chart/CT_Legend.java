/*
 * Builds a legend record from its child elements, since the element carries no attributes for
 * setAttributes to read. getHandlerWithSetMember maps each known child name to a new record,
 * stores it and returns it for the caller to fill. legendEntry children accumulate in document
 * order in a list. Every other child occupies a single field that a repeat of the same name
 * overwrites.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for CT_Legend complex type.
 */
public class CT_Legend extends ElementRecord {

	public CT_LegendPos legendPos;
	/**
	 * The list starts empty rather than null, so callers can iterate it even when there are no
	 * legendEntry children.
	 */
	public List<CT_LegendEntry> legendEntry = new ArrayList<CT_LegendEntry>();
	public CT_Layout layout;
	public CT_Boolean overlay;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("legendPos".equals(localName)) {
			legendPos = new CT_LegendPos();
			return legendPos;
		} else if ("legendEntry".equals(localName)) {
			// Each legendEntry gets its own record appended to the list, so three entries give a
			// list of size three in document order.
			CT_LegendEntry tmp = new CT_LegendEntry();
			legendEntry.add(tmp);
			return tmp;
		} else if ("layout".equals(localName)) {
			layout = new CT_Layout();
			return layout;
		} else if ("overlay".equals(localName)) {
			overlay = new CT_Boolean();
			return overlay;
		} else if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		} else if ("txPr".equals(localName)) {
			txPr = new CT_TextBody();
			return txPr;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		// Unknown names stop parsing with an unchecked exception instead of being ignored.
		throw new RuntimeException("Element 'CT_Legend' sholdn't have child element '" + localName + "'!");
	}

}
