package com.lanrobex.office.powerpoint.core.ppt.records.document.slide;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * The Bookmark List Container record
 *
 */
public class BookmarkListContainer extends PptContainer {
	/**
	 * The type, normally 1026
	 */
	public static final int TYPE = 1026;
	
	/**
	 * The children
	 */
	private BookmarkCollectionContainer bookmarks;
	
	/**
	 * Constructor
	 * 
	 * @param pptr The raw data
	 * @param start The start index
	 */
	public BookmarkListContainer(byte[] pptr, int start, int len) {
		// len includes the 8-byte header, so the body spans len - 8 bytes starting at start + 8.
		readHeader(pptr, start);
		children = BlipEntry.createChildren(pptr, start+8, len-8);
		// Only the first child is type-checked. A different type fails construction, and later
		// children stay untyped in children.
		if(children[0] instanceof BookmarkCollectionContainer) {
			bookmarks = (BookmarkCollectionContainer)children[0];
		} else {
			throw new IllegalStateException(
				"First child record wasn't a BookmarkCollectionContainer, was of type " + children[0].getRecordType()
			);
		}
	}

	public final BookmarkCollectionContainer getBookmarks() { return bookmarks; }
}
