/*
 * Holds one table cell's span and merge flags read from attributes, plus a text body, cell
 * properties and an extension list created from child elements. Children are handled through
 * createChild, which stores each new handler in its field and returns it.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TableCell extends XmlElementHandler {

    public int rowSpan;

    public int gridSpan;

    public boolean hMerge;

    public boolean vMerge;

    public TextBody textBody;

    public TableCellProperties tableCellProperties;

    public ExtensionList extensionList;

    /**
     * Spans default to 1 and merge flags to false, so a cell with no attributes covers one grid
     * column and one row.
     */
    public TableCell() {
        rowSpan = 1;
        gridSpan = 1;
        hMerge = false;
        vMerge = false;
        textBody = null;
        tableCellProperties = null;
    }

    @Override
    public final void readAttributes(Attributes attributes) {
        String s = attributes.getValue("rowSpan");
        if (s != null) {
            // Parsed as an int with no lower-bound check, so "0" or a negative value is stored as
            // given.
            rowSpan = Integer.parseInt(s);
        }
        s = attributes.getValue("gridSpan");
        if (s != null) {
            gridSpan = Integer.parseInt(s);
        }
        s = attributes.getValue("hMerge");
        if (s != null) {
            // True for "true" in any letter case or for "1". Anything else, such as "0" or "yes",
            // sets false.
            hMerge = Boolean.parseBoolean(s) ? true : "1".equals(s);
        }
        s = attributes.getValue("vMerge");
        if (s != null) {
            vMerge = Boolean.parseBoolean(s) ? true : "1".equals(s);
        }
    }

    @Override
    public final XmlElementHandler createChild(String s) {
        if ("txBody".equals(s)) {
            textBody = new TextBody();
            return textBody;
        }
        if ("tcPr".equals(s)) {
            tableCellProperties = new TableCellProperties();
            return tableCellProperties;
        }
        if ("extLst".equals(s)) {
            extensionList = new ExtensionList();
            return extensionList;
        } else {
            throw new RuntimeException(new StringBuilder("Element 'CT_TableCell' sholdn't have child element '").append(s)
                    .append("'!").toString());
        }
    }
}
