/*
 * Turns one attribute-only element, named by the caller, into a CT_MarkupRange for an
 * IMarkupRangeConsumer. The constructor creates the object. StartParsingTag fills it and hands it
 * over as soon as the start tag is seen, after the base class has run.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_MarkupRange;

import org.xml.sax.Attributes;

public class MarkupRangeHandler extends OOXMLFixedTagAttrOnlyHandler {
	public MarkupRangeHandler(IMarkupRangeConsumer parentConsumer, String tagName)
	{
		super(tagName);
		this.parentConsumer = parentConsumer;
		markupRange = new CT_MarkupRange();
		markupRange.setTagName(tagName);
	}
		

	private CT_MarkupRange markupRange;
	private IMarkupRangeConsumer parentConsumer;
	
	public interface IMarkupRangeConsumer
	{
		void addMarkupRange(CT_MarkupRange markupRange);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
		
		String pref = null;
		String value = null;
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		
		value =  attributes.getValue( pref + "id");
		if (value!=null) markupRange.id = value;
		
		
		// Each attribute is looked up as the namespace -1 prefix joined directly to the local
		// name. A missing attribute leaves its field as it was, and values are stored as the raw
		// strings found in the markup.
		value =  attributes.getValue( pref + "displacedByCustomXml");
		if (value!=null) markupRange.displacedByCustomXml = value;
		
		this.parentConsumer.addMarkupRange((this.markupRange));
	}


	
}
