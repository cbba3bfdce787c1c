/*
 * Holds text formatting for a table style. Optional b and i attributes override their "def"
 * defaults, and each recognised child (a font, a font reference, one of six colour kinds or an
 * extension list) creates, stores and returns a matching record. Unlike the sibling records, an
 * unknown child does not throw; a placeholder record is returned instead.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableStyleTextStyle extends ElementRecord {

	/**
	 * Both b and i start as "def" and keep that value when the attribute is absent; a present
	 * value is copied as-is, without validation.
	 */
	public String b;
	public String i;
	public CT_FontCollection font;
	public CT_FontReference fontRef;
	/**
	 * The six colour fields are independent: each colour child that appears sets only its own
	 * field and never clears the others.
	 */
	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;
	public CT_OfficeArtExtensionList extLst;
	
	public CT_TableStyleTextStyle(){
		b = "def";
		i = "def";
		font = null;
		fontRef = null;
		scrgbClr = null;
		srgbClr = null;
		hslClr = null;
		sysClr = null;
		schemeClr = null;
		prstClr = null;
		
		extLst = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

        value = attrs.getValue("b");
		if (value != null) b = new String(value);

        value = attrs.getValue("i");
		if (value != null) i = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

        if ("font".equals(name)) {
			font = new CT_FontCollection();
			return font;
        } else
        if ("fontRef".equals(name)) {
			fontRef = new CT_FontReference();
			return fontRef;
        } else
        if ("scrgbClr".equals(name)) {
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
        } else
        if ("srgbClr".equals(name)) {
			srgbClr = new CT_SRgbColor();
			return srgbClr;
        } else
        if ("hslClr".equals(name)) {
			hslClr = new CT_HslColor();
			return hslClr;
        } else
        if ("sysClr".equals(name)) {
			sysClr = new CT_SystemColor();
			return sysClr;
        } else
        if ("schemeClr".equals(name)) {
			schemeClr = new CT_SchemeColor();
			return schemeClr;
        } else
        if ("prstClr".equals(name)) {
			prstClr = new CT_PresetColor();
			return prstClr;
        } else
        if ("extLst".equals(name)) {
            extLst = new CT_OfficeArtExtensionList();
            return extLst;
		} else
		{
            // unexpected children are reported and skipped rather than aborting the parse
            (new RuntimeException("Element 'CT_TableStyleTextStyle' sholdn't have child element '" + name + "'!")).printStackTrace(System.err);

            // The placeholder is a new object that is not stored on this record, so nothing from
            // the skipped child can be reached through it.
            return new UnknowElementRecord();

        }
	}

}
