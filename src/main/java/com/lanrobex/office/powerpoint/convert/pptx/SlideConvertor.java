/*
 * Reads a slide's root record, copies its three visibility flags into fields, and hands its common
 * slide data and any colour-map override back to the base converter. The flags start as true, so
 * each getter answers true until convertPart has run.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommonSlideData;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Slide;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;

/**
 * Converts a slide part (p:sld).
 */
public class SlideConvertor extends SheetPartConvertor {

	private boolean showMasterShapes = true;
	private boolean showMasterPlaceholderAnimations = true;
	private boolean showSlide = true;

	public SlideConvertor(int slideId, int slideNum, PPTContext context, Class<?> sheetClass, String fileName,
			ResourcePath path, XMLResourceEntity rels, HashMap<ResourcePath, Key> imageMap, ResourceEntityContainer res) {
		super(context, path, rels, imageMap);
	}

	@Override
	protected CT_CommonSlideData convertPart(ElementRecord record) {
		CT_Slide slide = (CT_Slide) record;
		// Each flag is overwritten from the record, so converting again replaces the earlier
		// values instead of combining them.
		showMasterShapes = slide.showMasterSp;
		showMasterPlaceholderAnimations = slide.showMasterPhAnim;
		showSlide = slide.show;
		return slide.cSld;
	}

	@Override
	protected CT_ColorMapping getColorMapping(ElementRecord record) {
		CT_Slide slide = (CT_Slide) record;
		// Null when the slide has no clrMapOvr element; otherwise the override's mapping, which
		// can itself be null.
		return slide.clrMapOvr != null ? slide.clrMapOvr.overrideClrMapping : null;
	}

	public String getSlideName() {
		// name is not declared in this class; this getter only exposes it.
		return name;
	}

	public boolean isShowMasterShapes() {
		return showMasterShapes;
	}

	public boolean isShowMasterPlaceholderAnimations() {
		return showMasterPlaceholderAnimations;
	}

	public boolean isShowSlide() {
		return showSlide;
	}
}
