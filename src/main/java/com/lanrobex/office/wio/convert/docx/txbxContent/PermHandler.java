/*
 * Parses a permEnd element into a CT_Perm. It copies the id and displacedByCustomXml attributes
 * and passes the object to the consumer as soon as the tag opens.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Perm;

import org.xml.sax.Attributes;

public class PermHandler extends OOXMLFixedTagAttrOnlyHandler
{


	public interface  IPermConsumer {
		void addPermEnd(CT_Perm permEnd);
	};

	private IPermConsumer parentConsumer;

	private CT_Perm permEnd;

	public PermHandler(IPermConsumer consumer)
	{
		super("permEnd");

		this.parentConsumer = consumer;

		permEnd = new CT_Perm();
		permEnd.setTagName("permEnd");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {

		super.StartParsingTag(name, attributes, parser);

		// Attribute keys are built by putting the prefix of namespace ID -1 in front of the local
		// name. For example, if getPrefix returned "x:", the lookup key would become "x:id". Any
		// separator must already be part of the prefix, since none is added here.
		String  attrNamespace0 = parser.GetNameSpaceByID(-1).getPrefix();
		String  attributeValue = null;

		attributeValue = attributes.getValue(attrNamespace0 + "id");
		if (attributeValue != null)
			permEnd.id = attributeValue;

		attributeValue = attributes.getValue(attrNamespace0 + "displacedByCustomXml");
		if (attributeValue != null)
			permEnd.displacedByCustomXml = attributeValue;

		this.parentConsumer.addPermEnd(this.permEnd);
	}

}
