package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Style Matrix Reference
 * <p>scrgbClr (RGB Color Model - Percentage Variant)
 * <p>srgbClr (RGB Color Model - Hex Variant)
 * <p>hslClr (Hue, Saturation, Luminance Color Model)
 * <p>sysClr (System Color)
 * <p>schemeClr (Scheme Color)
 * <p>prstClr (Preset Color)
 * <p>Atributes
 * <p>idx (Index)
 * 
 */public class CT_StyleMatrixReference extends ElementRecord {
/**
 * The color children are alternatives, each in its own field. A field is set only when its element
 * appears, so all of them may be null.
 */
public		CT_ScRgbColor		scrgbClr;


public		CT_SRgbColor		srgbClr;


public		CT_HslColor		hslClr;


public		CT_SystemColor		sysClr;


public		CT_SchemeColor		schemeClr;


public		CT_PresetColor		prstClr;

	//***Atributes***


	//The simple type ST_StyleMatrixColumnIndex defines the list of acceptable values for controlling the index of each of the format scheme style lists such that one of the possible choices in the style matrix can be chosen and used. The range of values is defined by an lower bound and upper bound for indexing into style lists.
public		long		idx;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String v = null;	//for read temporary value

       // idx is required. A missing attribute gives null, and Long.parseLong then throws
       // NumberFormatException; text such as "2" is stored as 2.
       v = attributes.getValue("idx");
          idx	=	Long.parseLong(v);
	}

	/**
	 * A repeated color child replaces the earlier record, and an unknown name throws
	 * RuntimeException.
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

		throw new RuntimeException("Element 'CT_StyleMatrixReference' sholdn't have child element '"+localName+"'!");
	}

}
