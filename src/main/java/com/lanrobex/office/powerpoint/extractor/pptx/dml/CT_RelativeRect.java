/*
 * Reads the l, t, r and b attributes of a relative rectangle as ints, each defaulting to 0 as the
 * schema notes above the fields state. The element accepts no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_RelativeRect extends ElementRecord {
//<attribute name="l" type="ST_Percentage" use="optional" default="0%"/>
//<attribute name="t" type="ST_Percentage" use="optional" default="0%"/>
//<attribute name="r" type="ST_Percentage" use="optional" default="0%"/>
//<attribute name="b" type="ST_Percentage" use="optional" default="0%"/>
	public int l = 0;
	public int t = 0;
	public int r = 0;
	public int b = 0;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		
		// Each edge is read on its own, so any subset may be given. For example, with only
		// r="50000", l, t and b stay 0 and r becomes 50000. A value that is not a plain integer,
		// or is outside int range, throws NumberFormatException.
		strValue = attr.getValue("l");
		if( strValue != null ) {
			this.l = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("t");
		if( strValue != null ) {
			this.t = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("r");
		if( strValue != null ) {
			this.r = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("b");
		if( strValue != null ) {
			this.b = Integer.parseInt(strValue);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_RelativeRect' sholdn't have child element '" + name + "'!");
	}
}
