/*
 * Reads the attributes of a framePr element into a new CT_FramePr and hands it to the parent as
 * soon as the start tag is parsed, with no child elements involved. Of the fifteen attributes, all
 * but lines are copied as raw strings; lines is the only one turned into a number.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FramePr;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class FramePrHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFramePrConsumer {
		void addFramePr(CT_FramePr framePr);
	}

	private CT_FramePr framePr;

	private IFramePrConsumer parentConsumer;

	public FramePrHandler(IFramePrConsumer parentConsumer) {
		super("framePr");
		this.parentConsumer = parentConsumer;
		framePr = new CT_FramePr();
		framePr.setTagName("framePr");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String nsPref = null;
		String strVal = null;
		// The prefix is joined directly to each local name, so every lookup below matches only if
		// it equals the attribute's qualified name in the document.
		nsPref = parser.GetNameSpaceByID(-1).getPrefix();

		strVal = attributes.getValue(nsPref + "dropCap");
		if (strVal != null)
			framePr.dropCap = strVal;

		strVal = attributes.getValue(nsPref + "lines");
		// lines="3" becomes BigInteger 3 through Long.parseLong. Text that is not a whole number,
		// or a value outside the long range, throws NumberFormatException and ends this call
		// before the parent is told.
		if (strVal != null)
			framePr.lines = BigInteger.valueOf(Long.parseLong(strVal));

		strVal = attributes.getValue(nsPref + "w");
		// Sizes, positions and spacing stay as unparsed strings, so whatever form the document
		// uses passes through unchanged.
		if (strVal != null)
			framePr.w = strVal;

		strVal = attributes.getValue(nsPref + "h");
		if (strVal != null)
			framePr.h = strVal;

		strVal = attributes.getValue(nsPref + "vSpace");
		if (strVal != null)
			framePr.vSpace = strVal;

		strVal = attributes.getValue(nsPref + "hSpace");
		if (strVal != null)
			framePr.hSpace = strVal;

		strVal = attributes.getValue(nsPref + "wrap");
		if (strVal != null)
			framePr.wrap = strVal;

		strVal = attributes.getValue(nsPref + "hAnchor");
		if (strVal != null)
			framePr.hAnchor = strVal;

		strVal = attributes.getValue(nsPref + "vAnchor");
		if (strVal != null)
			framePr.vAnchor = strVal;

		strVal = attributes.getValue(nsPref + "x");
		if (strVal != null)
			framePr.x = strVal;

		strVal = attributes.getValue(nsPref + "xAlign");
		if (strVal != null)
			framePr.xAlign = strVal;

		strVal = attributes.getValue(nsPref + "y");
		if (strVal != null)
			framePr.y = strVal;

		strVal = attributes.getValue(nsPref + "yAlign");
		if (strVal != null)
			framePr.yAlign = strVal;

		strVal = attributes.getValue(nsPref + "hRule");
		if (strVal != null)
			framePr.hRule = strVal;

		strVal = attributes.getValue(nsPref + "anchorLock");
		if (strVal != null)
			framePr.anchorLock = strVal;

		parentConsumer.addFramePr(framePr);
	}

}
