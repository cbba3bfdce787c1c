package com.lanrobex.office.powerpoint.core.ppt.records.document.view;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * The Slide View Info Container record
 *
 */
public class SlideViewInfoContainer extends PptContainer {
	/**
	 * The type, normally 1043
	 */
	public static final int TYPE = 1043;
	
	/**
	 * The children
	 */
	private ZoomViewInfoAtom zoomInfo;
	
	/**
	 * Constructor
	 * 
	 * @param pptr The raw data
	 * @param start The start index
	 */
	public SlideViewInfoContainer(byte[] pptr, int start, int len) {
		// len includes the 8-byte header, so the body spans len - 8 bytes starting at start + 8.
		readHeader(pptr, start);
		children = BlipEntry.createChildren(pptr, start+8, len-8);
    	// This requires a ZoomViewInfoAtom as the first child. Any other type fails construction
    	// with IllegalStateException.
    	if(children[0] instanceof ZoomViewInfoAtom) {
    		zoomInfo = (ZoomViewInfoAtom)children[0];
    	} else {
    		throw new IllegalStateException(
    				"First child record wasn't a ZoomViewInfoAtom, was of type " + children[0].getRecordType()
    		);
    	}
	}
}
