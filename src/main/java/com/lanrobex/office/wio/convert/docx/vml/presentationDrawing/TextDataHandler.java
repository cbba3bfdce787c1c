/*
 * Handles a presentation-drawing textdata element by copying its id attribute into a CT_Rel tagged
 * textdata and passing that object to the consumer given at construction.
 */
package com.lanrobex.office.wio.convert.docx.vml.presentationDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.powerpoint.CT_Rel;

import org.xml.sax.Attributes;

public class TextDataHandler extends OOXMLFixedTagAttrOnlyHandler{
	public CT_Rel textData;
	protected	ITextDataConsumer parentConsumer;
	
	public TextDataHandler( ITextDataConsumer parentConsumer  ){
		super(-9, "textdata" );
		if( parentConsumer != null )
			this.parentConsumer = parentConsumer;
		this.textData = new CT_Rel();
		this.textData.setTagName( "textdata" );
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		
		String value = null;
		// The attribute is looked up by the unprefixed name id. When it is absent, the consumer
		// still receives the object, with id left as the new CT_Rel had it.
		value = attributes.getValue("id");
		if( value != null ){
			this.textData.id = value;
		}
		
		parentConsumer.addTextData( this.textData );
	}
	
	public	interface	ITextDataConsumer{
		public void addTextData( CT_Rel textData );
	}

}
