/*
 * Collects the children of an endnotePr element into one CT_EdnProps. handleStartElement takes
 * each child's stripped local name and sends it to a dedicated child handler, which is built with
 * this object as its consumer. Each child handler calls back one of the add methods, and those
 * methods pass the child object to appendMember in the order it arrives. OnTagEnd passes the
 * finished object up only when the endnotePr end tag is reached, so the parent sees it with all
 * children attached.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_EdnPos;
import com.lanrobex.office.opc.wml.CT_EdnProps;
import com.lanrobex.office.opc.wml.CT_NumFmt;
import com.lanrobex.office.opc.wml.CT_NumRestart;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class EdnPropsHandler extends OOXMLFixedTagWithChildrenHandler implements
		EdnPosHandler.IEdnPosConsumer, NumFmtHandler.INumFmtHandler, 
		DecimalNumberHandler.IDecimalNumberConsumer, NumRestartHandler.INumRestartConsumer
{
	public interface IEdnPropsConsumer
	{
		public void addEndnotePr(CT_EdnProps ctEdnProp);
	}
	/**
	 * Built in the constructor and filled by the add callbacks; there is one instance per
	 * endnotePr element.
	 */
	private CT_EdnProps endnotePr;
	private IEdnPropsConsumer parentConsumer;
	
	public EdnPropsHandler(IEdnPropsConsumer parentConsumer)
	{
		super("endnotePr");
		this.parentConsumer = parentConsumer;
		endnotePr = new CT_EdnProps();
		endnotePr.setTagName("endnotePr");
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		// This runs after super.OnTagEnd, so the parent receives the object only once the element
		// is closed.
		parentConsumer.addEndnotePr(endnotePr);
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
		if ("pos".equals(tagName))
		{
			StartAndPushHandler(new EdnPosHandler(this), parser, fullname, attributes);
		}
		else if ("numFmt".equals(tagName))
		{
			StartAndPushHandler(new NumFmtHandler(this), parser, fullname, attributes);
		}
		else if ("numStart".equals(tagName))
		{
			// numStart goes through the generic decimal handler, which is given the tag name
			// because addDecimalNumber receives no name of its own.
			StartAndPushHandler(new DecimalNumberHandler(this, "numStart"), parser, fullname, attributes);
		}
		else if ("numRestart".equals(tagName))
		{
			StartAndPushHandler(new NumRestartHandler(this), parser, fullname, attributes);
		}
		else
		{
			// Children with any other name are handed to the parser's unknown-tag handling and
			// never reach endnotePr.
			parser.StartUnknownTag();
		}
	}
	
	@Override
	public void addPos(CT_EdnPos ctEdnPos)
	{
		endnotePr.appendMember(ctEdnPos);
	}
	
	@Override
	public void addNumFmt(CT_NumFmt ctNumFmt)
	{
		endnotePr.appendMember(ctNumFmt);
	}
	
	@Override
	public void addDecimalNumber(CT_DecimalNumber ctDecimalNumber)
	{
		endnotePr.appendMember(ctDecimalNumber);
	}
	
	@Override
	public void addNumRestart(CT_NumRestart ctNumRestart)
	{
		endnotePr.appendMember(ctNumRestart);
	}
}
