/*
 * Builds the model Slide for one .ppt slide record. After the shared preparation in
 * SheetConvertor, it looks up the slide's record, converts its drawing into the root shape and the
 * background, and ties the result to the layout and notes keys given at construction. The slide
 * number is stored in the constructor, before any conversion, so that prepare can see it.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideContainer;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.shape.Background;

import java.util.Map;

/**
 * Converts a slide (SlideContainer) into a Slide on its layout, with its notes.
 */
public class SlideConvertor extends SheetConvertor {
	/**
	 * Passed unchanged to the new Slide.
	 */
	private Key m_slideLayoutKey;
	private Key m_notesKey;

	public SlideConvertor(int persistId, Key slideLayoutKey, Key notesKey, PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap,
			ResourceEntityContainer resourceEntityContainer, Utils.SheetType sheetType, int slideNumber) {
		super(persistId, pptContext, blipIndexKeyMap, resourceEntityContainer, sheetType);
		m_slideLayoutKey = slideLayoutKey;
		m_notesKey = notesKey;
		// read by prepare for the slide number fields
		m_slideNumber = slideNumber;
	}

	public Slide convertFromSlide() {
		prepare();
		Record r = getRecord("SlideContainer");
		// Any other record type, or no record, gives a null drawing, which convertRootShape and
		// convertBackground then receive as it is.
		DrawingContainer drawing = r instanceof SlideContainer ? ((SlideContainer) r).getDrawingContainer() : null;
		Slide slide = new Slide(m_pptContext, convertRootShape(drawing), m_slideLayoutKey, m_notesKey);
		Background bg = convertBackground(drawing);
		// The Slide keeps its own background unless one was converted.
		if (bg != null) {
			slide.setBackground(bg);
		}
		return slide;
	}
}
