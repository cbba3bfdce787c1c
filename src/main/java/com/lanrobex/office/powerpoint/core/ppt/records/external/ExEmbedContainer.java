package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;
import com.lanrobex.office.powerpoint.core.ppt.records.base.TypedAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.ExtendedPropertyRecord;

/**
 * Holds the atoms of an embedded object
 */
public class ExEmbedContainer extends PptContainer {
	/** The atoms contained within this record */
	private ExEmbedAtom embedAtom;
	private ExLinkAtom linkAtom;
	private TypedAtom stateAtom;
	private TypedAtom revisionAtom;
	private TypedAtom settingsAtom;
	private ExtendedPropertyRecord extProps;

	/** Record type of this container. */
	public static final int TYPE = 4046;

	/** 
	 * Create a new ExEmbedContainer, from the data in the normal way.
	 * 
	 * @param pptr the byte array that is this PowerPoint file.
	 * @param max the start position of this record in the byte array.
	 */
	public ExEmbedContainer(byte[] pptr, int max, int len) {
		// Grab the atom header
		this.readHeader(pptr, max);
		// Grab all our children
		children = BlipEntry.createChildren(pptr, max+8, len-8);
		
		// Now find the Atoms we understand in there
		for(int i=0; i<children.length; i++) {
			// Children may come in any order, and a repeated type keeps its last occurrence. Types
			// never seen leave their fields null.
			if(children[i] instanceof ExEmbedAtom) {
				embedAtom = (ExEmbedAtom)children[i];
			} else if(children[i] instanceof ExLinkAtom) {
				linkAtom = (ExLinkAtom)children[i];
			} else if(children[i] instanceof TypedAtom) {
				TypedAtom ta = (TypedAtom)children[i];
				// A TypedAtom's role comes from its instance value: 1 is state, 2 is revision, 3
				// is settings. Other instances are ignored, and a repeated instance keeps the last
				// atom.
				switch (ta.getInstance()) {
				case 1:
					stateAtom = ta;
					break;
				case 2:
					revisionAtom = ta;
					break;
				case 3:
					settingsAtom = ta;
					break;
				}
			} else if(children[i] instanceof ExtendedPropertyRecord) {
				extProps = (ExtendedPropertyRecord)children[i];
			}
		}
	}
	
	
}
