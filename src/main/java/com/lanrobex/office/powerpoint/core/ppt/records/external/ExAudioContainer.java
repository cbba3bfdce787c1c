package com.lanrobex.office.powerpoint.core.ppt.records.external;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;

/**
 * 
 * Audio container records.  These contain just
 *  one ExVideoContainer under them
 *
 */
public class ExAudioContainer extends PptContainer {

	/** The atoms contained within this record */
	private ExVideoContainer video; 
	
	/** Record type of this container. */
	public static final int TYPE = 4103;

	/** 
	 * Create a new ExAudioContainer, from the data in the normal way.
	 * 
	 * @param pptr the byte array that is this PowerPoint file.
	 * @param max the start position of this record in the byte array.
	 */
	public ExAudioContainer(byte[] pptr, int max, int len) {
		// Grab the atom header
		readHeader(pptr, max);
		// Grab all our children
		children = BlipEntry.createChildren(pptr, max+8, len-8);
		
		// Sanity check we really do have the ExVideoContainer as
		//  the first child
		if(children[0] instanceof ExVideoContainer) {
			// The video container must be the first child. Any other first type fails construction
			// with IllegalStateException. Later children are kept only in children.
			video = (ExVideoContainer)children[0];
		} else {
			throw new IllegalStateException(
					"First child record wasn't a ExVideoContainer, was of type " + children[0].getRecordType()
			);
		}
	}
}
