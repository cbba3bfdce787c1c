/*
 * Reads a relative offset effect's tx and ty attributes as ints, each keeping its schema default
 * of 0 when absent. A value that is not a whole number in int range throws NumberFormatException.
 * No children are allowed, so getHandlerWithSetMember always throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RelativeOffsetEffect extends ElementRecord {
	public int tx = 0;                    //<attribute name="tx" type="ST_Percentage" use="optional" default="0"/>
	public int ty = 0;                    //<attribute name="ty" type="ST_Percentage" use="optional" default="0"/>
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		
		strValue = attr.getValue("tx");
		if( strValue != null ) {
			this.tx = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("ty");
		if( strValue != null ) {
			this.ty = Integer.parseInt(strValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_RelativeOffsetEffect' sholdn't have child element '" + name + "'!");
	}
}
