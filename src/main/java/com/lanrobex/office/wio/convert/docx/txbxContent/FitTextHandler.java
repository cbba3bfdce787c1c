/*
 * Copies the val and id attributes of a fitText element into a new CT_FitText and passes it to the
 * parent at the start tag, with no children read.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FitText;

import org.xml.sax.Attributes;

public class FitTextHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFitTextConsumer {
		void addFitText(CT_FitText fitText);
	}

	private CT_FitText fitText;

	private IFitTextConsumer parentConsumer;

	public FitTextHandler(IFitTextConsumer parentConsumer) {
		super("fitText");
		this.parentConsumer = parentConsumer;
		fitText = new CT_FitText();
		fitText.setTagName("fitText");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String nsPref = null;
		String strVal = null;
		nsPref = parser.GetNameSpaceByID(-1).getPrefix();

		// Each key is the namespace prefix plus the local name; an absent attribute leaves its
		// field as constructed, so a tag carrying only val yields an object whose id was never
		// assigned here.
		strVal = attributes.getValue(nsPref + "val");
		if (strVal != null)
			fitText.val = strVal;

		strVal = attributes.getValue(nsPref + "id");
		if (strVal != null)
			fitText.id = strVal;

		parentConsumer.addFitText(fitText);
	}

}
