/*
 * Produces a CT_OMathPara for an oMathPara element and passes it to an IOMathParaConsumer from
 * OnTagEnd, after the whole element has been read. No attributes are copied in StartParsingTag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OMathParaHandler extends OOXMLFixedTagWithChildrenHandler {
	public OMathParaHandler(IOMathParaConsumer parentConsumer)
	{
		super("oMathPara");
		this.parentConsumer = parentConsumer;
		this.oMathPara = new CT_OMathPara();
		this.oMathPara.setTagName("oMathPara");
	}


	private CT_OMathPara oMathPara;
	private IOMathParaConsumer parentConsumer;

	public interface IOMathParaConsumer
	{
		void addOMathPara(CT_OMathPara oMathPara);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);

		this.parentConsumer.addOMathPara(this.oMathPara);
	}


	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
	}


	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attribs) throws SAXException {
		// All child elements are skipped as unknown tags, so none of the nested math is added to
		// the object that is delivered.
		parser.StartUnknownTag();
	}


}
