package com.lanrobex.office.powerpoint.core.ppt.records.document.show;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.textrecords.SlideAtom;

import java.util.ArrayList;

/**
 * A single Group of SlideAtoms, in a slide show
 */
public final class ShowGroup {
	/** Our parent */
	final ShowListContainer owner;
	
	// The header
	private ShowGroupHeader header;
	// The children, inc the slide atoms
	private BlipEntry[] children;
	
	/**
	 * The header for this group
	 */
	public final ShowGroupHeader getHeader() { return header; }
	
	/**
	 * The children array is kept as passed in and holds everything after the header up to the next
	 * header.
	 */
	public ShowGroup(ShowListContainer owner, ShowGroupHeader header, BlipEntry[] children) {
		this.owner = owner;
		this.header = header;
		this.children = children;
	}
	
	/**
	 * The slide entries of this group, one per SlideAtom,
	 *  in record order.
	 */
	public final ShowSlideEntry[] getItems() {
		// A new array is built on every call. Each SlideAtom takes the records after it, up to the
		// next SlideAtom. Records before the first SlideAtom are dropped. Entries get the list
		// container as owner, not this group.
		ArrayList slideStarts = new ArrayList();
		for(int i=0; i<children.length; i++) {
			if(children[i] instanceof SlideAtom) {
				// Find where it ends
				int endAt = i+1;
				while(endAt < children.length && ! (children[endAt] instanceof SlideAtom)) {
					endAt++;
				}
				// Grab, and jump
				int numLeft = endAt-i-1;
				BlipEntry[] grandChildren = new BlipEntry[numLeft];
				System.arraycopy(children, i+1, grandChildren, 0, numLeft);
				slideStarts.add( new ShowSlideEntry(this.owner, (SlideAtom)children[i], grandChildren));
				i += numLeft;
			}
		}
		return (ShowSlideEntry[])slideStarts.toArray(new ShowSlideEntry[slideStarts.size()]);
	}
}
