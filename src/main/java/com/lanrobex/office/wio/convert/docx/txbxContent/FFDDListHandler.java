/*
 * Builds a CT_FFDDList from the children of a ddList element. result and default2 are read by
 * DecimalNumberHandler and each listEntry by StringHandler. Each resulting object is appended to
 * ddList as its callback arrives. The finished list goes to the parent only in OnTagEnd, after all
 * children are in.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_FFDDList;
import com.lanrobex.office.opc.wml.CT_String;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FFDDListHandler extends OOXMLFixedTagWithChildrenHandler
		implements DecimalNumberHandler.IDecimalNumberConsumer,
		StringHandler.IStringConsumer
{
	public interface IFFDDListConsumer
	{
		public void addDDList(CT_FFDDList ddList);
	}
	private CT_FFDDList ddList;
	private IFFDDListConsumer parentConsumer;

	public FFDDListHandler(IFFDDListConsumer parentConsumer)
	{
		super("ddList");
		this.parentConsumer = parentConsumer;
		ddList = new CT_FFDDList();
		ddList.setTagName("ddList");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addDDList(ddList);
	}

	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String fullname,
			Attributes attributes) throws SAXException
	{
		String tagName = StripTagName(fullname, parser);
		if ("result".equals(tagName))
		{
			// result and default2 share addDecimalNumber, so the tag name given to the child
			// handler is what keeps them apart.
			StartAndPushHandler(new DecimalNumberHandler(this, "result"), parser, fullname, attributes);
		}
		else if ("default2".equals(tagName))
		{
			StartAndPushHandler(new DecimalNumberHandler(this, "default2"), parser, fullname, attributes);
		}
		else if ("listEntry".equals(tagName))
		{
			// Each listEntry start tag creates a fresh StringHandler. Repeated entries therefore
			// each yield a separate CT_String, passed to appendMember in document order.
			StartAndPushHandler(new StringHandler(this, "listEntry"), parser, fullname, attributes);
		}
		else
		{
			// Unrecognised children are handed to the parser and never reach ddList.
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addDecimalNumber(CT_DecimalNumber ctDecimalNumber)
	{
		ddList.appendMember(ctDecimalNumber);
	}

	@Override
	public void addString(CT_String ctString)
	{
		ddList.appendMember(ctString);
	}
}
