package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagHandler;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Shapetype;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * v:shapetype: its id and preset shape number (o:spt) are told to the consumer; its content is
 * read past.
 */
public class ShapeTypeHandler extends OOXMLFixedTagHandler {

	public interface IShapeTypeConsumer {
		void addShapeType(CT_Shapetype shapetype);
	}

	protected IRunContentConsumer _consumer;
	private IShapeTypeConsumer _elementConsumer;

	public ShapeTypeHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver) {
		super(-5, "shapetype");
		_consumer = consumer;
	}

	/**
	 * In a text box: a shapetype element with its id and o:spt goes to the consumer.
	 */
	public ShapeTypeHandler(IShapeTypeConsumer consumer) {
		super(-5, "shapetype");
		_elementConsumer = consumer;
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		String id = attributes.getValue("id");
		OOXMLNameSpace office = parser.GetNameSpaceByID(-6);
		String spt = attributes.getValue((office != null ? office.getPrefix() : "o:") + "spt");
		if (id != null && spt != null && _consumer != null) {
			try {
				_consumer.addShapeType(id, Short.valueOf((short) Double.parseDouble(spt)));
			} catch (NumberFormatException e) {
				throw new OOXMLException(e);
			}
		}
		// a shapetype without o:spt names no preset type
		if (_elementConsumer != null && id != null && spt != null) {
			CT_Shapetype shapetype = new CT_Shapetype();
			shapetype.setTagName("shapetype");
			shapetype.id = id;
			try {
				shapetype.spt = Float.valueOf(spt);
			} catch (NumberFormatException e) {
				throw new OOXMLException(e);
			}
			_elementConsumer.addShapeType(shapetype);
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		parser.StartUnknownTag();
	}
}
