/*
 * Builds the NoteMaster for a notes master sheet. After prepare, the NotesContainer under the
 * persist id supplies the drawing and a theme made from its colour scheme, the notes text style
 * that prepare found on the main master becomes the notes style, and the master's own background
 * is added when present.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.NotesContainer;
import com.lanrobex.office.powerpoint.model.objects.NoteMaster;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.model.shape.Background;

import java.util.Map;

/**
 * Converts the notes master (the NotesContainer the DocumentAtom names) into a NoteMaster with
 * its own colour scheme and the notes text style.
 */
public class NotesMasterConvertor extends SheetConvertor {

	public NotesMasterConvertor(int persistId, PPTContext pptContext, Map<Integer, Key> blipIndexKeyMap,
			ResourceEntityContainer resourceEntityContainer, Utils.SheetType sheetType) {
		super(persistId, pptContext, blipIndexKeyMap, resourceEntityContainer, sheetType);
	}

	public NoteMaster convertFromNotes() {
		prepare();
		Record r = getRecord("NotesContainer");
		// Both stay null when the record is missing or of another type, giving a null theme and an
		// empty root shape.
		DrawingContainer drawing = null;
		Theme theme = null;
		if (r instanceof NotesContainer) {
			NotesContainer notes = (NotesContainer) r;
			drawing = notes.getDrawingContainer();
			theme = SlideMasterConvertor.createTheme(m_pptContext, "NotesMaster", notes.getSlideSchemeColorSchemeAtom());
		}
		NoteMaster noteMaster = new NoteMaster(m_pptContext, theme, convertRootShape(drawing));
		// prepare sets m_notesTextMasterStyleAtom only when it reaches the main master, so without
		// it the notes style is left unset.
		if (m_notesTextMasterStyleAtom != null) {
			// Text type 2 is passed, and the notes atom serves both as the level source and as the
			// body fallback, with no title or other fallback.
			noteMaster.setNotesStyle(new ListPropertiesConvertor(m_fontMap, m_slideSchemeColorSchemeAtom)
					.convertListProperties(2, m_notesTextMasterStyleAtom, null, m_notesTextMasterStyleAtom, null));
		}
		Background bg = convertBackground(drawing);
		if (bg != null) {
			noteMaster.setBackground(bg);
		}
		return noteMaster;
	}
}
