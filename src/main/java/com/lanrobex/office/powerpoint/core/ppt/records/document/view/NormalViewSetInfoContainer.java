package com.lanrobex.office.powerpoint.core.ppt.records.document.view;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * The Normal View Set Info Container record
 *
 */
public class NormalViewSetInfoContainer extends PptContainer {
	/**
	 * The type, normally 1044
	 */
	public static final int TYPE = 1044;
	
	/**
	 * The children
	 */
	private NormalViewSetInfoAtom infoAtom;
	
	/**
	 * Constructor
	 * 
	 * @param pptr The raw data
	 * @param start The start index
	 */
	public NormalViewSetInfoContainer(byte[] pptr, int start, int len) {
		// len includes the 8-byte header, so the body spans len - 8 bytes starting at start + 8.
		readHeader(pptr, start);
		children = BlipEntry.createChildren(pptr, start+8, len-8);
    	// The first child must be the info atom. Any other type fails construction, and later
    	// children are kept untyped.
    	if(children[0] instanceof NormalViewSetInfoAtom) {
    		infoAtom = (NormalViewSetInfoAtom)children[0];
    	} else {
    		throw new IllegalStateException(
    				"First child record wasn't a NormalViewSetInfoAtom, was of type " + children[0].getRecordType()
    		);
    	}
	}
}
