/*
 * Parses its body into child records, remembers the notes atom, drawing and colour scheme atom
 * among them, and writes every child back in order, including those it does not keep in fields.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A notes page or the notes master (record 1008): its notes atom, drawing and colour scheme.
 */
public class NotesContainer extends PositionDependentRecordContainer {
	public static final int TYPE = 1008;

	private NotesAtom m_notesAtom;
	private DrawingContainer m_drawingContainer;
	private SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public NotesContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		// When a kind occurs more than once, the last one wins, because each match overwrites the
		// field.
		for (Record r : m_children) {
			if (r instanceof NotesAtom) {
				m_notesAtom = (NotesAtom) r;
			} else if (r instanceof DrawingContainer) {
				m_drawingContainer = (DrawingContainer) r;
			} else if (r instanceof SlideSchemeColorSchemeAtom) {
				m_slideSchemeColorSchemeAtom = (SlideSchemeColorSchemeAtom) r;
			}
		}
	}

	/**
	 * Each getter gives null when its record was not among the children.
	 */
	public NotesAtom getNotesAtom() {
		return m_notesAtom;
	}

	public DrawingContainer getDrawingContainer() {
		return m_drawingContainer;
	}

	public SlideSchemeColorSchemeAtom getSlideSchemeColorSchemeAtom() {
		return m_slideSchemeColorSchemeAtom;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		// Writes m_children, so records not held in fields are kept too.
		writeOut(getOptions(), getType(), m_children, out);
	}
}
