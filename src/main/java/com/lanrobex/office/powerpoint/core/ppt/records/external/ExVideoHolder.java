package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * The Video Data Container record
 *
 */
public class ExVideoHolder extends PptContainer {
	/**
	 * The type, normally 4102
	 */
	public static final int TYPE = 4102;
	
	/**
	 * The children
	 */
	private ExVideoContainer video;
	
	/**
	 * Constructor
	 * 
	 * @param pptr The raw data
	 * @param start The start index
	 */
	public ExVideoHolder(byte[] pptr, int start, int len) {
		// len includes the 8-byte header, so the body spans len - 8 bytes starting at start + 8.
		readHeader(pptr, start);
		children = BlipEntry.createChildren(pptr, start+8, len-8);
    	// Only the first child is checked, and it must be an ExVideoContainer. Otherwise
    	// construction fails.
    	if(children[0] instanceof ExVideoContainer) {
    		video = (ExVideoContainer)children[0];
    	} else {
    		throw new IllegalStateException(
				"First child record wasn't a ExVideoContainer, was of type " + children[0].getRecordType()
    		);
    	}
	}
}
