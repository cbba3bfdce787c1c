/*
 * Parses the top-level document record into its children and, in a single pass, keeps direct
 * references to the ones the extractor reads: the document atom, the text info, the drawing group,
 * the slide, master and notes lists told apart by instance, the slides' headers and footers, the
 * sounds and the document information. These references point into m_children, so what writeOut
 * writes includes changes made through them. When a kind of child appears more than once, the last
 * one ends up in the field. Getters return null for a part that is absent from the data.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.document;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlideListWithTextContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.sound.SoundCollectionContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.DocumentTextInfoContainer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The document (record 1000): the document atom, the text defaults and fonts, the drawing group
 * with the pictures, the lists of masters, slides and notes (slide lists of instance 1, 0 and
 * 2), the headers and footers of slides (instance 3) and notes (instance 4), the sounds and the
 * document information.
 */
public class DocumentContainer extends PositionDependentRecordContainer {
	public static final int TYPE = 1000;

	private DocumentAtom m_documentAtom;
	private DocumentTextInfoContainer m_documentTextInfoContainer;
	private DrawingGroupContainer m_drawingGroupContainer;
	private SlideListWithTextContainer m_masterListWithTextContainer;
	private SlideListWithTextContainer m_slideListWithTextContainer;
	private SlideListWithTextContainer m_notesListWithTextContainer;
	private HeadersFootersContainer m_slideHeadersFootersContainer;
	private SoundCollectionContainer m_soundCollectionContainer;
	private DocInfoListContainer m_docInfoListContainer;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * A new document holding only its document atom.
	 */
	public DocumentContainer() {
		// Version 0xF in the options marks the record as a container, so isContainer is true for
		// it.
		setOptions((short) 0x0F);
		setType((short) TYPE);
		// The atom defaults to a 10 by 7.5 inch slide; it is both the only child and the value of
		// m_documentAtom, so the two are the same object.
		m_documentAtom = new DocumentAtom();
		appendChildRecord(m_documentAtom);
	}

	public DocumentContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		// Children start after the 8-byte header; findChildRecords cuts a last child whose stated
		// length runs past len - 8.
		m_children = Record.findChildRecords(source, start + 8, len - 8);
		for (Record r : m_children) {
			if (r instanceof DocumentAtom) {
				m_documentAtom = (DocumentAtom) r;
			} else if (r instanceof DocumentTextInfoContainer) {
				m_documentTextInfoContainer = (DocumentTextInfoContainer) r;
			} else if (r instanceof DrawingGroupContainer) {
				m_drawingGroupContainer = (DrawingGroupContainer) r;
			} else if (r instanceof SlideListWithTextContainer) {
				// A slide list with an instance other than 0, 1 or 2 matches no case and is kept
				// only as a child.
				switch (r.getInstance()) {
				case 0:
					m_slideListWithTextContainer = (SlideListWithTextContainer) r;
					break;
				case 1:
					m_masterListWithTextContainer = (SlideListWithTextContainer) r;
					break;
				case 2:
					m_notesListWithTextContainer = (SlideListWithTextContainer) r;
					break;
				}
			} else if (r instanceof HeadersFootersContainer) {
				// Instance 3 holds the slides' headers and footers, 4 the notes'.
				if (r.getInstance() == 3) {
					// The notes' container, instance 4, gets no field and is reached only through
					// the children.
					m_slideHeadersFootersContainer = (HeadersFootersContainer) r;
				}
			} else if (r instanceof SoundCollectionContainer) {
				m_soundCollectionContainer = (SoundCollectionContainer) r;
			} else if (r instanceof DocInfoListContainer) {
				m_docInfoListContainer = (DocInfoListContainer) r;
			}
		}
	}

	public DocumentAtom getDocumentAtom() {
		return m_documentAtom;
	}

	public DocumentTextInfoContainer getDocumentTextInfoContainer() {
		return m_documentTextInfoContainer;
	}

	public DrawingGroupContainer getDrawingGroupContainer() {
		return m_drawingGroupContainer;
	}

	public SlideListWithTextContainer getMasterListWithTextContainer() {
		return m_masterListWithTextContainer;
	}

	public SlideListWithTextContainer getSlideListWithTextContainer() {
		return m_slideListWithTextContainer;
	}

	public SlideListWithTextContainer getNotesListWithTextContainer() {
		return m_notesListWithTextContainer;
	}

	public HeadersFootersContainer getSlideHeadersFootersContainer() {
		return m_slideHeadersFootersContainer;
	}

	public SoundCollectionContainer getSoundCollectionContainer() {
		return m_soundCollectionContainer;
	}

	public DocInfoListContainer getDocInfoListContainer() {
		return m_docInfoListContainer;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		// The header length is rebuilt from the bytes the children write, so a child changed
		// through one of the references is written with a matching length.
		writeOut(getOptions(), getType(), m_children, out);
	}
}
