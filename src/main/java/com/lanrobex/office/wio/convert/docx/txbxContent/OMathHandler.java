/*
 * Produces a CT_OMath for an oMath element, tags it "oMath" and hands it to an IOMathConsumer in
 * OnTagEnd once the element closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OMathHandler extends OOXMLFixedTagWithChildrenHandler {
	public OMathHandler(IOMathConsumer parentConsumer)
	{
		super("oMath");
		this.parentConsumer = parentConsumer;
		this.oMath = new CT_OMath();
		this.oMath.setTagName("oMath");
	}


	private CT_OMath oMath;
	private IOMathConsumer parentConsumer;

	public interface IOMathConsumer
	{
		void addOMath(CT_OMath oMath);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);

		this.parentConsumer.addOMath(this.oMath);
	}


	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
	}


	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attribs) throws SAXException {
		// Every child, whatever its name, is passed to the parser as an unknown tag. As a result,
		// nothing from the math content is added to the CT_OMath before it is delivered.
		parser.StartUnknownTag();
	}


}
