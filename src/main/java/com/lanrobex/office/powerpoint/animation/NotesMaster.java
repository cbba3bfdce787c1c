/*
 * Parses a notes master. It has no attributes of its own, so readAttributes does nothing.
 * childElement creates and stores handlers for the slide data, color map, header/footer, notes
 * text style and extension list. A repeated recognised name replaces the earlier handler in that
 * field, and any other name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.model.ColorMapping;
import com.lanrobex.office.powerpoint.drawingml.model.TextListStyle;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Notes Master Parts
 * 
 */
public final class NotesMaster extends ElementHandler {
	/* 0 */
	public CommonSlideData commonSlideData;
	/* 1 */
	public ColorMapping colorMap;
	/* 2 */
	public HeaderFooter headerFooter;
	/* 3 */
	public TextListStyle notesStyle;
	/* 4 */
	public ExtensionListModify extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("cSld".equals(localName)) {
			commonSlideData = new CommonSlideData();
			return commonSlideData;
		} else {
			if ("clrMap".equals(localName)) {
				// Uses ColorMapping for clrMap, while NotesSlide uses ColorMappingOverride for its
				// clrMapOvr child.
				colorMap = new ColorMapping();
				return colorMap;
			} else {
				if ("hf".equals(localName)) {
					headerFooter = new HeaderFooter();
					return headerFooter;
				} else {
					if ("notesStyle".equals(localName)) {
						notesStyle = new TextListStyle();
						return notesStyle;
					} else {
						if ("extLst".equals(localName)) {
							extensionList = new ExtensionListModify();
							return extensionList;
						} else {
							throw new RuntimeException(
									"Element 'CT_NotesMaster' sholdn't have child element '"
											+ localName + "'!");
						}
					}
				}
			}
		}
	}

}
