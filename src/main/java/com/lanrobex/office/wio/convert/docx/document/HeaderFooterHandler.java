/*
 * Handles a header or footer reference element, whose tag name is given at construction, by
 * reading its type and id attributes. The two are looked up under different namespace prefixes.
 * The pair reaches the consumer only when both attributes are present.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class HeaderFooterHandler extends OOXMLFixedTagAttrOnlyHandler {

	public static interface IDocxHeaderFooterConsumer
	{
		public void setHeaderFooter(String type, String id);
	}
	
	protected WeakReference<IDocxHeaderFooterConsumer> _consumer;
	
	public HeaderFooterHandler(String tagName, IDocxHeaderFooterConsumer consumer)
	{
		super(tagName);
		if (consumer != null)
		{
			_consumer = new WeakReference<HeaderFooterHandler.IDocxHeaderFooterConsumer>(consumer);
		}
	}

	public void StartParsingTag(String fullTagName, Attributes attributes, OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullTagName, attributes, parser);
		// The consumer is fetched up front but used only when both attributes are found.
		IDocxHeaderFooterConsumer consumer = _consumer.get();
		
		String pref = parser.GetNameSpaceByID(-1).getPrefix();
		String type = attributes.getValue(pref + "type");
		
		// The id is read under the prefix registered for namespace id -200, not the one used for
		// type.
		pref = parser.GetNameSpaceByID(-200).getPrefix();
		String id = attributes.getValue(pref + "id");
		// If either attribute is missing, nothing is reported and the element has no effect.
		if (type != null && id != null)
		{
			consumer.setHeaderFooter(type, id);
		}
	}

}
