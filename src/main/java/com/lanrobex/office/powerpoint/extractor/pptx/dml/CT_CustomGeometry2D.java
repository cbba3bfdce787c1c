/*
 * Holds the six optional parts of a custom geometry: two guide lists, an adjust-handle list, a
 * connection-site list, a rectangle and a path list. Each is created when its child name is passed
 * to getHandlerWithSetMember.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomGeometry2D extends ElementRecord {
	public CT_GeomGuideList avLst = null;
	public CT_GeomGuideList gdLst = null;
	public CT_AdjustHandleList ahLst = null;
	public CT_ConnectionSiteList cxnLst = null;
	public CT_GeomRect rect = null;
	public CT_Path2DList pathLst = null;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// avLst and gdLst share the type CT_GeomGuideList, so only the field a record lands in
		// shows which of the two children produced it. Absent children leave their fields null.
		if ("avLst".equals(localName))
		{
			this.avLst = new CT_GeomGuideList();
			return this.avLst;
		}
		else if ("gdLst".equals(localName))
		{
			this.gdLst = new CT_GeomGuideList();
			return this.gdLst;
		}
		else if ("ahLst".equals(localName))
		{
			this.ahLst = new CT_AdjustHandleList();
			return this.ahLst;
		}
		else if ("cxnLst".equals(localName))
		{
			this.cxnLst = new CT_ConnectionSiteList();
			return this.cxnLst;
		}
		else if ("rect".equals(localName))
		{
			this.rect = new CT_GeomRect();
			return this.rect;
		}
		else if ("pathLst".equals(localName))
		{
			this.pathLst = new CT_Path2DList();
			return this.pathLst;
		}

		throw new RuntimeException("Element 'CT_CustomGeometry2D' sholdn't have child element '" + localName + "'!");
	}
}
