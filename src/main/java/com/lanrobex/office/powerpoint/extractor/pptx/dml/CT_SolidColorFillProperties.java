package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Solid Fill
 * <p>scrgbClr (RGB Color Model - Percentage Variant)
 * <p>srgbClr (RGB Color Model - Hex Variant)
 * <p>hslClr (Hue, Saturation, Luminance Color Model)
 * <p>sysClr (System Color)
 * <p>schemeClr (Scheme Color)
 * <p>prstClr (Preset Color)
 *
 */public class CT_SolidColorFillProperties extends ElementRecord {
/**
 * Each color model has its own field. Nothing here limits the fill to one model, so several fields
 * may be non-null if the element holds several colors.
 */
public		CT_ScRgbColor		scrgbClr;


public		CT_SRgbColor		srgbClr;


public		CT_HslColor		hslClr;


public		CT_SystemColor		sysClr;


public		CT_SchemeColor		schemeClr;


public		CT_PresetColor		prstClr;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	/**
	 * No attributes are read. A repeated color child replaces the earlier record, and any unknown
	 * name throws RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		if ("scrgbClr".equals(localName)){
			scrgbClr	=	new CT_ScRgbColor();
			return	scrgbClr;
		}


		if ("srgbClr".equals(localName)){
			srgbClr	=	new CT_SRgbColor();
			return	srgbClr;
		}


		if ("hslClr".equals(localName)){
			hslClr	=	new CT_HslColor();
			return	hslClr;
		}


		if ("sysClr".equals(localName)){
			sysClr	=	new CT_SystemColor();
			return	sysClr;
		}


		if ("schemeClr".equals(localName)){
			schemeClr	=	new CT_SchemeColor();
			return	schemeClr;
		}


		if ("prstClr".equals(localName)){
			prstClr	=	new CT_PresetColor();
			return	prstClr;
		}

		throw new RuntimeException("Element 'CT_SolidColorFillProperties' sholdn't have child element '"+localName+"'!");
	}

}
