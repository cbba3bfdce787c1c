/*
 * Parses common slide view settings: three boolean flags read from attributes, plus handlers for
 * the cViewPr and guideLst children. A flag whose attribute is absent keeps its field default.
 * openChild stores each new child handler in its field before returning it, and throws a
 * RuntimeException for any other element name.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class CommonSlideViewProperties extends XmlElementHandler {
	/**
	 * <b>a.k.a.:</b> snapToGrid<br>
	 * @default true
	 */
	public boolean snapToGrid = true;
	
	/**
	 * <b>a.k.a.:</b> snapToObjects<br>
	 * @default false
	 */
	public boolean snapToObjects = false;
	
	/**
	 * <b>a.k.a.:</b> showGuides<br>
	 * @default false
	 */
	public boolean showGuides = false;
	
	/**
	 * <b>a.k.a.:</b> cViewPr<br>
	 */
	public CommonViewProperties commonViewPr;
	
	/**
	 * <b>a.k.a.:</b> guideLst<br>
	 * <b>optional:</b> yes
	 */
	public GuideList guideLst;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String snapToGrid_str = null;
		/**
		 * <b>a.k.a.:</b> snapToGrid<br>
		 * @default true
		 */
		snapToGrid_str = attrs.getValue("snapToGrid");
		if (snapToGrid_str != null) {
			// Accepts "true" in any letter case, or "1", as true; every other value, including "0"
			// and "yes", sets false. Example: "1" fails parseBoolean but matches the literal, so
			// the result is true.
			snapToGrid = Boolean.parseBoolean(snapToGrid_str) || "1".equals(snapToGrid_str);
		}
		
		String snapToObjects_str = null;
		/**
		 * <b>a.k.a.:</b> snapToObjects<br>
		 * @default false
		 */
		snapToObjects_str = attrs.getValue("snapToObjects");
		if (snapToObjects_str != null) {
			snapToObjects = Boolean.parseBoolean(snapToObjects_str) || "1".equals(snapToObjects_str);
		}
		
		String showGuides_str = null;
		/**
		 * <b>a.k.a.:</b> showGuides<br>
		 * @default false
		 */
		showGuides_str = attrs.getValue("showGuides");
		if (showGuides_str != null) {
			showGuides = Boolean.parseBoolean(showGuides_str) || "1".equals(showGuides_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		// A second cViewPr or guideLst child replaces the first handler in the field.
		if ("cViewPr".equals(uri))
		{
			commonViewPr = new CommonViewProperties();
			return commonViewPr;
		}
		else if ("guideLst".equals(uri))
		{
			guideLst = new GuideList();
			return guideLst;
		}
		else throw new RuntimeException("Element 'CT_CommonSlideViewProperties' sholdn't have child element '" + uri + "'!");
	}
}
