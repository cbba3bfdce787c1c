/*
 * Builds a CT_Markup for one attribute-only element, whose tag name the caller picks, and hands it
 * to an IMarkupConsumer. The constructor creates the object. StartParsingTag lets the base class
 * start the tag, then fills the object in and delivers it at once, since there are no children to
 * wait for.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Markup;

import org.xml.sax.Attributes;

public class MarkupHandler extends OOXMLFixedTagAttrOnlyHandler {
	public MarkupHandler(IMarkupConsumer parentConsumer, String tagName)
	{
		super(tagName);
		this.parentConsumer = parentConsumer;
		markup = new CT_Markup();
		markup.setTagName(tagName);
	}
		

	private CT_Markup markup;
	private IMarkupConsumer parentConsumer;
	
	public interface IMarkupConsumer
	{
		void addMarkup(CT_Markup markup);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
		
		String pref = null;
		String value = null;
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		
		// The key is the prefix of namespace -1 followed directly by "id", with no separator
		// added. An absent attribute leaves markup.id as the constructor left it.
		value =  attributes.getValue( pref + "id");
		if (value!=null) markup.id = value;
		
		this.parentConsumer.addMarkup(this.markup);
	}
}
