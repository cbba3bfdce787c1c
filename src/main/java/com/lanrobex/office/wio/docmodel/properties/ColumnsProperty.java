/*
 * ArrayProperty specialised to ColumnElement, so copies hold column elements; it adds only a
 * constructor.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.util.ArrayList;

public class ColumnsProperty extends ArrayProperty<ColumnElement> {

	private static final long serialVersionUID = -7433801310146805961L;

	public ColumnsProperty(ArrayList<ColumnElement> elements) {
		super(elements);
	}

}
