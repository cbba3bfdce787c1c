/*
 * Editor view kinds, covering slide, master, notes, handout, outline, sorter and thumbnail views.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum ViewType {
	SlideView,
	SlideMasterView,
	NotesView,
	HandoutView,
	NotesMasterView,
	OutlineView,
	SlideSorterView,
	SlideThumbnailView
}
