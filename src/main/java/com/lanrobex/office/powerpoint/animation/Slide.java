/*
 * Parses a slide element. createChild builds handlers for common slide data, color map override,
 * transition, timing and extensions, and gathers every AlternateContent child into a list.
 * readAttributes reads three flags that default to true.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.parser.drawingml.ColorMappingOverride;
import com.lanrobex.office.powerpoint.ooxml.parser.AlternateContent;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Slide extends XmlElementHandler {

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
		else if ("extLst".equals(name)) {
			extensions = new ExtensionListModify();
			return extensions;
		}
		else if ("AlternateContent".equals(name)) {
			AlternateContent alternateContent = new AlternateContent();
			alternateContents.add(alternateContent);
			return alternateContent;
		}
		throw new RuntimeException("Element 'CT_Slide' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// Each flag is true for "true" in any case or "1" and false otherwise. So show="0" sets
		// show to false, while an absent attribute keeps it true.
		if ((v = attr.getValue("showMasterSp")) != null) {
			showMasterShapes = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("showMasterPhAnim")) != null) {
			showMasterAnimations = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("show")) != null) {
			show = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public boolean showMasterShapes = true;
	public boolean showMasterAnimations = true;
	public boolean show = true;
	public CommonSlideData commonSlideData;
	public ColorMappingOverride colorMapOverride;
	public SlideTransition transition;
	public SlideTiming timing;
	public ExtensionListModify extensions;
	/**
	 * Created up front so createChild can append without a null check. The list stays empty when
	 * no AlternateContent occurs.
	 */
	public List<AlternateContent> alternateContents = new ArrayList<AlternateContent>();
}
