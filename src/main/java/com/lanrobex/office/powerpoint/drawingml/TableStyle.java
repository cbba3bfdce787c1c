/*
 * Collects a named table style. readAttributes copies its identifier and name, and createChild
 * creates a handler for the background and for each table region's cell style, keeping each in its
 * own field. Regions without a child element leave their field null, so a reader must check each
 * region before use.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TableStyle extends XmlElementHandler {
	/**
	 * Both strings are required; readAttributes copies them without a presence check.
	 */
	public String styleId;
	public String styleName;
	public TableBackground tableBackground;
	/**
	 * There is one field per region element: the whole table, the alternating horizontal and
	 * vertical bands, the first and last rows and columns, and the four corner cells.
	 */
	public TableStyleCellStyle wholeTable;
	public TableStyleCellStyle band1Horizontal;
	public TableStyleCellStyle band2Horizontal;
	public TableStyleCellStyle band1Vertical;
	public TableStyleCellStyle band2Vertical;
	public TableStyleCellStyle lastColumn;
	public TableStyleCellStyle firstColumn;
	public TableStyleCellStyle lastRow;
	public TableStyleCellStyle southEastCell;
	public TableStyleCellStyle southWestCell;
	public TableStyleCellStyle firstRow;
	public TableStyleCellStyle northEastCell;
	public TableStyleCellStyle northWestCell;

	/**
	 * styleId and styleName are read without a null test, so the element must carry both
	 * attributes. If either is missing, the String constructor throws NullPointerException.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String styleId = attributes.getValue("styleId");
		this.styleId =  new String(styleId);

		String styleName = attributes.getValue("styleName");
		this.styleName =  new String(styleName);
    }

    /**
     * Each recognised name gets a new handler that is stored and returned. All region names share
     * the TableStyleCellStyle type and differ only in which field receives the handler. A repeated
     * region replaces the earlier handler, and an unknown name throws a RuntimeException.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        XmlElementHandler childHandler = null;
        if ("tblBg".equals(localName)) {
            childHandler = tableBackground = new TableBackground();
        } else if ("wholeTbl".equals(localName)) {
            childHandler = wholeTable = new TableStyleCellStyle();
        } else if ("band1H".equals(localName)) {
            childHandler = band1Horizontal = new TableStyleCellStyle();
        } else if ("band2H".equals(localName)) {
            childHandler = band2Horizontal = new TableStyleCellStyle();
        } else if ("band1V".equals(localName)) {
            childHandler = band1Vertical = new TableStyleCellStyle();
        } else if ("band2V".equals(localName)) {
            childHandler = band2Vertical = new TableStyleCellStyle();
        } else if ("lastCol".equals(localName)) {
            childHandler = lastColumn = new TableStyleCellStyle();
        } else if ("firstCol".equals(localName)) {
            childHandler = firstColumn = new TableStyleCellStyle();
        } else if ("lastRow".equals(localName)) {
            childHandler = lastRow = new TableStyleCellStyle();
        } else if ("seCell".equals(localName)) {
            childHandler = southEastCell = new TableStyleCellStyle();
        } else if ("swCell".equals(localName)) {
            childHandler = southWestCell = new TableStyleCellStyle();
        } else if ("firstRow".equals(localName)) {
            childHandler = firstRow = new TableStyleCellStyle();
        } else if ("neCell".equals(localName)) {
            childHandler = northEastCell = new TableStyleCellStyle();
        } else if ("nwCell".equals(localName)) {
            childHandler = northWestCell = new TableStyleCellStyle();
        } else if ("extLst".equals(localName)) {
            childHandler = extensionList = new ExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_TableStyle' sholdn't have child element '" + localName + "'!");
        }
        return childHandler;
    }
	/**
	 * This field is set only when an extLst child is present.
	 */
	public ExtensionList extensionList;
}
