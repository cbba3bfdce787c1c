/*
 * Reads the ang and scaled attributes of a lin element into a CT_LinearShadeProperties and passes
 * it to the consumer when the start tag is parsed. Both attributes are optional and looked up
 * without a prefix.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_LinearShadeProperties;

import org.xml.sax.Attributes;

public class LinearShadePropertiesHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_LinearShadeProperties lin;

	private ILinearShadePropertiesConsumer parentConsumer;

	public LinearShadePropertiesHandler(ILinearShadePropertiesConsumer parentConsumer) {
		super(-1000, "lin");

		this.parentConsumer = parentConsumer;

		lin = new CT_LinearShadeProperties();
		lin.setTagName("lin");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String value = null;

		value = attrs.getValue("ang");
		if (value != null) {
			// ang is converted with Long.valueOf, so "5400000" becomes 5400000. A non-integer
			// string throws NumberFormatException, and scaled is then never read.
			lin.ang = Long.valueOf(value);
		}

		value = attrs.getValue("scaled");
		if (value != null) {
			lin.scaled = value;
		}

		parentConsumer.addLinearShadeProperties(lin);
	}

	public interface ILinearShadePropertiesConsumer {
		public void addLinearShadeProperties(CT_LinearShadeProperties lin);
	}
}
