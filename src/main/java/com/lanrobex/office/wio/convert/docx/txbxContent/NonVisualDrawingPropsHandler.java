/*
 * Collects the attributes of one non-visual drawing properties element, named by the caller, into
 * a CT_NonVisualDrawingProps and gives it to an INonVisualDrawingPropsConsumer. StartParsingTag
 * copies the attributes and every child element is skipped. OnTagEnd delivers the object only
 * after the element closes, so the consumer receives it once the whole subtree has been passed
 * over.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NonVisualDrawingPropsHandler extends OOXMLFixedTagWithChildrenHandler {
	public NonVisualDrawingPropsHandler(INonVisualDrawingPropsConsumer parentConsumer,String tagName)
	{
		super(-1001,tagName);
		this.parentConsumer = parentConsumer;
		nonVisualDrawingProps = new CT_NonVisualDrawingProps();
		nonVisualDrawingProps.setTagName(tagName);
	}
		

	private CT_NonVisualDrawingProps nonVisualDrawingProps;
	private INonVisualDrawingPropsConsumer parentConsumer;
	
	public interface INonVisualDrawingPropsConsumer
	{
		void addNonVisualDrawingProps(CT_NonVisualDrawingProps nonVisualDrawingProps);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addNonVisualDrawingProps(this.nonVisualDrawingProps);
	}


	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
		
		String value = null;
		
		
		// Unlike the prefixed handlers, these attributes are looked up by bare local name with no
		// namespace prefix. Each of the five is optional, and an absent one leaves its field
		// unchanged.
		value =  attributes.getValue( "id");
		if (value!=null) nonVisualDrawingProps.id = value;
		
		
		value =  attributes.getValue( "name");
		if (value!=null) nonVisualDrawingProps.name = value;
		
		
		value =  attributes.getValue( "descr");
		if (value!=null) nonVisualDrawingProps.descr = value;
		
		
		value =  attributes.getValue( "hidden");
		if (value!=null) nonVisualDrawingProps.hidden = value;
		
		
		value =  attributes.getValue( "title");
		if (value!=null) nonVisualDrawingProps.title = value;
		
	}


	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attribs) throws SAXException {
		// Any child is handed to the parser as an unknown tag, so nothing nested inside this
		// element reaches the model object.
		parser.StartUnknownTag();
	}


	
}
