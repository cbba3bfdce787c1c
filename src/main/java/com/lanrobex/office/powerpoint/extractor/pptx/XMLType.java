package com.lanrobex.office.powerpoint.extractor.pptx;

/**
 * Kind of an XML part of a .pptx package, set on its XMLResourceEntity by the loader.
 */
public enum XMLType {
	ContentTypes,
	Relationships,
	CoreProperties,
	ApplicationProperties,
	Presentation,
	PresentationProperties,
	ViewProperties,
	SlideMaster,
	SlideLayout,
	Slide,
	NotesMaster,
	NotesSlide,
	handoutMaster,
	Theme,
	TableStyles,
	CommentAuthors,
	Comments,
	Charts,
	CustomXML
}
