package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Spherical Coordinate
 * <p>Actributes
 * <p>lat (Latitude) (Required)
 * <p>lon (Longitude) (Required)
 * <p>rev (Revolution) (Required)
 * 
 */public class CT_SphereCoords extends ElementRecord {

	//***Atributes***

	//The latitude value for a spherical coordinate.
public		int		lat;


	//The longitude value for a spherical coordinate.
public		int		lon;


	//The revolution, or orientation, value for a spherical coordinate.
public		int		rev;

	/**
	 * @throws SAXException 
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// All three attributes are required. A missing one, or a value outside int range, makes
		// Integer.parseInt throw NumberFormatException. Parsing runs in order, so a failure on lon
		// leaves lat already set.
		String v = null;	//for read temporary value

       v = attributes.getValue("lat");
          lat	=	Integer.parseInt(v);


       v = attributes.getValue("lon");
          lon	=	Integer.parseInt(v);


       v = attributes.getValue("rev");
          rev	=	Integer.parseInt(v);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName){

		throw new RuntimeException("Element 'CT_SphereCoords' sholdn't have child element '"+localName+"'!");
	}

}
