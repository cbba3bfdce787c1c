/*
 * Property-set tags, each holding a label string and an integer code given at declaration. The
 * codes run 0, 1, 3, 4 and 5, so 2 is not used by any constant.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum XmlPropertyTag {
    SpanProperties("spanProperties", 0), ParagraphProperties(
            "paragraphProperties", 1), TableCellProperties("cellProperties",
            3), TableRowProperties("tableRowProperties", 4), TableProperties(
            "tableProperties", 5);

    private String label;
    private int code;

    XmlPropertyTag(String label, int code) {
        this.label = label;
        this.code = code;
    }
}
