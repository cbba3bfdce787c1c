/*
 * Parses a slide layout element shaped like a slide, adding a header/footer child and the layout
 * attributes matchingName, type, preserve and userDrawn. createChild stores single children in
 * fields and appends AlternateContent handlers to a list. readAttributes overrides only the
 * attributes that are present.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.parser.drawingml.ColorMappingOverride;
import com.lanrobex.office.powerpoint.ooxml.parser.AlternateContent;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SlideLayout extends XmlElementHandler {

	@Override
	public final XmlElementHandler createChild(String name) {
		if ("cSld".equals(name)) {
			commonSlideData = new CommonSlideData();
			return commonSlideData;
		}
		else if ("clrMapOvr".equals(name)) {
			colorMapOverride = new ColorMappingOverride();
			return colorMapOverride;
		}
		else if ("transition".equals(name)) {
			transition = new SlideTransition();
			return transition;
		}
		else if ("timing".equals(name)) {
			timing = new SlideTiming();
			return timing;
		}
		else if ("hf".equals(name)) {
			headerFooter = new HeaderFooter();
			return headerFooter;
		}
		else if ("extLst".equals(name)) {
			extensions = new ExtensionListModify();
			return extensions;
		}
		else if ("AlternateContent".equals(name)) {
			AlternateContent alternateContent = new AlternateContent();
			alternateContents.add(alternateContent);
			return alternateContent;
		}
		throw new RuntimeException("Element 'CT_SlideLayout' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// Flags accept "true" in any case or "1", so preserve="1" gives true and preserve="0"
		// gives false.
		if ((v = attr.getValue("showMasterSp")) != null) {
			showMasterShapes = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("showMasterPhAnim")) != null) {
			showMasterAnimations = Boolean.parseBoolean(v) || "1".equals(v);
		}
		// matchingName has no default and stays null when absent, unlike type, which falls back to
		// "cust".
		if ((v = attr.getValue("matchingName")) != null) {
			matchingName = new String(v);
		}
		if ((v = attr.getValue("type")) != null) {
			type = new String(v);
		}
		if ((v = attr.getValue("preserve")) != null) {
			preserve = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("userDrawn")) != null) {
			userDrawn = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public boolean showMasterShapes = true;
	public boolean showMasterAnimations = true;
	public String matchingName;
	public String type = "cust";
	public boolean preserve = false;
	public boolean userDrawn = false;
	public CommonSlideData commonSlideData;
	public ColorMappingOverride colorMapOverride;
	public SlideTransition transition;
	public SlideTiming timing;
	public HeaderFooter headerFooter;
	public ExtensionListModify extensions;
	/**
	 * Never null; it stays empty until an AlternateContent child is parsed.
	 */
	public List<AlternateContent> alternateContents = new ArrayList<AlternateContent>();
}
