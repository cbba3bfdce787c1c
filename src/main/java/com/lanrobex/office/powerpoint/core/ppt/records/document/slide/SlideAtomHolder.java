package com.lanrobex.office.powerpoint.core.ppt.records.document.slide;

import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;
import com.lanrobex.office.powerpoint.core.ppt.records.base.TypedAtom;

/**
 * This holds the SlideAtom, which gives details of the layout
 *  of the slide. It may optionally contain some more details
 *  records
 *  
 *
 */
public class SlideAtomHolder extends PptContainer {
	// The slide header atom
	private SlideHeaderAtom slideAtom;
	
	// Some extra bits some times written after it
	private TypedAtom typedAtom;
	
	/** SlideAtomHolder record type. */
	public static final int TYPE = 4048;
	
	
	public SlideAtomHolder(byte[] pptr, int max, int len) {
		readHeader(pptr, max);
		// record pointer now at start of records 
		int pos = max+8;

		// Grab the first atom, will always be present and takes 76 bytes
		slideAtom = new SlideHeaderAtom(pptr, pos, 76);
		pos += 76;
		
		// Is there something else too?
		if(len - 8 - 76 > 0) {
			// This is reached only when len exceeds 84, the header plus the 76-byte atom.
			// Otherwise typedAtom stays null.
			typedAtom = new TypedAtom();
			typedAtom.readFrom(pptr, pos);
		}
	}
}
