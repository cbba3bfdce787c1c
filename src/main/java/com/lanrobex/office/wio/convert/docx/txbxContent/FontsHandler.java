/*
 * Copies the font attributes of an rFonts element into a new CT_Fonts and passes the object to the
 * parent at the start tag. These are hint, ascii, hAnsi, eastAsia and cs, plus their theme
 * counterparts.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Fonts;

import org.xml.sax.Attributes;

public class FontsHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFontsConsumer {
		void addFonts(CT_Fonts rFonts);
	}

	private CT_Fonts rFonts;

	private IFontsConsumer parentConsumer;

	public FontsHandler(IFontsConsumer parentConsumer) {
		super("rFonts");
		this.parentConsumer = parentConsumer;
		rFonts = new CT_Fonts();
		rFonts.setTagName("rFonts");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String nsPref = null;
		String strVal = null;
		nsPref = parser.GetNameSpaceByID(-1).getPrefix();

		// Each key is the namespace prefix joined to the local name and matched exactly as
		// written. A missing attribute leaves its field as constructed, and present values are
		// stored as strings without checking.
		strVal = attributes.getValue(nsPref + "hint");
		if (strVal != null)
			rFonts.hint = strVal;

		strVal = attributes.getValue(nsPref + "ascii");
		if (strVal != null)
			rFonts.ascii = strVal;

		strVal = attributes.getValue(nsPref + "hAnsi");
		if (strVal != null)
			rFonts.hAnsi = strVal;

		strVal = attributes.getValue(nsPref + "eastAsia");
		if (strVal != null)
			rFonts.eastAsia = strVal;

		strVal = attributes.getValue(nsPref + "cs");
		if (strVal != null)
			rFonts.cs = strVal;

		strVal = attributes.getValue(nsPref + "asciiTheme");
		if (strVal != null)
			rFonts.asciiTheme = strVal;

		strVal = attributes.getValue(nsPref + "hAnsiTheme");
		if (strVal != null)
			rFonts.hAnsiTheme = strVal;

		strVal = attributes.getValue(nsPref + "eastAsiaTheme");
		if (strVal != null)
			rFonts.eastAsiaTheme = strVal;

		strVal = attributes.getValue(nsPref + "cstheme");
		if (strVal != null)
			rFonts.cstheme = strVal;

		// The element has no children, so the object is complete here and goes to the parent right
		// away.
		parentConsumer.addFonts(rFonts);
	}

}
