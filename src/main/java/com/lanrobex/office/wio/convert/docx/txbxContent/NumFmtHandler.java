/*
 * Reads a numFmt element's val and format attributes into a CT_NumFmt. The object goes to an
 * INumFmtHandler consumer as soon as the start tag is parsed, since the element has no children to
 * wait for.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_NumFmt;

import org.xml.sax.Attributes;

public class NumFmtHandler extends OOXMLFixedTagAttrOnlyHandler {
	public NumFmtHandler(INumFmtHandler parentConsumer)
	{
		super("numFmt");
		this.parentConsumer = parentConsumer;
		this.numFmt = new CT_NumFmt();
		this.numFmt.setTagName("numFmt");
	}


	private CT_NumFmt numFmt;  
	private INumFmtHandler parentConsumer;   

	public interface INumFmtHandler
	{
		void addNumFmt(CT_NumFmt numFmt);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);

		String pref = null;
		String value = null;
		// Both keys are the prefix of namespace -1 joined directly to the local name. Absent
		// attributes leave their fields unchanged, and present values stay unparsed strings.
		pref = parser.GetNameSpaceByID(-1).getPrefix();

		value =  attributes.getValue( pref + "val");
		if (value!=null) this.numFmt.val = value;


		value =  attributes.getValue( pref + "format");
		if (value!=null) this.numFmt.format = value;

		this.parentConsumer.addNumFmt(this.numFmt);
	}



}
