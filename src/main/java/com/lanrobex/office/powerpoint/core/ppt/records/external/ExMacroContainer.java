package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;
import com.lanrobex.office.powerpoint.core.ppt.records.base.TypedAtom;

/**
 * Holds an ExMediaAtom and a TypedAtom
 */
public class ExMacroContainer extends PptContainer {

	/** The atoms contained within this record */
	private ExMediaAtom mediaAtom;
	private TypedAtom typedAtom;

	/**
	 * Record type of this container.
	 */
	public static final int TYPE = 4112;

	/** 
	 * Create a new ExMacroContainer, from the data in the normal way.
	 * 
	 * @param pptr the byte array that is this PowerPoint file.
	 * @param max the start position of this record in the byte array.
	 */
	public ExMacroContainer(byte[] pptr, int max, int len) {
		// Grab the atom header
		readHeader(pptr, max);
		// Grab all our children
		children = BlipEntry.createChildren(pptr, max + 8, len - 8);

		// Now find the Atoms we understand in there
		for (int i = 0; i != children.length; i++) {
			// Every child is scanned. The last ExMediaAtom and the last TypedAtom win, and fields
			// whose type never appears stay null.
			if (children[i] instanceof ExMediaAtom) {
				mediaAtom = (ExMediaAtom)children[i];
			} else if(children[i] instanceof TypedAtom) {
				typedAtom = (TypedAtom)children[i];
			}
		}		
	}
}
