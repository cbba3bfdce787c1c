package com.lanrobex.office.powerpoint.core.ppt.records.document.show;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

import java.util.Vector;

/**
 * A container for a list of groups, each containing a set 
 *  of slideAtoms
 */
public class ShowListContainer extends PptContainer {
	private ShowGroup[] groups;
	
	/** Record type of this container. */
	public static final int TYPE = 4080;
	
	/**
	 * max is the record's offset in pptr, and len is its full length including the 8-byte header.
	 */
	public ShowListContainer(byte[] pptr, int max, int len) {
		readHeader(pptr, max);
		children = BlipEntry.createChildren(pptr, max+8, len-8);
		
		// Find the groups
		Vector groupStarts = new Vector();
		// Each ShowGroupHeader starts a group made of every following child up to the next header
		// or the end. Children before the first header belong to no group.
		for(int i=0; i<children.length; i++) {
			if(children[i] instanceof ShowGroupHeader) {
				// Find where it ends
				int endAt = i+1;
				while(endAt < children.length && ! (children[endAt] instanceof ShowGroupHeader)) {
					endAt++;
				}
				// Grab, and jump
				int numLeft = endAt-i-1;
				BlipEntry[] grandChildren = new BlipEntry[numLeft];
				System.arraycopy(children, i+1, grandChildren, 0, numLeft);
				groupStarts.add( new ShowGroup(this, (ShowGroupHeader)children[i], grandChildren));
				// This skips over the grouped children, so the loop's own increment lands on the
				// next header.
				i += numLeft;
			}
		}
		
		// Now create our list
		groups = (ShowGroup[])groupStarts.toArray(new ShowGroup[groupStarts.size()]);
	}
	
	/**
	 * Returns all the groups in this slideshow
	 */
	public final ShowGroup[] getGroups() {
		return groups;
	}
	
	/**
	 * Finds the group with the given ID, and returns the 
	 *  slide entries in it.
	 */
	public final ShowSlideEntry[] findSlides(int groupID) {
		// The first group whose ID matches wins. Returns null when no group matches.
		int len = groups.length;
		for(int i=0; i<len; i++) {
			if(groups[i].getHeader().getId() == groupID) {
				return groups[i].getItems();
			}
		}
		return null;
	}
}
