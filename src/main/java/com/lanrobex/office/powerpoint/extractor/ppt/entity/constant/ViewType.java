package com.lanrobex.office.powerpoint.extractor.ppt.entity.constant;

/**
 * Views that a document was last saved in (the lastView field of a user edit atom).
 */
public interface ViewType {
	int VIEW_NONE = 0;
	int VIEW_SLIDE = 1;
	int VIEW_SLIDE_MASTER = 2;
	int VIEW_NOTES = 3;
	int VIEW_HANDOUT = 4;
	int VIEW_NOTES_MASTER = 5;
	int VIEW_OUTLINE_MASTER = 6;
	int VIEW_OUTLINE = 7;
	int VIEW_SLIDE_SORTER = 8;
	int VIEW_VISUAL_BASIC = 9;
	int VIEW_TITLE_MASTER = 10;
	int VIEW_SLIDE_SHOW = 11;
	int VIEW_SLIDE_SHOW_FULL_SCREEN = 12;
	int VIEW_NOTES_TEXT = 13;
	int VIEW_PRINT_PREVIEW = 14;
	int VIEW_THUMBNAILS = 15;
	int VIEW_MASTER_THUMBNAILS = 16;
	int VIEW_POD_SLIDE_SORTER = 17;
	int VIEW_POD_NOTES = 18;
}
