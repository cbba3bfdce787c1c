package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

/**
 * An Atom of Record, that holds data. Such atoms must only do one thing,
 *  and must have no children.
 */
public abstract class RecordAtom extends Record {
	/**
	 * Is this an Atom Record?
	 * @return is this an Atom Record?
	 */
	public boolean isAnAtom() { return true; }
	
	/**
	 * Get children records.
	 * Always returns null
	 * @return children records. Always returns null
	 */
	public Record[] getChildRecords() { return null; }
}
