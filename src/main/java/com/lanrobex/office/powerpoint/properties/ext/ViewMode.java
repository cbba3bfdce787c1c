package com.lanrobex.office.powerpoint.properties.ext;

/**
 * The view a presentation was last saved in.
 */
public enum ViewMode {
	SlideView,
	SlideMasterView,
	NotesView,
	HandoutView,
	NotesMasterView,
	OutlineView,
	SlideSorterView,
	SlideThumbnailView
}
