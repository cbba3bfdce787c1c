package com.lanrobex.office.wio.docmodel.properties;

/**
 * The kinds of element properties a text document keeps in its trees.
 */
public enum ElementPropertiesType {
	spanProperties, paragraphProperties, sectionProperties, tableProperties, tableRowProperties, cellProperties
}
