/*
 * Records a reference by index plus an optional colour given in one of six colour models. The
 * colour record is created when its child element appears and is returned to the parser to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FontReference extends ElementRecord {

	public CT_FontReference() {
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// idx is required: if it is missing, getValue returns null and new String(null) throws
		// NullPointerException. The value is kept as text, not parsed as a number.
		value = attrs.getValue("idx");
		idx = new String(value);
	}

	/**
	 * 
	 attribute name is "idx"
	 * <u>IsOptional</u>: "false"
	 * <p>
	 * <u>description</u>: Index Reference
	 */
	public String idx;
	
	/**
	 * Only the field for the colour child actually seen is set; the rest stay null, so readers
	 * check each in turn.
	 */
	public CT_ScRgbColor scrgbClr;

	public CT_SRgbColor srgbClr;

	public CT_HslColor hslClr;

	public CT_SystemColor sysClr;

	public CT_SchemeColor schemeClr;

	public CT_PresetColor prstClr;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("scrgbClr".equals(localName)) {
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
		} else if ("srgbClr".equals(localName)) {
			srgbClr = new CT_SRgbColor();
			return srgbClr;
		} else if ("hslClr".equals(localName)) {
			hslClr = new CT_HslColor();
			return hslClr;
		} else if ("sysClr".equals(localName)) {
			sysClr = new CT_SystemColor();
			return sysClr;
		} else if ("schemeClr".equals(localName)) {
			schemeClr = new CT_SchemeColor();
			return schemeClr;
		} else if ("prstClr".equals(localName)) {
			prstClr = new CT_PresetColor();
			return prstClr;
		} else {
			throw new RuntimeException(
					"Element 'CT_FontReference' sholdn't have child element '" + localName + "'!");
		}
	}
}
