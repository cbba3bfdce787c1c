/*
 * Keeps a CurrentUserAtom alongside an array of BlipEntry records and offers four lookups, each
 * scanning the array from the start for the first DataBlob whose instance value equals 0, 1, 2 or
 * 3 respectively, returning null when none matches.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.legacy.binary.records.base.BlipEntry;

public final class RecordSet {
	private CurrentUserAtom currentUserAtom;
	/**
	 * Must not be null, since every lookup reads its length; an empty array makes every lookup
	 * return null at once.
	 */
	private BlipEntry[] records;

	public RecordSet(CurrentUserAtom atom, BlipEntry[] array) {
		this.currentUserAtom = atom;
		this.records = array;
	}

	public final CurrentUserAtom getCurrentUserAtom() {
		return this.currentUserAtom;
	}

	public final com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob findType0Record() {
		int i = 0;
		while (i != this.records.length) {
			// Null elements fail instanceof and are skipped; for records holding a DataBlob of
			// instance 1, then two of instance 0, findType0Record returns the one at index 1.
			if (this.records[i] instanceof com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob && 0 == this.records[i].getInstance()) {
				return (com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob) this.records[i];
			}
			i++;
		}
		return null;
	}

	public final com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob findType1Record() {
		int i = 0;
		while (i != this.records.length) {
			// Only the first match is returned, so later DataBlob entries with the same instance
			// value are never reached.
			if (this.records[i] instanceof com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob && 1 == this.records[i].getInstance()) {
				return (com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob) this.records[i];
			}
			i++;
		}
		return null;
	}

	public final com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob findType2Record() {
		int i = 0;
		while (i != this.records.length) {
			if (this.records[i] instanceof com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob && 2 == this.records[i].getInstance()) {
				return (com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob) this.records[i];
			}
			i++;
		}
		return null;
	}

	public final com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob findType3Record() {
		int i = 0;
		while (i != this.records.length) {
			if (this.records[i] instanceof com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob && 3 == this.records[i].getInstance()) {
				return (com.lanrobex.office.powerpoint.legacy.binary.records.blob.DataBlob) this.records[i];
			}
			i++;
		}
		return null;
	}
}
