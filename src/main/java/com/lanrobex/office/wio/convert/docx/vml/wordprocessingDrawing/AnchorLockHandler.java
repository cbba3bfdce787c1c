/*
 * Handles a wordprocessing-drawing anchorLock element, which carries no attributes that are read
 * here. The constructor builds a CT_AnchorLock tagged anchorLock, and StartParsingTag passes it to
 * the consumer supplied at construction once the base class has processed the start tag.
 */
package com.lanrobex.office.wio.convert.docx.vml.wordprocessingDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.word.CT_AnchorLock;

import org.xml.sax.Attributes;

public class AnchorLockHandler extends OOXMLFixedTagAttrOnlyHandler{
	public CT_AnchorLock anchorLock;
	protected	IAnchorLockConsumer parentConsumer;
	
	
	public AnchorLockHandler( IAnchorLockConsumer parentConsumer  ){
		super(-7, "anchorLock" );
		if( parentConsumer != null )
			this.parentConsumer = parentConsumer;
		this.anchorLock = new CT_AnchorLock();
		this.anchorLock.setTagName( "anchorLock" );
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		
		// This runs on every start tag with the same instance, so the consumer must be non-null by
		// then.
		parentConsumer.addAnchorLock( this.anchorLock );
	}

	public	interface	IAnchorLockConsumer{
		public void addAnchorLock( CT_AnchorLock anchorLock );
	}
}
