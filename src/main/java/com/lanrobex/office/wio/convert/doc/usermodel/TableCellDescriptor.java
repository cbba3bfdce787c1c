package com.lanrobex.office.wio.convert.doc.usermodel;

import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.office.wio.convert.doc.types.TCAbstractType;

import java.io.IOException;

/**
 * Table cell descriptor read from a Word binary stream.
 */
public class TableCellDescriptor extends TCAbstractType {

	public TableCellDescriptor() {
		super();
	}

	/**
	 * Field parsing is left to the TCAbstractType constructor; this class adds no state.
	 */
	public TableCellDescriptor(IOLEDataStream dataStream)
			throws IOException {
		super(dataStream);
	}
}
