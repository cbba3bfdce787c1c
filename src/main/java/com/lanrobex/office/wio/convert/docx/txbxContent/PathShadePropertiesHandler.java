/*
 * Turns a DrawingML path shade element (tag name path) into a CT_PathShadeProperties. Its path
 * attribute is copied when the tag opens, and a fillToRect child is parsed by RelativeRectHandler
 * and appended through addRelativeRect. The finished object is given to the parent consumer when
 * the tag ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PathShadeProperties;
import com.lanrobex.office.opc.dml.CT_RelativeRect;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PathShadePropertiesHandler extends OOXMLFixedTagWithChildrenHandler
implements RelativeRectHandler.IRelativeRectConsumer

{


	public interface  IPathShadePropertiesConsumer {
		void addPathShadeProperties(CT_PathShadeProperties pathShadeProperties);
	};

	private IPathShadePropertiesConsumer parentConsumer;

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addPathShadeProperties(this.path);
	}

	private CT_PathShadeProperties path;

	public PathShadePropertiesHandler(IPathShadePropertiesConsumer consumer)
	{
		super(-1000, "path");

		this.parentConsumer = consumer;

		path = new CT_PathShadeProperties();
		path.setTagName("path");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String attributeValue = null;

		// The attribute is looked up by its bare name with no namespace prefix. If it is absent,
		// path.path is not assigned and keeps the value it was constructed with.
		attributeValue = attributes.getValue("path");
		if (attributeValue != null)
			path.path = attributeValue;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String elementName,
			Attributes atts) throws SAXException {

		String tagName = StripTagName(elementName, parser.GetNameSpaceByID(-1000));
		if ("fillToRect".equals(tagName)) {
			this.StartAndPushHandler(new RelativeRectHandler(this, "fillToRect"), parser, elementName, atts);
			return;

		}

		parser.StartUnknownTag();
		return;

	}


	@Override
	public void addRelativeRect(CT_RelativeRect fillToRect) {
		// Each reported fillToRect is appended, so a repeated child is kept twice rather than
		// replacing the first.
		path.appendMember(fillToRect);
	}

}
