/*
 * Serves both the headEnd and tailEnd children of a line-properties element: the caller supplies
 * the tag name, which is both matched and stored on the CT_LineEndProperties. The type, w and len
 * attributes are copied as strings, and the object goes to the consumer during StartParsingTag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_LineEndProperties;

import org.xml.sax.Attributes;

public class LineEndPropertiesHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_LineEndProperties lineEndProperties;

	private ILineEndPropertiesConsumer parentConsumer;

	public LineEndPropertiesHandler(ILineEndPropertiesConsumer parentConsumer, String tagName) {
		super(-1000, tagName);
		this.parentConsumer = parentConsumer;

		lineEndProperties = new CT_LineEndProperties();
		lineEndProperties.setTagName(tagName);
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String value = null;

		// Unlike the handlers that use namespace -1, these attributes are looked up by bare name
		// with no prefix.
		value = attrs.getValue("type");
		if (value != null) {
			lineEndProperties.type = value;
		}

		value = attrs.getValue("w");
		if (value != null) {
			lineEndProperties.w = value;
		}

		value = attrs.getValue("len");
		if (value != null) {
			lineEndProperties.len = value;
		}

		parentConsumer.addLineEndProperties(lineEndProperties);
	}

	public interface ILineEndPropertiesConsumer {
		public void addLineEndProperties(CT_LineEndProperties lineEndProperties);
	}
}
