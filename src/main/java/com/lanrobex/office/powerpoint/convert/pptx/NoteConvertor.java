/*
 * Supplies the notes-specific parts of a sheet conversion to SheetPartConvertor. convertPart
 * records the two show-master flags and returns the common slide data, and getColorMapping returns
 * the notes' own color-map override. Both flags stay true until convertPart has run, so read them
 * afterwards.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommonSlideData;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_NotesSlide;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;

/**
 * Converts a notes slide part (p:notes).
 */
public class NoteConvertor extends SheetPartConvertor {

	/**
	 * Starts true, so a note that has not been converted reports that master shapes are shown.
	 */
	private boolean showMasterShapes = true;
	private boolean showMasterPlaceholderAnimations = true;

	public NoteConvertor(PPTContext context, Class<?> sheetClass, String fileName, ResourcePath path,
			XMLResourceEntity rels, HashMap<ResourcePath, Key> imageMap, ResourceEntityContainer res) {
		super(context, path, rels, imageMap);
	}

	@Override
	protected CT_CommonSlideData convertPart(ElementRecord record) {
		// The record must be a CT_NotesSlide, or the cast throws ClassCastException.
		CT_NotesSlide notes = (CT_NotesSlide) record;
		// Overwritten on each call, so the getters reflect the last notes slide converted.
		showMasterShapes = notes.showMasterSp;
		showMasterPlaceholderAnimations = notes.showMasterPhAnim;
		return notes.cSld;
	}

	@Override
	protected CT_ColorMapping getColorMapping(ElementRecord record) {
		CT_NotesSlide notes = (CT_NotesSlide) record;
		// null when the notes have no override element, so the caller falls back to another
		// mapping.
		return notes.clrMapOvr != null ? notes.clrMapOvr.overrideClrMapping : null;
	}

	public boolean isShowMasterShapes() {
		return showMasterShapes;
	}

	public boolean isShowMasterPlaceholderAnimations() {
		return showMasterPlaceholderAnimations;
	}
}
