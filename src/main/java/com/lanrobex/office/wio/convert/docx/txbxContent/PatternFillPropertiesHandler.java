/*
 * Parses a pattFill element into a CT_PatternFillProperties. The prst attribute is read when the
 * tag opens, and fgClr and bgClr children are each parsed by a DrawingColorHandler created with
 * that child's tag name. The finished object is passed to the parent consumer at tag end.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_Color;
import com.lanrobex.office.opc.dml.CT_PatternFillProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PatternFillPropertiesHandler extends OOXMLFixedTagWithChildrenHandler
implements DrawingColorHandler.IDrawingColorConsumer

{


	public interface  IPatternFillPropertiesConsumer {
		void addPatternFill(CT_PatternFillProperties patternFill);
	};

	private IPatternFillPropertiesConsumer parentConsumer;

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addPatternFill(this.pattFill);
	}

	private CT_PatternFillProperties pattFill;

	public PatternFillPropertiesHandler(IPatternFillPropertiesConsumer consumer)
	{
		super(-1000, "pattFill");

		this.parentConsumer = consumer;

		pattFill = new CT_PatternFillProperties();
		pattFill.setTagName("pattFill");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		String attributeValue = null;

		// prst is read without a namespace prefix; when it is missing, pattFill.prst is left
		// untouched.
		attributeValue = attributes.getValue("prst");
		if (attributeValue != null)
			pattFill.prst = attributeValue;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String elementName,
			Attributes atts) throws SAXException {

		String tagName = StripTagName(elementName, parser.GetNameSpaceByID(-1000));
		// Both colour children share one handler class and the single addColor callback, which
		// appends without checking which child the colour came from. The only difference between
		// the two branches is the tag name passed to DrawingColorHandler.
		if ("fgClr".equals(tagName)) {
			this.StartAndPushHandler(new DrawingColorHandler(this, "fgClr"), parser, elementName, atts);
			return;

		}
		if ("bgClr".equals(tagName)) {
			this.StartAndPushHandler(new DrawingColorHandler(this, "bgClr"), parser, elementName, atts);
			return;

		}

		parser.StartUnknownTag();
		return;

	}


	@Override
	public void addColor(CT_Color clr) {
		pattFill.appendMember(clr);
	}

}
