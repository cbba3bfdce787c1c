package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import java.util.Hashtable;

/**
 * A container that keeps track of its last offset on disk and of the sheet (persist id) it holds.
 */
public abstract class PositionDependentRecordContainer extends RecordContainer implements PositionDependentRecord {
	private int m_sheetId;

	protected int m_myLastOnDiskOffset;

	public int getSheetId() {
		return m_sheetId;
	}

	public void setSheetId(int id) {
		m_sheetId = id;
	}

	public int getLastOnDiskOffset() {
		return m_myLastOnDiskOffset;
	}

	public void setLastOnDiskOffset(int offset) {
		m_myLastOnDiskOffset = offset;
	}

	/**
	 * A container holds no offsets itself; its children are told one by one.
	 */
	public void updateOtherRecordReferences(Hashtable<Integer, Integer> oldToNewReferencesLookup) {
	}
}
