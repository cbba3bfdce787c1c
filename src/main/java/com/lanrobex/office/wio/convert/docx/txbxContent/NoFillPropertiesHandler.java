/*
 * Records a noFill element by creating a CT_NoFillProperties tagged "noFill" and passing it to an
 * INoFillPropertiesConsumer when the start tag is parsed. No attributes are read, so nothing
 * besides the tag name is set on it.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_NoFillProperties;

import org.xml.sax.Attributes;

public class NoFillPropertiesHandler extends OOXMLFixedTagAttrOnlyHandler {
	public NoFillPropertiesHandler(
			INoFillPropertiesConsumer parentConsumer)
	{
		// The base constructor gets -1000 as well as the tag name, the same number the frame and
		// picture handlers pass to GetNameSpaceByID.
		super(-1000, "noFill");
		this.parentConsumer = parentConsumer;
		this.noFill = new CT_NoFillProperties();
		this.noFill.setTagName("noFill");
	}
		

	private CT_NoFillProperties noFill;
	private INoFillPropertiesConsumer parentConsumer;
	
	public interface INoFillPropertiesConsumer
	{
		void addNoFill(CT_NoFillProperties noFill);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
		
		parentConsumer.addNoFill(this.noFill);
	}


	
}
