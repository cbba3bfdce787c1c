/*
 * Collects a spreadsheet-drawing ClientData element into a CT_ClientData. StartParsingTag records
 * the ObjectType attribute, child elements are diverted to the parser's unknown-tag handling, and
 * OnTagEnd passes the object to the consumer.
 */
package com.lanrobex.office.wio.convert.docx.vml.spreadsheetDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.excel.CT_ClientData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ClientDataHandler extends OOXMLFixedTagWithChildrenHandler{
	public CT_ClientData clientData;
	protected	IClientDataConsumer parentConsumer;
	

	
	public ClientDataHandler( IClientDataConsumer parentConsumer  ){
		super(-8, "ClientData" );
		if( parentConsumer != null )
			this.parentConsumer = parentConsumer;
		this.clientData = new CT_ClientData();
		this.clientData.setTagName( "ClientData" );
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// Handing the object over at the end tag rather than the start tag means the consumer
		// receives it after ObjectType is set and after all children have been skipped.
		super.OnTagEnd(parser);
		parentConsumer.addClientData(this.clientData );
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		
		String value = null;
		value = attributes.getValue("ObjectType");
		// A missing ObjectType leaves the field unset, and a present value is stored without any
		// check.
		if( value != null ){
			this.clientData.ObjectType = value;
		}	
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attributes) throws SAXException {
		// child elements are not parsed
		parser.StartUnknownTag();
	}
	
	public	interface	IClientDataConsumer{
		public void addClientData( CT_ClientData clientData );
	}

}
