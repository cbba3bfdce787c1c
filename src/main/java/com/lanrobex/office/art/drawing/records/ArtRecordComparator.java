package com.lanrobex.office.art.drawing.records;

import java.util.Comparator;

/**
 * A comparator for records, comparing them by their order value.
 * 
 * @see ArtRecord
 * @see ArtOrderable
 */
/*package*/ final class ArtRecordComparator implements Comparator {	
	@Override
	public final int compare(Object object1, Object object2) {
		// Both objects must implement ArtOrderable, or the cast throws ClassCastException.
		final ArtOrderable record1 = (ArtOrderable) object1;
		final ArtOrderable record2 = (ArtOrderable) object2;
	
		// Equal orders give 0, so a stable sort keeps such records in their original order.
		if (record1.getOrder() == record2.getOrder()) {
		    return 0;
		} else if (record1.getOrder() < record2.getOrder()) {
		    // record1 comes first.
		    return -1;
		} else {
		    // record1 comes later.
		    return 1;
		}
	}
}
