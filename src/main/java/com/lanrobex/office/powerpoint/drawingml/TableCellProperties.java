/*
 * Holds the formatting of one table cell read from XML. readAttributes fills the margin, text
 * direction, anchoring and overflow fields from the element's attributes. createChild builds a
 * handler for each nested element and keeps it in a matching field. Fields with no matching
 * attribute or child keep their initial values, so the object is complete only after both methods
 * have run for the element and its children.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TableCellProperties extends XmlElementHandler {
    /**
     * Margins keep these values when marL, marR, marT or marB is absent; left and right start at
     * twice the top and bottom value.
     */
    public int leftMargin = 91440;
    public int rightMargin = 91440;
    public int topMargin = 45720;
    public int bottomMargin = 45720;
    /**
     * String fields keep the attribute text exactly as given; no value is checked against a fixed
     * set here.
     */
    public String vertical = "horz";
    public String anchor = "t";
    public boolean anchorCenter = false;
    public String horizontalOverflow = "clip";
    /**
     * The six border fields stay null unless the matching lnL, lnR, lnT, lnB, lnTlToBr or lnBlToTr
     * child appears.
     */
    public LineProperties lineLeft;
    public LineProperties lineRight;
    public LineProperties lineTop;
    public LineProperties lineBottom;
    public LineProperties diagonalDown;
    public LineProperties diagonalUp;
    public Cell3D cell3D;
    public BlipFillProperties blipFill;

    /**
     * Every attribute is optional, and a missing one leaves its field at the default.
     * Integer.parseInt throws NumberFormatException on text such as "1.5", so a malformed margin
     * stops the read partway, with the fields before it already set.
     */
    @Override
    public final void readAttributes(Attributes attributes) {
        String marL = attributes.getValue("marL");
        if (marL != null) {
            leftMargin = Integer.parseInt(marL);
        }
        String marR = attributes.getValue("marR");
        if (marR != null) {
            rightMargin = Integer.parseInt(marR);
        }
        String marT = attributes.getValue("marT");
        if (marT != null) {
            topMargin = Integer.parseInt(marT);
        }
        String marB = attributes.getValue("marB");
        if (marB != null) {
            bottomMargin = Integer.parseInt(marB);
        }
        String vert = attributes.getValue("vert");
        if (vert != null) {
            vertical = new String(vert);
        }
        String anchorString = attributes.getValue("anchor");
        if (anchorString != null) {
            anchor = new String(anchorString);
        }
        String anchorCtr = attributes.getValue("anchorCtr");
        // The result is true for "true" in any letter case or for "1"; any other text, such as "0"
        // or "yes", gives false.
        if (anchorCtr != null) {
            anchorCenter = Boolean.parseBoolean(anchorCtr) || "1".equals(anchorCtr);
        }
        String horzOverflow = attributes.getValue("horzOverflow");
        if (horzOverflow != null) {
            horizontalOverflow = new String(horzOverflow);
        }
    }

    /**
     * Each recognised name creates a fresh handler, stores it in its field and returns that same
     * object to the caller. A repeated element replaces the earlier handler. Fill children each
     * set their own field and none clears another, so if both solidFill and gradFill appear, both
     * stay set. Any other name throws a RuntimeException naming the element.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        XmlElementHandler childHandler = null;
        if ("lnL".equals(localName)) {
            childHandler = lineLeft = new LineProperties();
        } else if ("lnR".equals(localName)) {
            childHandler = lineRight = new LineProperties();
        } else if ("lnT".equals(localName)) {
            childHandler = lineTop = new LineProperties();
        } else if ("lnB".equals(localName)) {
            childHandler = lineBottom = new LineProperties();
        } else if ("lnTlToBr".equals(localName)) {
            childHandler = diagonalDown = new LineProperties();
        } else if ("lnBlToTr".equals(localName)) {
            childHandler = diagonalUp = new LineProperties();
        } else if ("cell3D".equals(localName)) {
            childHandler = cell3D = new Cell3D();
        } else if ("noFill".equals(localName)) {
            childHandler = noFill = new NoFill();
        } else if ("solidFill".equals(localName)) {
            childHandler = solidFill = new SolidFill();
        } else if ("gradFill".equals(localName)) {
            childHandler = gradientFill = new GradientFill();
        } else if ("blipFill".equals(localName)) {
            childHandler = blipFill = new BlipFillProperties();
        } else if ("pattFill".equals(localName)) {
            childHandler = patternFill = new PatternFillProperties();
        } else if ("grpFill".equals(localName)) {
            childHandler = groupFill = new GroupFillProperties();
        } else if ("extLst".equals(localName)) {
            childHandler = extensionList = new ExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_TableCellProperties' sholdn't have child element '" + localName + "'!");
        }
        return childHandler;
    }
	/**
	 * These fields are set only by createChild and stay null until the matching child element is
	 * seen.
	 */
	public NoFill noFill;
	public SolidFill solidFill;
	public GradientFill gradientFill;
	public PatternFillProperties patternFill;
	public GroupFillProperties groupFill;
	public ExtensionList extensionList;
}
