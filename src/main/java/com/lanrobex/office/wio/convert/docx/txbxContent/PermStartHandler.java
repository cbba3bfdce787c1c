/*
 * Parses a permStart element into a CT_PermStart and delivers the object to the consumer when the
 * tag opens. It copies six attributes as raw strings: id, displacedByCustomXml, edGrp, ed,
 * colFirst and colLast.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_PermStart;

import org.xml.sax.Attributes;

public class PermStartHandler extends OOXMLFixedTagAttrOnlyHandler
{


	public interface  IPermStartConsumer {
		void addPermStart(CT_PermStart permStart);
	};

	private IPermStartConsumer parentConsumer;

	private CT_PermStart permStart;

	public PermStartHandler(IPermStartConsumer consumer)
	{
		super("permStart");

		this.parentConsumer = consumer;

		permStart = new CT_PermStart();
		permStart.setTagName("permStart");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {

		super.StartParsingTag(name, attributes, parser);

		// Every lookup uses the prefix of namespace ID -1 plus the local name. An attribute
		// written under another prefix, or with none, is not found, and its field is left as
		// constructed.
		String  attrNamespace0 = parser.GetNameSpaceByID(-1).getPrefix();
		String  attributeValue = null;

		attributeValue = attributes.getValue(attrNamespace0 + "id");
		if (attributeValue != null)
			permStart.id = attributeValue;

		attributeValue = attributes.getValue(attrNamespace0 + "displacedByCustomXml");
		if (attributeValue != null)
			permStart.displacedByCustomXml = attributeValue;

		attributeValue = attributes.getValue(attrNamespace0 + "edGrp");
		if (attributeValue != null)
			permStart.edGrp = attributeValue;

		attributeValue = attributes.getValue(attrNamespace0 + "ed");
		if (attributeValue != null)
			permStart.ed = attributeValue;

		attributeValue = attributes.getValue(attrNamespace0 + "colFirst");
		if (attributeValue != null)
			permStart.colFirst = attributeValue;

		attributeValue = attributes.getValue(attrNamespace0 + "colLast");
		if (attributeValue != null)
			permStart.colLast = attributeValue;

		// All six attributes are copied before this call, so the consumer receives a fully
		// populated object. colFirst and colLast are neither parsed as numbers nor checked against
		// each other here.
		this.parentConsumer.addPermStart(this.permStart);
	}

}
