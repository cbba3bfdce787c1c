/*
 * Holds a shape element. Its macro, textlink, fLocksText and fPublished attributes become fields.
 * Its nvSpPr, spPr, style and txBody children become records created by getHandlerWithSetMember,
 * which stores each in its field and returns it. Other child names throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeStyle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Shape extends ElementRecord {
	public CT_ShapeNonVisual nvSpPr;
	public CT_ShapeProperties spPr;
	public CT_ShapeStyle style;
	public CT_TextBody txBody;
	/**
	 * Defaults to true and stays true unless the attribute is present with a value other than "1"
	 * or some casing of "true".
	 */
	public boolean fLocksText=true;
	public String macro;
	public String textlink;
	public boolean fPublished=false;

	/**
	 * Reads the element's attributes into the fields.
	 */
	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;
		value = Attributes.getValue("", "macro");
		if (value != null)
			macro = new String(value);
		value = Attributes.getValue("", "textlink");
		if (value != null)
			textlink = new String(value);
		// Boolean parsing ignores case and also accepts "1". So "0" turns fLocksText off, "True"
		// leaves it on, and "on" turns it off.
		value = Attributes.getValue("", "fLocksText");
		if (value != null)
			fLocksText = Boolean.parseBoolean(value)||"1".equals(value);
		value = Attributes.getValue("", "fPublished");
		if (value != null)
			fPublished = Boolean.parseBoolean(value)||"1".equals(value);
	}

	/**
	 * Creates and stores the record for the named child element.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("nvSpPr".equals(localName)) {
			nvSpPr = new CT_ShapeNonVisual();
			return nvSpPr;
		} else if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		} else if ("style".equals(localName)) {
			style = new CT_ShapeStyle();
			return style;
		} else if ("txBody".equals(localName)) {
			txBody = new CT_TextBody();
			return txBody;
		} else
			throw new RuntimeException(
					"Element 'CT_Shape' sholdn't have child element '"
							+ localName + "'!");
	}
}
