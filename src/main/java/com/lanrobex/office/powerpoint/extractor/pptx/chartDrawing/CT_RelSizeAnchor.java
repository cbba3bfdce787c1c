/*
 * Holds an anchor: a from and a to marker, plus the object placed with them, which may be a shape,
 * group, graphic frame, connector or picture. No attributes are read, so all content comes from
 * children. Each child name is routed to a new record that is stored in its own field and returned
 * for filling.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RelSizeAnchor extends ElementRecord {
	public CT_Marker from;
	public CT_Marker to;
	public CT_Shape sp;
	public CT_GroupShape grpSp;
	public CT_GraphicFrame graphicFrame;
	public CT_Connector cxnSp;
	public CT_Picture pic;

	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;
	}

	/**
	 * Creates and stores the record for the named child element.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// from and to both use CT_Marker. A repeated name overwrites the earlier record, and any
		// unlisted name throws a RuntimeException.
		if ("from".equals(localName)) {
			from = new CT_Marker();
			return from;
		} else if ("to".equals(localName)) {
			to = new CT_Marker();
			return to;
		} else if ("sp".equals(localName)) {
			sp = new CT_Shape();
			return sp;
		} else if ("grpSp".equals(localName)) {
			grpSp = new CT_GroupShape();
			return grpSp;
		} else if ("graphicFrame".equals(localName)) {
			graphicFrame = new CT_GraphicFrame();
			return graphicFrame;
		} else if ("cxnSp".equals(localName)) {
			cxnSp = new CT_Connector();
			return cxnSp;
		} else if ("pic".equals(localName)) {
			pic = new CT_Picture();
			return pic;
		} else
			throw new RuntimeException(
					"Element 'CT_RelSizeAnchor' sholdn't have child element '"
							+ localName + "'!");
	}
}
