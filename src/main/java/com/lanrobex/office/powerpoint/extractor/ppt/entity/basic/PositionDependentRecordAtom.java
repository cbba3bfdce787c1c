package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import java.util.Hashtable;

/**
 * An Atom of Record that keeps track of its last offset on disk.
 */
public abstract class PositionDependentRecordAtom extends RecordAtom implements PositionDependentRecord {
	protected int m_myLastOnDiskOffset;

	/**
	 * Methods for PositionDependentRecord
	 */
	public int getLastOnDiskOffset() { return m_myLastOnDiskOffset; }
	public void setLastOnDiskOffset(int offset) { m_myLastOnDiskOffset = offset; }
	public abstract void updateOtherRecordReferences(Hashtable<Integer, Integer> oldToNewReferencesLookup);
}
