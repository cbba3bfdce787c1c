/*
 * Holds the table cell margins as up to four CT_TblWidth records, one per side, and reads no
 * attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TblCellMar extends ElementRecord{
	public CT_TblWidth top;
	public CT_TblWidth left;
	public CT_TblWidth bottom;
	public CT_TblWidth right;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	/**
	 * The order of children is not checked, so the sides may arrive in any order. A side never
	 * seen stays null, and a repeated side replaces the earlier record. Names other than top,
	 * left, bottom and right throw RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("top".equals(localName)){
			top = new CT_TblWidth();
			return top;
		}
		else if("left".equals(localName)){
			left = new CT_TblWidth();
			return left;
		}
		else if("bottom".equals(localName)){
			bottom = new CT_TblWidth();
			return bottom;
		}
		else if("right".equals(localName)){
			right = new CT_TblWidth();
			return right;
		}
		else{
			throw new RuntimeException("Element 'CT_TblCellMar' sholdn't have child element '"
					+ localName + "'!");
		}
	}
//	<xsd:complexType name="CT_TblCellMar">
//    <xsd:sequence>
//      <xsd:element name="top" type="CT_TblWidth" minOccurs="0"/>
//      <xsd:element name="left" type="CT_TblWidth" minOccurs="0"/>
//      <xsd:element name="bottom" type="CT_TblWidth" minOccurs="0"/>
//      <xsd:element name="right" type="CT_TblWidth" minOccurs="0"/>
//    </xsd:sequence>
//  </xsd:complexType>
}
