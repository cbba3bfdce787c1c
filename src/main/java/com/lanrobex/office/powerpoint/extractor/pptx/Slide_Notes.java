/*
 * Holds one slide's handler and relationships together with its notes slide and slide layout,
 * which are stored as finished objects rather than as handlers. It is exposed as a RawData value
 * whose getData returns itself. The fields are plain storage: setters overwrite them and getters
 * return the stored reference or null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.powerpoint.RawData;

public class Slide_Notes implements RawData<Slide_Notes> {
	

	private SlideHandler slide;
	
	private RelationshipsHandler slideRel;
	
	private NotesSlide notesSlide;
	
	private SlideLayout slideLayout;

	public NotesSlide getNotesSlide() {
		return notesSlide;
	}

	public void setNotesSlide(NotesSlide notesSlide) {
		this.notesSlide = notesSlide;
	}

	public SlideLayout getSlideLayout() {
		return slideLayout;
	}

	public void setSlideLayout(SlideLayout slideLayout) {
		this.slideLayout = slideLayout;
	}

	public SlideHandler getSlide() {
		return slide;
	}

	public void setSlide(SlideHandler slide) {
		this.slide = slide;
	}

	public RelationshipsHandler getSlideRel() {
		return slideRel;
	}

	public void setSlideRel(RelationshipsHandler slideRel) {
		this.slideRel = slideRel;
	}

	@Override
	public DocumentFormat getDocumentFormat() {
		return DocumentFormat.PPTX;
	}

	/**
	 * Reports the same raw type as Slide_Note, so this value alone does not tell a consumer which
	 * of the two holders getData returns.
	 */
	@Override
	public RawType getRawDataType() {
		return RawType.SLIDE_NOTE;
	}

	@Override
	public Slide_Notes getData() {
		return this;
	}
	
}
