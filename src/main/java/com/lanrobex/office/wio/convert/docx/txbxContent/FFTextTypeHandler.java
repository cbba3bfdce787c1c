/*
 * Reads the val attribute of a type element into a new CT_FFTextType and hands it to the parent
 * consumer as soon as the start tag is seen, since no children are awaited.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FFTextType;

import org.xml.sax.Attributes;

public class FFTextTypeHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFFTextTypeConsumer {
		void addTextType(CT_FFTextType type);
	}

	private CT_FFTextType type;

	private IFFTextTypeConsumer parentConsumer;

	public FFTextTypeHandler(IFFTextTypeConsumer parentConsumer) {
		super("type");
		this.parentConsumer = parentConsumer;
		type = new CT_FFTextType();
		type.setTagName("type");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String nsPref = null;
		String strVal = null;
		nsPref = parser.GetNameSpaceByID(-1).getPrefix();

		// The prefix from GetNameSpaceByID(-1) is joined to "val" with no separator added here; a
		// missing attribute leaves val as the constructor set it.
		strVal = attributes.getValue(nsPref + "val");
		if (strVal != null)
			type.val = strVal;

		parentConsumer.addTextType(type);
	}

}
