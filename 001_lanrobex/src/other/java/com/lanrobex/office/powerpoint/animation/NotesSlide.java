/*
 * Builds the in-memory form of a notes slide. readAttributes sets two display flags from the
 * showMasterSp and showMasterPhAnim attributes. childElement creates the slide data, color map
 * override and extension list handlers on demand. Both flags default to true, so they change only
 * when the attribute is present with a value other than "1" or "true".
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.model.ColorMappingOverride;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Notes Slide Parts
 * 
 */
public final class NotesSlide extends ElementHandler {
	/* 0 */
	public boolean showMasterShapes = true;
	/* 1 */
	public boolean showMasterPlaceholderAnimations = true;
	/* 2 */
	public CommonSlideData commonSlideData;
	/* 3 */
	public ColorMappingOverride colorMapOverride;
	/* 4 */
	public ExtensionListModify extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_showMasterShapes = attrs.getValue("showMasterSp");
		if (attr_showMasterShapes != null) {
			// For example, showMasterSp="0" gives false and showMasterSp="TRUE" gives true.
			this.showMasterShapes = (Boolean.parseBoolean(attr_showMasterShapes) || attr_showMasterShapes
					.equals("1") == true);
		}
		String attr_showMasterPlaceholderAnimations = attrs
				.getValue("showMasterPhAnim");
		if (attr_showMasterPlaceholderAnimations != null) {
			this.showMasterPlaceholderAnimations = (Boolean
					.parseBoolean(attr_showMasterPlaceholderAnimations) || attr_showMasterPlaceholderAnimations
					.equals("1") == true);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("cSld".equals(localName)) {
			commonSlideData = new CommonSlideData();
			return commonSlideData;
		} else {
			if ("clrMapOvr".equals(localName)) {
				colorMapOverride = new ColorMappingOverride();
				return colorMapOverride;
			} else {
				if ("extLst".equals(localName)) {
					// This extension list uses the ExtensionListModify handler, while PhotoAlbum
					// and PrintProperties use ExtensionList.
					extensionList = new ExtensionListModify();
					return extensionList;
				} else {
					// Any other child name ends parsing with a RuntimeException.
					throw new RuntimeException(
							"Element 'CT_NotesSlide' sholdn't have child element '"
									+ localName + "'!");
				}
			}
		}
	}

}
