/*
 * Copies the anchorx, anchory, side and type attributes of a wordprocessing-drawing wrap element
 * into a CT_Wrap tagged wrap. The object is handed to the consumer given at construction, all
 * during StartParsingTag.
 */
package com.lanrobex.office.wio.convert.docx.vml.wordprocessingDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.word.CT_Wrap;

import org.xml.sax.Attributes;

public class WrapHandler extends OOXMLFixedTagAttrOnlyHandler{
	public CT_Wrap wrap;
	protected	IWrapConsumer parentConsumer;
	
	
	public WrapHandler( IWrapConsumer parentConsumer  ){
		super(-7, "wrap" );
		if( parentConsumer != null )
			this.parentConsumer = parentConsumer;
		this.wrap = new CT_Wrap();
		this.wrap.setTagName( "wrap" );
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		
		String value = null;
		// Each value is stored as a raw string with no check against allowed values. An attribute
		// that is left out keeps whatever the new CT_Wrap holds.
		value = attributes.getValue("anchorx");
		if( value != null ){
			this.wrap.anchorx = value;
		}	
		value = attributes.getValue("anchory");
		if( value != null ){
			this.wrap.anchory = value;
		}			
		value = attributes.getValue("side");
		if( value != null ){
			this.wrap.side = value;
		}	
		value = attributes.getValue("type");
		if( value != null ){
			this.wrap.type = value;
		}	
		
		parentConsumer.addWrap( this.wrap );
	}
	
	public	interface	IWrapConsumer{
		public void addWrap( CT_Wrap wrap );
	}

}
