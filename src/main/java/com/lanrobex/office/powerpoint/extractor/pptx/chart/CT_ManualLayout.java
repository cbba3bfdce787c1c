/*
 * Gathers up to ten single children into their own fields via getHandlerWithSetMember, which
 * builds, stores and returns each record for the caller. They are a layoutTarget, four
 * CT_LayoutMode modes, the CT_Double values x, y, w and h, and extLst. A repeated name overwrites
 * the earlier record, and no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for CT_ManualLayout complex type.
 */
public class CT_ManualLayout extends ElementRecord {

	public CT_LayoutTarget layoutTarget;
	/**
	 * The four mode fields share one type, and the child name (xMode, yMode, wMode or hMode) alone
	 * picks the field. An absent mode child leaves its field null here rather than taking
	 * CT_LayoutMode's "factor" default.
	 */
	public CT_LayoutMode xMode;
	public CT_LayoutMode yMode;
	public CT_LayoutMode wMode;
	public CT_LayoutMode hMode;
	/**
	 * x, y, w and h stay null when their child elements are absent.
	 */
	public CT_Double x;
	public CT_Double y;
	public CT_Double w;
	public CT_Double h;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("layoutTarget".equals(localName)) {
			layoutTarget = new CT_LayoutTarget();
			return layoutTarget;
		} else if ("xMode".equals(localName)) {
			xMode = new CT_LayoutMode();
			return xMode;
		} else if ("yMode".equals(localName)) {
			yMode = new CT_LayoutMode();
			return yMode;
		} else if ("wMode".equals(localName)) {
			wMode = new CT_LayoutMode();
			return wMode;
		} else if ("hMode".equals(localName)) {
			hMode = new CT_LayoutMode();
			return hMode;
		} else if ("x".equals(localName)) {
			x = new CT_Double();
			return x;
		} else if ("y".equals(localName)) {
			y = new CT_Double();
			return y;
		} else if ("w".equals(localName)) {
			w = new CT_Double();
			return w;
		} else if ("h".equals(localName)) {
			h = new CT_Double();
			return h;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		// Any other child name throws an unchecked exception.
		throw new RuntimeException("Element 'CT_ManualLayout' sholdn't have child element '" + localName + "'!");
	}

}
