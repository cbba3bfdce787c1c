/*
 * How a cell takes part in a merge: not merged, first merged cell, or covered.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum CellMergeState {
	NONE, FIRSTMERGED, SUBMERGED
}
