package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;
import com.lanrobex.office.powerpoint.core.ppt.records.base.TypedAtom;

/**
 * Records which videos are in the file.
 * It may contain:
 *   - an ExMediaAtom describing the file
 *   - a TypedAtom
 */
public class ExVideoContainer extends PptContainer {
	/** The atoms contained within this record */
	private ExMediaAtom mediaAtom;
	private TypedAtom typedAtom;

	/** Record type of this container. */
	public static final int TYPE = 4101;

	/** 
	 * Create a new ExVideoContainer, from the data in the normal way.
	 * 
	 * @param pptr the byte array that is this PowerPoint file.
	 * @param max the start position of this record in the byte array.
	 */
	public ExVideoContainer(byte[] pptr, int max, int len) {
		// Grab the atom header
		this.readHeader(pptr, max);
		// Grab all our children
		children = BlipEntry.createChildren(pptr, max+8, len-8);
		
		// Now find the Atoms we understand in there
		for(int i=0; i<children.length; i++) {
			// Children may come in any order. The last ExMediaAtom and the last TypedAtom win,
			// absent types stay null, and other child types are ignored.
			if(children[i] instanceof ExMediaAtom) {
				mediaAtom = (ExMediaAtom)children[i];
			} else if(children[i] instanceof TypedAtom) {
				typedAtom = (TypedAtom)children[i];
			}
		}
	}
}
