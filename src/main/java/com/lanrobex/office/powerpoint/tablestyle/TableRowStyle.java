/*
 * Reads a table row's height. bind fetches the row-properties table for an index, and getHeight
 * reads id 1101 from it, falling back to DrawingRecordTable.instance when the row lacks that id.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.DrawingRecordTable;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;
import com.lanrobex.office.powerpoint.text.element.RecordReader;

public final class TableRowStyle {

	/**
	 * Null until bind runs, so getHeight must come after bind.
	 */
	private DrawingRecordTable props;

	public final int getHeight() {
		WidthValue w = (WidthValue) props.lookup(1101);
		if (w == null) {
			w = (WidthValue) DrawingRecordTable.instance.lookup(1101);
		}
		com.base.util.debug.Assert.assertTrue(w.getType() == 2);
		return w.getValue();
	}

	public final void bind(RecordReader results, int i) {
		props = (DrawingRecordTable) results.getProperty(i, ElementPropertiesType.TableRowProperties);
	}

}
