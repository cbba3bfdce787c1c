/*
 * Handles an empty presentation-drawing iscomment element. The constructor prepares a CT_Empty
 * tagged iscomment, and StartParsingTag hands it to the consumer given at construction after the
 * base class has processed the tag. No attributes are read, so the element's presence is the only
 * information passed on.
 */
package com.lanrobex.office.wio.convert.docx.vml.presentationDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.powerpoint.CT_Empty;

import org.xml.sax.Attributes;

public class IsCommentHandler extends OOXMLFixedTagAttrOnlyHandler{
	public CT_Empty isComment;
	protected	IIsCommentConsumer parentConsumer;
	
	
	public IsCommentHandler( IIsCommentConsumer parentConsumer  ){
		super(-9, "iscomment" );
		if( parentConsumer != null )
			this.parentConsumer = parentConsumer;
		this.isComment = new CT_Empty();
		this.isComment.setTagName( "iscomment" );
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		
		parentConsumer.addIsComment( this.isComment );
	}
	
	public	interface IIsCommentConsumer{
		public void addIsComment( CT_Empty isComment );
	}
}
