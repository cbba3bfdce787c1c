package com.lanrobex.office.powerpoint.core.ppt.records.document.view;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * The Zoom View Info Container record
 *
 */
public class ZoomViewInfoContainer extends PptContainer {
	/**
	 * The type, normally 1031
	 */
	public static final int TYPE = 1031;
	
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
	public ZoomViewInfoContainer(byte[] pptr, int start, int len) {
		// len includes the 8-byte header, so the body spans len - 8 bytes starting at start + 8.
		readHeader(pptr, start);
		children = BlipEntry.createChildren(pptr, start+8, len-8);
    	// The first child must be a ZoomViewInfoAtom. Any other type fails construction with
    	// IllegalStateException.
    	if(children[0] instanceof ZoomViewInfoAtom) {
    		zoomInfo = (ZoomViewInfoAtom)children[0];
    	} else {
    		throw new IllegalStateException(
				"First child record wasn't a ZoomViewInfoAtom, was of type " + children[0].getRecordType()
    		);
    	}
	}
}
