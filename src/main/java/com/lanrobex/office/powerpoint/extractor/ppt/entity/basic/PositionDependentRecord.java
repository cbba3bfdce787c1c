package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import java.util.Hashtable;

/**
 * A record that knows where it stood in the stream and refers to other records by their offsets,
 * so writing the stream again must tell it the new offsets.
 */
public interface PositionDependentRecord {
	public int getLastOnDiskOffset();

	public void setLastOnDiskOffset(int offset);

	/**
	 * Moves the offsets this record holds from old to new places.
	 */
	public void updateOtherRecordReferences(Hashtable<Integer, Integer> oldToNewReferencesLookup);
}
