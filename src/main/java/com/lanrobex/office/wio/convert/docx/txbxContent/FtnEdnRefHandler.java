/*
 * Reads a reference element, whose name the caller supplies, into a CT_FtnEdnRef and hands it to
 * the parent at the start tag. customMarkFollows is copied as a string, while id is parsed to a
 * number.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FtnEdnRef;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class FtnEdnRefHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFtnEdnRefConsumer {
		void addFtnEdnRef(CT_FtnEdnRef ftnEdnRef);
	}

	private CT_FtnEdnRef ftnEdnRef;

	private IFtnEdnRefConsumer parentConsumer;

	public FtnEdnRefHandler(IFtnEdnRefConsumer parentConsumer, String tagName) {
		super(tagName);
		this.parentConsumer = parentConsumer;
		ftnEdnRef = new CT_FtnEdnRef();
		ftnEdnRef.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String nsPref = null;
		String strVal = null;
		nsPref = parser.GetNameSpaceByID(-1).getPrefix();

		strVal = attributes.getValue(nsPref + "customMarkFollows");
		if (strVal != null)
			ftnEdnRef.customMarkFollows = strVal;

		strVal = attributes.getValue(nsPref + "id");
		// id="2" becomes BigInteger 2. A non-numeric id, or one outside the long range, throws
		// NumberFormatException, so addFtnEdnRef is never called for that tag.
		if (strVal != null)
			ftnEdnRef.id = BigInteger.valueOf(Long.parseLong(strVal));

		parentConsumer.addFtnEdnRef(ftnEdnRef);
	}

}
