/*
 * Reads a table's style options from LineProperties, falling back to LineProperties.defaults for
 * any id the table lacks. TableCellStyle packs the six boolean options into its flag bits, and
 * createBorders builds a CellBorders of the kind TableCellStyle picks its conditional fills from.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.properties.AnimationRecordTable;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.DeferredContextValue;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;

public final class TableStyleFlags {

	private LineProperties props;

	public TableStyleFlags(LineProperties props) {
		this.props = props;
	}

	private Property lookup(int i) {
		Property p = props.lookup(i);
		if (p == null) {
			p = LineProperties.defaults.lookup(i);
		}
		return p;
	}

	/**
	 * Resolves the deferred entry under id 1010 against the PPTContext, and returns null when
	 * there is no entry or it resolves to null, so callers must allow for no CellBorders.
	 */
	public CellBorders createBorders(PPTContext context, ShapeContext shape) {
		final DeferredContextValue deferred = (DeferredContextValue) lookup(1010);
		if (deferred != null) {
			final ValueWrapper val = (ValueWrapper) deferred.resolve(context);
			if (val != null) {
				return new CellBorders((AnimationRecordTable) val.getValue(), shape);
			}
		}
		return null;
	}

	/**
	 * Each option needs the table or the defaults to hold a BoolValue for its id, and a null
	 * throws on getValue.
	 */
	public boolean isFirstRow() {
		return ((BoolValue) lookup(1002)).getValue();
	}

	public boolean isLastRow() {
		return ((BoolValue) lookup(1003)).getValue();
	}

	public boolean isFirstColumn() {
		return ((BoolValue) lookup(1004)).getValue();
	}

	public boolean isLastColumn() {
		return ((BoolValue) lookup(1005)).getValue();
	}

	public boolean isBandRow() {
		return ((BoolValue) lookup(1006)).getValue();
	}

	public boolean isBandColumn() {
		return ((BoolValue) lookup(1007)).getValue();
	}

}
