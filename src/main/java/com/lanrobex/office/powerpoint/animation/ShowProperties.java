/*
 * Parses slideshow settings. createChild keeps one handler per known child, covering show mode,
 * slide selection, pen color and extensions. readAttributes sets four playback flags over their
 * defaults.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.ColorValue;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ShowProperties extends XmlElementHandler {

	/**
	 * present and sldAll share the EmptyElement handler, so a non-null field is what shows the
	 * element occurred. Each child is stored independently: if several of present, browse and
	 * kiosk appear, all their fields become non-null. Unknown names throw a RuntimeException.
	 */
	@Override
	public final XmlElementHandler createChild(String name) {
		if ("present".equals(name)) {
			present = new EmptyElement();
			return present;
		}
		else if ("browse".equals(name)) {
			browse = new ShowInfoBrowse();
			return browse;
		}
		else if ("kiosk".equals(name)) {
			kiosk = new ShowInfoKiosk();
			return kiosk;
		}
		else if ("sldAll".equals(name)) {
			allSlides = new EmptyElement();
			return allSlides;
		}
		else if ("sldRg".equals(name)) {
			slideRange = new IndexRange();
			return slideRange;
		}
		else if ("custShow".equals(name)) {
			customShow = new CustomShowId();
			return customShow;
		}
		else if ("penClr".equals(name)) {
			penColor = new ColorValue();
			return penColor;
		}
		else if ("extLst".equals(name)) {
			extensions = new ExtensionList();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_ShowProperties' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// Flags parse "true" in any case or "1" as true; other text such as "0" gives false. When
		// absent, showAnimation and useTimings stay true, and loop and showNarration stay false.
		if ((v = attr.getValue("loop")) != null) {
			loop = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("showNarration")) != null) {
			showNarration = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("showAnimation")) != null) {
			showAnimation = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("useTimings")) != null) {
			useTimings = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public boolean loop = false;
	public boolean showNarration = false;
	public boolean showAnimation = true;
	public boolean useTimings = true;
	public EmptyElement present;
	public ShowInfoBrowse browse;
	public ShowInfoKiosk kiosk;
	public EmptyElement allSlides;
	public IndexRange slideRange;
	public CustomShowId customShow;
	public ColorValue penColor;
	public ExtensionList extensions;
}
