/*
 * Holds the children of a frame element, which carries no attributes of its own: size and name as
 * string records, the source file as a relationship record, pixel margins, a scrollbar record and
 * two on/off flags. getHandlerWithSetMember maps each child name to one field, creating a fresh
 * record, storing it and returning it; repeating a child replaces the earlier record, and unknown
 * names throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Frame extends ElementRecord {
	public CT_String sz;
	public CT_String name;
	public CT_Rel sourceFileName;
	public CT_PixelsMeasure marW;
	public CT_PixelsMeasure marH;
	public CT_FrameScrollbar scrollbar;
	public CT_OnOff noResizeAllowed;
	public CT_OnOff linkedToFile;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("sz".equals(localName)) {
			sz = new CT_String();
			return sz;
		} else if ("name".equals(localName)) {
			name = new CT_String();
			return name;
		} else if ("sourceFileName".equals(localName)) {
			sourceFileName = new CT_Rel();
			return sourceFileName;
		} else if ("marW".equals(localName)) {
			marW = new CT_PixelsMeasure();
			return marW;
		} else if ("marH".equals(localName)) {
			marH = new CT_PixelsMeasure();
			return marH;
		} else if ("scrollbar".equals(localName)) {
			scrollbar = new CT_FrameScrollbar();
			return scrollbar;
		} else if ("noResizeAllowed".equals(localName)) {
			noResizeAllowed = new CT_OnOff();
			return noResizeAllowed;
		} else if ("linkedToFile".equals(localName)) {
			linkedToFile = new CT_OnOff();
			return linkedToFile;
		} else {
			throw new RuntimeException("Element 'CT_Frame' sholdn't have child element '" + localName
					+ "'!");
		}
	}
}
