/*
 * Reads the prefixed type and val attributes of a helpText element into a CT_FFHelpText and hands
 * it to the parent consumer during start-tag parsing.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FFHelpText;

import org.xml.sax.Attributes;

public class FFHelpTextHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IFFHelpTextConsumer
	{
		public void addHelpText(CT_FFHelpText helpText);
	}
	private CT_FFHelpText helpText;
	private IFFHelpTextConsumer parentConsumer;
	
	public FFHelpTextHandler(IFFHelpTextConsumer parentConsumer)
	{
		super("helpText");
		this.parentConsumer = parentConsumer;
		helpText = new CT_FFHelpText();
		helpText.setTagName("helpText");
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
		
		String pref = null;
		
		String v = null;
		
		// Both names are built from the prefix of the parser's namespace with id -1. Either
		// attribute may be absent, which leaves that field as CT_FFHelpText initialises it while
		// the other is still read.
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		v = attrs.getValue(pref + "type");
		if (v != null)
		{
			helpText.type = v;
		}
		v = attrs.getValue(pref + "val");
		if (v != null)
		{
			helpText.val = v;
		}
		
		parentConsumer.addHelpText(helpText);
	}
}
