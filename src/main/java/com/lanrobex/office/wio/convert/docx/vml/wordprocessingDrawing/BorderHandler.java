/*
 * Reads the shadow, type and width attributes of a wordprocessing-drawing border element into a
 * CT_Border and hands it to the consumer at the start tag. The tag name and namespace ID come from
 * the caller, so one class can serve several tag names.
 */
package com.lanrobex.office.wio.convert.docx.vml.wordprocessingDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.word.CT_Border;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class BorderHandler extends OOXMLFixedTagAttrOnlyHandler{
	
	public CT_Border	border = new CT_Border();
	protected	IBorderConsumer	parentConsumer;
	
	public BorderHandler(int namespaceID, String aTagName) {
		super(namespaceID, aTagName);
		this.border.setTagName( aTagName );
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) 
			throws OOXMLException 
	{
		super.StartParsingTag(name, attributes, parser);
		String value = null;
		value = attributes.getValue("shadow");
		if( value != null ){
			this.border.shadow = value;
		}		
		value = attributes.getValue("type");
		if( value != null ){
			this.border.type = value;
		}
		value = attributes.getValue("width");
		if( value != null ){
			// The width must be a whole number: "4" becomes BigInteger 4, while "1.5" throws
			// NumberFormatException before addBorder is reached.
			this.border.width = BigInteger.valueOf( Long.parseLong( value ) );
		}
		
		parentConsumer.addBorder( this.border );
	}

	public interface IBorderConsumer{
		public	void	addBorder( CT_Border border );
	}
}
