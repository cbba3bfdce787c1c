package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * A container to hold info on Movies
 *
 */
public class ExMovieContainer extends PptContainer {

	/** The atoms contained within this record */
	private ExMediaAtom mediaAtom;
	private ExMovieAtom movieAtom;
	
	/** Record type of this container. */
	public static final int TYPE = 4110;

	
	/** 
	 * Create a new ExMovieContainer, from the data in the normal way.
	 * 
	 * @param pptr the byte array that is this PowerPoint file.
	 * @param max the start position of this record in the byte array.
	 */
	public ExMovieContainer(byte[] pptr, int max, int len) {
		// Grab the atom header
		readHeader(pptr, max);
		// Grab all our children
		children = BlipEntry.createChildren(pptr, max+8, len-8);
		
		// Now find the Atoms we understand in there
		for(int i=0; i<children.length; i++) {
			// Children may come in any order. If a type repeats, the last one wins. A type that
			// never appears leaves its field null, and other child types are ignored.
			if(children[i] instanceof ExMediaAtom) {
				mediaAtom = (ExMediaAtom)children[i];
			}
			else if(children[i] instanceof ExMovieAtom) {
				movieAtom = (ExMovieAtom)children[i];
			}
		}
	}
}
