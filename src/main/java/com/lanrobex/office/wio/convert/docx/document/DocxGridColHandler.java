/*
 * Accepts an attribute-only gridCol element; its override only delegates to the base class, so
 * none of the element's attributes are read or passed on.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class DocxGridColHandler extends OOXMLFixedTagAttrOnlyHandler {
	public DocxGridColHandler() {
		super ("gridCol");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
	}

}
