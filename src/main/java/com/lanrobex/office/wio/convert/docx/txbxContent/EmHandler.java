/*
 * Reads the prefixed val attribute of an em element into a CT_Em and passes it to the parent
 * consumer while the start tag is handled.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Em;

import org.xml.sax.Attributes;

public class EmHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IEmConsumer
	{
		public void addEm(CT_Em em);
	}
	private CT_Em em;
	private IEmConsumer parentConsumer;
	
	public EmHandler(IEmConsumer parentConsumer)
	{
		super("em");
		this.parentConsumer = parentConsumer;
		em = new CT_Em();
		em.setTagName("em");
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
		
		String pref = null;
		
		String v = null;
		
		// The attribute name is the prefix of the namespace the parser holds under id -1, followed
		// by val. An absent val leaves em.val untouched, but em is still reported.
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		v = attrs.getValue(pref + "val");
		if (v != null)
		{
			em.val = v;
		}
		
		parentConsumer.addEm(em);
	}
}
