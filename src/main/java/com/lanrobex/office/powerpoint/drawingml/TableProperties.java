/*
 * Reads a table's flag attributes and its nested fill, effect and style elements into public
 * fields. readAttributes turns each of seven optional flags into a boolean. createChild creates
 * one handler per child element name, stores it and returns it. Fields for absent attributes or
 * children keep false or null.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TableProperties extends XmlElementHandler {
	/**
	 * All flags start false, so an element with no attributes leaves every flag off.
	 */
	public boolean rightToLeft = false;
	public boolean firstRow = false;
	public boolean firstColumn = false;
	public boolean lastRow = false;
	public boolean lastColumn = false;
	public boolean bandRow = false;
	public boolean bandColumn = false;
	/**
	 * tableStyle holds an inline style element and tableStyleId an identifier element. Both may be
	 * set if both children appear, because createChild fills each one independently.
	 */
	public TableStyle tableStyle;
	public GuidType tableStyleId;

	/**
	 * Each flag is true when its attribute reads "true" in any case or "1"; "0", "false" or other
	 * text give false. An absent attribute leaves the flag as it was.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String rtl = attributes.getValue("rtl");
		if (rtl != null) {
			rightToLeft = Boolean.parseBoolean(rtl) || "1".equals(rtl);
		}
		String firstRowString = attributes.getValue("firstRow");
		if (firstRowString != null) {
			firstRow = Boolean.parseBoolean(firstRowString) || "1".equals(firstRowString);
		}
		String firstCol = attributes.getValue("firstCol");
		if (firstCol != null) {
			firstColumn = Boolean.parseBoolean(firstCol) || "1".equals(firstCol);
		}
		String lastRowString = attributes.getValue("lastRow");
		if (lastRowString != null) {
			lastRow = Boolean.parseBoolean(lastRowString) || "1".equals(lastRowString);
		}
		String lastCol = attributes.getValue("lastCol");
		if (lastCol != null) {
			lastColumn = Boolean.parseBoolean(lastCol) || "1".equals(lastCol);
		}
		String bandRowString = attributes.getValue("bandRow");
		if (bandRowString != null) {
			bandRow = Boolean.parseBoolean(bandRowString) || "1".equals(bandRowString);
		}
		String bandCol = attributes.getValue("bandCol");
		if (bandCol != null) {
			bandColumn = Boolean.parseBoolean(bandCol) || "1".equals(bandCol);
		}
	}

    /**
     * The child's local name is matched against a fixed list. A match builds a new handler,
     * assigns it to its field and returns the same object, and a later element with the same name
     * overwrites the field. Unlisted names throw a RuntimeException naming the element.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        XmlElementHandler childHandler = null;
        if ("noFill".equals(localName)) {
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
        } else if ("effectLst".equals(localName)) {
            childHandler = effectList = new EffectList();
        } else if ("effectDag".equals(localName)) {
            childHandler = effectDag = new EffectContainer();
        } else if ("tableStyle".equals(localName)) {
            childHandler = tableStyle = new TableStyle();
        } else if ("tableStyleId".equals(localName)) {
            childHandler = tableStyleId = new GuidType();
        } else if ("extLst".equals(localName)) {
            childHandler = extensionList = new ExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_TableProperties' sholdn't have child element '" + localName + "'!");
        }
        return childHandler;
    }
	/**
	 * These fields are filled only through createChild and are null when the element is absent.
	 */
	public NoFill noFill;
	public SolidFill solidFill;
	public GradientFill gradientFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties patternFill;
	public GroupFillProperties groupFill;
	public EffectList effectList;
	public EffectContainer effectDag;
	public ExtensionList extensionList;
}
