/*
 * Pairs a parsed notes master with the handler for its relationships part and reports itself as
 * PPTX raw data of type NOTE_MASTER; getData returns the holder itself, and both getters return
 * whatever the setters stored, or null before they are called.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.powerpoint.RawData;

public class Note_Master implements RawData<Note_Master> {

	private NotesMasterHandler notesMaster;
	private RelationshipsHandler notesMasterRel;
	

	@Override
	public DocumentFormat getDocumentFormat() {
		return DocumentFormat.PPTX;
	}

	@Override
	public RawType getRawDataType() {
		return RawType.NOTE_MASTER;
	}

	@Override
	public Note_Master getData() {
		return this;
	}

	public void setNoteMaster(NotesMasterHandler data) {
		this.notesMaster = data;
	}

	public void setRelationships(RelationshipsHandler data) {
		this.notesMasterRel = data;
	}

	/**
	 * Returns the handler passed to setNoteMaster.
	 */
	public NotesMasterHandler getPresentation() {
		return notesMaster;
	}

	public RelationshipsHandler getRelationships() {
		return notesMasterRel;
	}

}
