package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * The External Object List Container Record record
 *
 */
public class ExObjListContainer extends PptContainer {
	/**
	 * The type, normally 1033
	 */
	public static final int TYPE = 1033;
	
	/**
	 * The children
	 */
	private ExObjListAtom objListAtom;
	
	/**
	 * Constructor
	 * 
	 * @param pptr The raw data
	 * @param start The start index
	 */
	public ExObjListContainer(byte[] pptr, int start, int len) {
		readHeader(pptr, start);
		children = BlipEntry.createChildren(pptr, start+8, len-8);
    	if(children[0] instanceof ExObjListAtom) {
    		// The list atom must be the first child. Any other type fails construction with
    		// IllegalStateException.
    		objListAtom = (ExObjListAtom)children[0];
    	} else {
    		throw new IllegalStateException(
				"First child record wasn't a ExObjListAtom, was of type " + children[0].getRecordType()
    		);
    	}
	}
}
