/*
 * Defines two property keys, offset by 0 and 1 from
 * SimpleUnknownDataProperty.DOC_UNKNOWN_PROPERTIES.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.wio.docmodel.properties.SimpleUnknownDataProperty;

public class DocUnknownProperties {
	public static final int DOC_OLEID = 0 + SimpleUnknownDataProperty.DOC_UNKNOWN_PROPERTIES;
	public static final int DOC_TEXTBOX_CONTENT = 1 + SimpleUnknownDataProperty.DOC_UNKNOWN_PROPERTIES;
}
