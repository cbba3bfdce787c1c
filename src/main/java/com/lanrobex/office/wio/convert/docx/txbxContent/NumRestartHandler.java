/*
 * Copies the optional val attribute of a numRestart element into a CT_NumRestart. It hands the
 * object to an INumRestartConsumer right after the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_NumRestart;

import org.xml.sax.Attributes;

public class NumRestartHandler extends OOXMLFixedTagAttrOnlyHandler {
	public NumRestartHandler(INumRestartConsumer parentConsumer)
	{
		super("numRestart");
		this.parentConsumer = parentConsumer;
		this.numRestart = new CT_NumRestart();
		this.numRestart.setTagName("numRestart");
	}


	private CT_NumRestart numRestart;
	private INumRestartConsumer parentConsumer;

	public interface INumRestartConsumer
	{
		void addNumRestart(CT_NumRestart numRestart);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);

		String pref = null;
		String value = null;
		pref = parser.GetNameSpaceByID(-1).getPrefix();

		// The key is the namespace -1 prefix followed by "val" with nothing in between. When the
		// attribute is missing, the consumer still receives the object, with val left unchanged.
		value =  attributes.getValue( pref + "val");
		if (value!=null) this.numRestart.val = value;

		this.parentConsumer.addNumRestart(this.numRestart);
	}



}
