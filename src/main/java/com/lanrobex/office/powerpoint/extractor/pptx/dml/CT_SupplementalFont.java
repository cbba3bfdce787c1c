/*
 * Copies the script and typeface attributes into strings. Any child element throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Supplemental Fonts
 *
 */public class CT_SupplementalFont extends ElementRecord {

	//***Atributes***


public		String		script;


public		String		typefacetypeface;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// Nothing checks for null here, so both attributes must be present. If one is missing, v
		// is null and new String(v) throws.
		String v = null;	//for read temporary value

       v = attributes.getValue("script");
          script	=	(new String(v));


       v = attributes.getValue("typeface");
          // The typeface attribute value is stored in the field typefacetypeface.
          typefacetypeface	=	(new String(v));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){

		throw new RuntimeException("Element 'CT_SupplementalFont' sholdn't have child element '"+localName+"'!");
	}

}
