/*
 * Reads a text field: its required id, its optional type, and child elements for run properties,
 * paragraph properties and the text itself. createChild stores each child in its own field.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.xmltypes.StringType;

import org.xml.sax.Attributes;

/**
 * The class is not final, but both overrides are, so a subclass cannot change how attributes or
 * children are read.
 */
public class TextField extends XmlElementHandler {
	public String fieldId;
	public String type;
	public StringType text;

	/**
	 * id is copied without a null check, so the attribute must be present; type stays null when
	 * absent.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String id = attributes.getValue("id");
		this.fieldId =  new String(id);

		String type = attributes.getValue("type");
		if(type != null){
			this.type =  new String(type);
		}
	}

    /**
     * rPr, pPr and t map to the three child fields; any other name throws a RuntimeException.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        XmlElementHandler childHandler = null;
        if ("rPr".equals(localName)) {
            childHandler = runProperties = new TextCharacterProperties();
        } else if ("pPr".equals(localName)) {
            childHandler = paragraphProperties = new TextParagraphProperties();
        } else if ("t".equals(localName)) {
            childHandler = text = new StringType();
        } else {
            throw new RuntimeException("Element 'CT_TextField' sholdn't have child element '" + localName + "'!");
        }
        return childHandler;
    }
	public TextCharacterProperties runProperties;
	public TextParagraphProperties paragraphProperties;
}
