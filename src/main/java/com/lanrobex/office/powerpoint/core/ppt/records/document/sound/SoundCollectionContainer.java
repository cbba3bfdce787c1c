package com.lanrobex.office.powerpoint.core.ppt.records.document.sound;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

import java.util.ArrayList;

/**
 * A Sound Collection Container. Contains a single SoundCollectionAtom, a list
 *  of sound data objects, and potentially some other stuff too.
 *  
 */
public class SoundCollectionContainer extends PptContainer {
	private SoundCollectionAtom atom;
	private SoundDataAtom[] sounds;
	
	/** Record type of this container. */
	public static final int TYPE = 2020;
	
	
	/**
	 * max is the record's offset in pptr, and len its full length including the 8-byte header.
	 */
	public SoundCollectionContainer(byte[] pptr, int max, int len) {
		// Grab the header
		readHeader(pptr, max);
		
		// initiate children
		children = BlipEntry.createChildren(pptr, max+8, len-8);
		
		// verify
		if(children[0] instanceof SoundCollectionAtom) {
			// The collection atom must be the first child. Any other type there fails construction
			// with IllegalStateException.
			atom = (SoundCollectionAtom)children[0];
		} else {
			throw new IllegalStateException(
					"First child record wasn't a SoundCollectionAtom, was of type " + children[0].getRecordType()
			);
		}
		
		ArrayList sd = new ArrayList();
		// The loop starts at 1 to skip the atom. Children of other types are ignored, so sounds
		// may be empty but is never null.
		for(int i=1; i<children.length; i++) {
			if(children[i] instanceof SoundDataAtom) {
				sd.add(children[i]);
			}
		}
		
		sounds = (SoundDataAtom[])sd.toArray(new SoundDataAtom[sd.size()]);
	}

	/**
	 * Returns the atom describing the collection
	 */
	public final SoundCollectionAtom getAtom() {
		return atom;
	}
	
	/**
	 * Get all the sounds in the collection
	 */
	public final SoundDataAtom[] getSounds() {
		return sounds;
	}
}
