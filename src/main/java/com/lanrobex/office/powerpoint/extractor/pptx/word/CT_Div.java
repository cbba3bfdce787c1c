/*
 * Holds one parsed div: a required numeric id, optional single-valued settings for quoting, body
 * flag, four margins and a border record, plus any number of divsChild records.
 * getHandlerWithSetMember creates each child record, stores it, and returns it for the caller to
 * fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Div extends ElementRecord {
	/**
	 * Parsed through a long, so ids outside long range or non-numeric fail.
	 */
	public BigInteger id;
	public CT_OnOff blockQuote;
	public CT_OnOff bodyDiv;
	public CT_SignedTwipsMeasure marLeft;
	public CT_SignedTwipsMeasure marRight;
	public CT_SignedTwipsMeasure marTop;
	public CT_SignedTwipsMeasure marBottom;
	public CT_DivBdr divBdr;
	public List<CT_Divs> divsChild = new ArrayList<CT_Divs>();
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		// A missing id attribute gives null, which Long.parseLong rejects with
		// NumberFormatException.
		id = BigInteger.valueOf(Long.parseLong(value));
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// These single-valued children each overwrite their field if the element repeats, keeping
		// only the last record.
		if("blockQuote".equals(localName)) {
			blockQuote = new CT_OnOff();
			return blockQuote;
		}
		if("bodyDiv".equals(localName)) {
			bodyDiv = new CT_OnOff();
			return bodyDiv;
		}
		if("marLeft".equals(localName)) {
			marLeft = new CT_SignedTwipsMeasure();
			return marLeft;
		}
		if("marRight".equals(localName)) {
			marRight = new CT_SignedTwipsMeasure();
			return marRight;
		}
		if("marTop".equals(localName)) {
			marTop = new CT_SignedTwipsMeasure();
			return marTop;
		}
		if("marBottom".equals(localName)) {
			marBottom = new CT_SignedTwipsMeasure();
			return marBottom;
		}
		if("divBdr".equals(localName)) {
			divBdr = new CT_DivBdr();
			return divBdr;
		}
		// divsChild is the only repeatable child, appended in document order.
		if("divsChild".equals(localName)) {
			CT_Divs tmp = new CT_Divs();
			divsChild.add(tmp);
			return tmp;
		}
		// Any other child name ends the parse with an unchecked exception.
		throw new RuntimeException("Element 'CT_Div' sholdn't have child element '" + localName + "'!");
	}

}
