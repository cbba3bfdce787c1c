/*
 * Copies the prefixed val attribute of a form-field name element into a CT_FFName and reports it
 * to the parent consumer at once from StartParsingTag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_FFName;

import org.xml.sax.Attributes;

public class FFNameHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IFFNameConsumer
	{
		public void addFFName(CT_FFName ffName);
	}
	private CT_FFName name;
	private IFFNameConsumer parentConsumer;
	
	public FFNameHandler(IFFNameConsumer parentConsumer)
	{
		super("name");
		this.parentConsumer = parentConsumer;
		name = new CT_FFName();
		name.setTagName("name");
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
		
		String pref = null;
		
		String v = null;
		
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		v = attrs.getValue(pref + "val");
		if (v != null)
		{
			name.val = v;
		}
		
		// The consumer is called even when val is missing, so the parent still gets a CT_FFName
		// for the element, with val left at its initial value.
		parentConsumer.addFFName(name);
	}
}
