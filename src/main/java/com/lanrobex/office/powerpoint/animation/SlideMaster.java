/*
 * Parses a slide master element. createChild creates and stores handlers for common slide data,
 * the color map, the layout id list, transition, timing, header/footer, text styles and
 * extensions. readAttributes reads only the preserve flag.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.parser.drawingml.ColorMapping;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class SlideMaster extends XmlElementHandler {

	/**
	 * Unlike Slide and SlideLayout, a master accepts clrMap rather than clrMapOvr and has no
	 * AlternateContent branch. An AlternateContent child therefore throws a RuntimeException like
	 * any other unknown name. A repeated known child keeps only its last handler.
	 */
	@Override
	public final XmlElementHandler createChild(String name) {
		if ("cSld".equals(name)) {
			commonSlideData = new CommonSlideData();
			return commonSlideData;
		}
		else if ("clrMap".equals(name)) {
			colorMap = new ColorMapping();
			return colorMap;
		}
		else if ("sldLayoutIdLst".equals(name)) {
			layoutIdList = new SlideLayoutIdList();
			return layoutIdList;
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
		else if ("txStyles".equals(name)) {
			textStyles = new SlideMasterTextStyles();
			return textStyles;
		}
		else if ("extLst".equals(name)) {
			extensions = new ExtensionListModify();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_SlideMaster' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// True for "1" or "true" in any case; otherwise false.
		if ((v = attr.getValue("preserve")) != null) {
			preserve = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public boolean preserve = false;
	public CommonSlideData commonSlideData;
	public ColorMapping colorMap;
	public SlideLayoutIdList layoutIdList;
	public SlideTransition transition;
	public SlideTiming timing;
	public HeaderFooter headerFooter;
	public SlideMasterTextStyles textStyles;
	public ExtensionListModify extensions;
}
