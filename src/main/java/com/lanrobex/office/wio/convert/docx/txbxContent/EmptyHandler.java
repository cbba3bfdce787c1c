/*
 * Handles any marker element whose only meaning is its presence. The caller supplies the tag name,
 * and a CT_Empty tagged with that name goes to the parent consumer when the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Empty;

import org.xml.sax.Attributes;

public class EmptyHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IEmptyConsumer
	{
		public void addEmpty(CT_Empty empty);
	}
	private CT_Empty empty;
	private IEmptyConsumer parentConsumer;
	
	/**
	 * The same tagName feeds both the base handler and the CT_Empty, so one class serves each
	 * empty marker element a caller names.
	 */
	public EmptyHandler(IEmptyConsumer parentConsumer,String tagName)
	{
		super(tagName);
		this.parentConsumer = parentConsumer;
		empty = new CT_Empty();
		empty.setTagName(tagName);
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
		
		parentConsumer.addEmpty(empty);
	}
}
