/*
 * Builds the root of a notes slide. Two attribute flags control whether master shapes and master
 * placeholder animations are shown. The common slide data, a colour mapping override and an
 * extension list are each created when their child element opens and returned for the parser to
 * fill.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.ColorMappingOverride;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class NotesSlide extends XmlElementHandler {
	public boolean showMasterSp = true;
	public boolean showMasterPhAnim = true;

	public CommonSlideData commonSlideData;
	public ColorMappingOverride colorMapOverride;
	public ExtensionListModify extensionList;

	@Override
	public final void applyAttributes(Attributes atts) {
		// bool attributes
		String value = null;
		// Both flags default to true, so only a present value other than "1" or "true", such as
		// "0" or "false", turns them off.
		if ((value = atts.getValue("showMasterSp")) != null) {
			showMasterSp = Boolean.parseBoolean(value) || "1".equals(value);
		}
		if ((value = atts.getValue("showMasterPhAnim")) != null) {
			showMasterPhAnim = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("cSld".equals(qName)) {
			commonSlideData = new CommonSlideData();
			return commonSlideData;
		}

		if ("clrMapOvr".equals(qName)) {
			colorMapOverride = new ColorMappingOverride();
			return colorMapOverride;
		}

		if ("extLst".equals(qName)) {
			extensionList = new ExtensionListModify();
			return extensionList;
		}
		throw new RuntimeException("Element 'CT_NotesSlide' sholdn't have child element '" 
		        + qName + "'!");
	}

}
