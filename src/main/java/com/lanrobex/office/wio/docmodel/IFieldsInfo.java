package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

/**
 * The fields open at the current text position.
 */
public interface IFieldsInfo {

	ElementProperties getField(int i);

	int getFieldsCount();

	boolean isFieldEnd(int i);

	boolean isFieldStart(int i);
}
