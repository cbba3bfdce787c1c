/*
 * Converts a notes master part. The inherited convert calls convertPart, which stores the part's
 * notes text style and returns the common slide data whose shape tree and background the base
 * class builds. getColorMapping gives setColorOverMap the part's colour map.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommonSlideData;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_NotesMaster;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;

/**
 * Converts a notes master part (p:notesMaster) and its notes text style.
 */
public class NoteMasterConvertor extends SheetPartConvertor {

	/**
	 * Empty until convertPart runs, then replaced (not merged) by each conversion.
	 */
	private ListProperties noteStyle = new ListProperties();

	public NoteMasterConvertor(PPTContext context, ResourcePath path, XMLResourceEntity rels,
			HashMap<ResourcePath, Key> imageMap, Class<?> sheetClass, String fileName) {
		super(context, path, rels, imageMap);
	}

	@Override
	protected CT_CommonSlideData convertPart(ElementRecord record) {
		CT_NotesMaster master = (CT_NotesMaster) record;
		// A missing notesStyle converts to an empty ListProperties, so noteStyle stays non-null.
		noteStyle = convertListStyle(master.notesStyle);
		return master.cSld;
	}

	@Override
	protected CT_ColorMapping getColorMapping(ElementRecord record) {
		return ((CT_NotesMaster) record).clrMap;
	}

	public ListProperties getNoteStyle() {
		return noteStyle;
	}
}
