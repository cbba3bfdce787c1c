/*
 * Builds the Note for one notes page: prepare runs first to gather the sheet's records, then the
 * page's drawing becomes the root shape, tied to the notes master key from the constructor, and
 * the page's own background is set when one is found.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.NotesContainer;
import com.lanrobex.office.powerpoint.model.objects.Note;
import com.lanrobex.office.powerpoint.model.shape.Background;

import java.util.Map;

/**
 * Converts the notes page of a slide (NotesContainer) into a Note on the notes master.
 */
public class NotesConvertor extends SheetConvertor {
	private Key m_notesMasterKey;

	public NotesConvertor(int persistId, Key notesMasterKey, PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap,
			ResourceEntityContainer resourceEntityContainer, Utils.SheetType sheetType) {
		super(persistId, pptContext, blipIndexKeyMap, resourceEntityContainer, sheetType);
		m_notesMasterKey = notesMasterKey;
	}

	public Note convertFromNotes() {
		prepare();
		Record r = getRecord("NotesContainer");
		// A missing or differently typed record gives a null drawing, which yields an empty root
		// shape and no background.
		DrawingContainer drawing = r instanceof NotesContainer ? ((NotesContainer) r).getDrawingContainer() : null;
		Note note = new Note(m_pptContext, convertRootShape(drawing), m_notesMasterKey);
		Background bg = convertBackground(drawing);
		// A null background leaves the Note's background unset.
		if (bg != null) {
			note.setBackground(bg);
		}
		return note;
	}
}
