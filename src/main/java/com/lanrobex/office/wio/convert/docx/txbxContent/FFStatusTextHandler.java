/*
 * Reads the prefixed type and val attributes of a statusText element into a CT_FFStatusText. It
 * passes the object to the parent consumer while the start tag is parsed, in the same way
 * FFHelpTextHandler does.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FFStatusText;

import org.xml.sax.Attributes;

public class FFStatusTextHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IFFStatusTextConsumer
	{
		public void addStatusText(CT_FFStatusText statusText);
	}
	private CT_FFStatusText statusText;
	private IFFStatusTextConsumer parentConsumer;
	
	public FFStatusTextHandler(IFFStatusTextConsumer parentConsumer)
	{
		super("statusText");
		this.parentConsumer = parentConsumer;
		statusText = new CT_FFStatusText();
		statusText.setTagName("statusText");
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
		
		String pref = null;
		
		String v = null;
		
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		// type and val are looked up independently under the prefix of namespace id -1, so either
		// one can be set without the other.
		v = attrs.getValue(pref + "type");
		if (v != null)
		{
			statusText.type = v;
		}
		v = attrs.getValue(pref + "val");
		if (v != null)
		{
			statusText.val = v;
		}
		
		parentConsumer.addStatusText(statusText);
	}
}
