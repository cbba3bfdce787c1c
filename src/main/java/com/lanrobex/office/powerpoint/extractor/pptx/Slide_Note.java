/*
 * Bundles the parsed parts behind one slide and its notes into a single RawData value. It holds
 * the slide, notes-slide and slide-layout handlers, plus one relationships handler for each.
 * Callers fill it through the setters, then read it back through getData, which returns this same
 * object. The getters return whatever reference was stored, or null when its setter was never
 * called.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.powerpoint.RawData;

public class Slide_Note implements RawData<Slide_Note> {
	

	private SlideHandler silde;
	
	/**
	 * The three RelationshipsHandler fields share one type, so only the setter used decides which
	 * part a handler belongs to. setRelationships fills this one, the slide's own relationships.
	 */
	private RelationshipsHandler slideRel;
	
	private NotesSlideHandler noteSlide;
	
	/**
	 * Filled only by setNotesSlideRel and kept apart from slideRel even though both hold the same
	 * type.
	 */
	private RelationshipsHandler noteSlideRel;

	private SlideLayoutHandler slideLayout;
	
	private RelationshipsHandler slideLayoutRel;
	

	
	public Slide_Note() {
	}

	
	@Override
	public DocumentFormat getDocumentFormat() {
		return DocumentFormat.PPTX;
	}

	@Override
	public RawType getRawDataType() {
		return RawType.SLIDE_NOTE;
	}

	@Override
	public Slide_Note getData() {
		return this;
	}


	

	public void setSlide(SlideHandler s){
		this.silde = s;
	}
	
	public void setRelationships(RelationshipsHandler r){
		this.slideRel = r;
	}
	
	public void setNotesSlide(NotesSlideHandler n){
		this.noteSlide = n;
	}
	
	public void setNotesSlideRel(RelationshipsHandler nr){
		this.noteSlideRel = nr;
	}
	
	public void setSlideLayout(SlideLayoutHandler l){
		this.slideLayout = l;
	}
	
	public void setSlideLayoutRel(RelationshipsHandler lr){
		this.slideLayoutRel = lr;
	}
	
	public SlideHandler getSlide(){
		return this.silde;
	}
	
	public RelationshipsHandler getRelationships(){
		return this.slideRel;
	}
	
	public NotesSlideHandler getNotesSlide(){
		return this.noteSlide;
	}
	
	public RelationshipsHandler getNotesSlideRel(){
		return this.noteSlideRel;
	}
	
	public SlideLayoutHandler getSlideLayout(){
		return this.slideLayout;
	}
	
	public RelationshipsHandler getSlideLayoutRel(){
		return this.slideLayoutRel;
	}
}
