/*
 * Reads a marker element whose x and y children each become a new ST_MarkerCoordinateType record.
 * Each record is stored in the field of the same name and returned for filling, and any other
 * child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chartDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Marker extends ElementRecord {

	public ST_MarkerCoordinateType x;
	public ST_MarkerCoordinateType y;
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
	
		if ("x".equals(name))
		{
			x = new ST_MarkerCoordinateType();
			return x;
		}
		
		if ("y".equals(name))
		{
			y = new ST_MarkerCoordinateType();
			return y;
		}
		
		throw new RuntimeException("Element 'CT_Marker' sholdn't have child element '" + name + "'!");
	}

}
