/*
 * Parses a container record by reading its header, splitting the payload into child records, and
 * keeping a typed reference to each child whose record class it recognises. A FontCollection child
 * is required: the constructor throws IllegalStateException when none is found. So a constructed
 * instance returns a non-null font collection, while the other getters may return null when their
 * record was absent.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.binary.records.base.PptContainer;

public class DocumentTextInfoContainer extends PptContainer {

	public static final int TYPE = 0x03F2;

	private DocumentAtom documentAtom;
	private FontCollection fontCollection;
	private TextStyleWrapper slideInfo;
	private ShapeOptionsAtom slideShowInfo;
	private NotesInfo notesInfo;
	private MasterInfo masterInfo;
	private PlaceholderAtom styleInfo;

	public DocumentTextInfoContainer(byte[] dat, int start, int len) {
		readHeader(dat, start);
		// Children start 8 bytes past start, just after the header, and len - 8 bytes are left for
		// them, so len covers the whole record including its header.
		children = BlipEntry.parseRecords(dat, start + 8, len - 8);
		
		// When the same record class appears more than once, each later child overwrites the
		// field, so the last occurrence wins.
		for (int i=0; i<children.length; i++) {
			if (children[i] instanceof DocumentAtom) {
				documentAtom = (DocumentAtom)children[i];
			} else if (children[i] instanceof FontCollection) {
				fontCollection = (FontCollection)children[i];
			} else if (children[i] instanceof TextStyleWrapper) {
				slideInfo = (TextStyleWrapper) children[i];
			} else if (children[i] instanceof ShapeOptionsAtom) {
				slideShowInfo = (ShapeOptionsAtom) children[i];
			} else if (children[i] instanceof NotesInfo) {
				notesInfo = (NotesInfo) children[i];
			} else if (children[i] instanceof MasterInfo) {
				masterInfo = (MasterInfo)children[i];
			} else if (children[i] instanceof PlaceholderAtom) {
				styleInfo = (PlaceholderAtom)children[i];
			}
		}
		
		if (fontCollection == null) {
			throw new IllegalStateException("DocumentTextInfoContainer didn't contain a FontCollection record!");
		}
	}
	
	public DocumentAtom getDocumentAtom() {
		return documentAtom;
	}
	
	public FontCollection getFontCollection() {
		return fontCollection;
	}

	public PlaceholderAtom getStyleInfo() {
		return styleInfo;
	}
}
