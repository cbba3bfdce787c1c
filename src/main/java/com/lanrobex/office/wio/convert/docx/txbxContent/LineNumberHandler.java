/*
 * Fills a CT_LineNumber from the prefixed attributes of an lnNumType element and gives it to the
 * ILineNumberConsumer during StartParsingTag. countBy and start become BigInteger values, while
 * distance and restart stay strings.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_LineNumber;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class LineNumberHandler extends OOXMLFixedTagAttrOnlyHandler {

	private CT_LineNumber lnNumType;

	private ILineNumberConsumer parentConsumer;

	public LineNumberHandler(ILineNumberConsumer parentConsumer) {
		super("lnNumType");

		this.parentConsumer = parentConsumer;

		lnNumType = new CT_LineNumber();
		lnNumType.setTagName("lnNumType");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String pref = null;
		String value = null;

		pref = parser.GetNameSpaceByID(-1).getPrefix();

		value = attrs.getValue(pref + "countBy");
		if (value != null) {
			// Parsed with Long.parseLong, so the text must be a decimal that fits in a signed
			// 64-bit long. For example, "5" gives BigInteger 5, while "abc" or an out-of-range
			// number throws NumberFormatException before the consumer is called.
			lnNumType.countBy = BigInteger.valueOf(Long.parseLong(value));
		}

		value = attrs.getValue(pref + "start");
		if (value != null) {
			lnNumType.start = BigInteger.valueOf(Long.parseLong(value));
		}

		value = attrs.getValue(pref + "distance");
		if (value != null) {
			lnNumType.distance = value;
		}

		value = attrs.getValue(pref + "restart");
		if (value != null) {
			lnNumType.restart = value;
		}

		parentConsumer.addLnNumType(lnNumType);
	}

	public interface ILineNumberConsumer {
		public void addLnNumType(CT_LineNumber l);
	}
}
