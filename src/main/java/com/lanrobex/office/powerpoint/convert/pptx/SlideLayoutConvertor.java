/*
 * Reads a slide layout's root record and copies into fields its visibility flags, matching name,
 * layout type, and the preserve and userDrawn flags. It returns the common slide data and any
 * colour-map override to the base converter. Every getter reports one of these fields, so each
 * answers with its field default until convertPart has run.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommonSlideData;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_SlideLayout;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;

/**
 * Converts a slide layout part (p:sldLayout).
 */
public class SlideLayoutConvertor extends SheetPartConvertor {

	private boolean showMasterShapes = true;
	private boolean showMasterPlaceholderAnimations = true;
	private String matchingName;
	/**
	 * Stays null when the layout has no type attribute, or when getSlideLayoutTypeByValue does not
	 * know its token.
	 */
	private SlideLayout.SlideLayoutType type;
	private boolean preserve;
	/**
	 * preserve and userDrawn are false until the record is read.
	 */
	private boolean userDrawn;

	public SlideLayoutConvertor(PPTContext context, Class<?> sheetClass, String fileName, ResourcePath path,
			XMLResourceEntity rels, HashMap<ResourcePath, Key> imageMap) {
		super(context, path, rels, imageMap);
	}

	@Override
	protected CT_CommonSlideData convertPart(ElementRecord record) {
		CT_SlideLayout layout = (CT_SlideLayout) record;
		showMasterShapes = layout.showMasterSp;
		showMasterPlaceholderAnimations = layout.showMasterPhAnim;
		matchingName = layout.matchingName;
		// When the attribute is absent the field is left as it was, not reset to null, so a
		// repeated conversion keeps any earlier type.
		if (layout.type != null) {
			type = Utils.getSlideLayoutTypeByValue(layout.type);
		}
		preserve = layout.preserve;
		userDrawn = layout.userDrawn;
		return layout.cSld;
	}

	@Override
	protected CT_ColorMapping getColorMapping(ElementRecord record) {
		CT_SlideLayout layout = (CT_SlideLayout) record;
		// Null when the layout has no clrMapOvr; otherwise the override's mapping, which can
		// itself be null.
		return layout.clrMapOvr != null ? layout.clrMapOvr.overrideClrMapping : null;
	}

	public boolean isShowMasterShapes() {
		return showMasterShapes;
	}

	public boolean isShowMasterPlaceholderAnimations() {
		return showMasterPlaceholderAnimations;
	}

	public String getMatchingName() {
		return matchingName;
	}

	public SlideLayout.SlideLayoutType getType() {
		return type;
	}

	public boolean isPreserve() {
		return preserve;
	}

	public boolean isUserDrawn() {
		return userDrawn;
	}
}
