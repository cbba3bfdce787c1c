/*
 * Reads the namespace-prefixed val attribute of a pos element into a CT_EdnPos. It hands that
 * object to the parent consumer as soon as the start tag is parsed, because the element carries no
 * child content of its own.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_EdnPos;

import org.xml.sax.Attributes;

public class EdnPosHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IEdnPosConsumer
	{
		public void addPos(CT_EdnPos ctEdnPos);
	}
	private CT_EdnPos pos;
	private IEdnPosConsumer parentConsumer;
	
	public EdnPosHandler(IEdnPosConsumer parentConsumer)
	{
		super("pos");
		this.parentConsumer = parentConsumer;
		pos = new CT_EdnPos();
		pos.setTagName("pos");
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
		
		String pref = null;
		
		String v = null;
		
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		// The attribute name is the prefix of the namespace that the parser holds under id -1,
		// with val appended to it.
		v = attrs.getValue(pref + "val");
		if (v != null)
		{
			pos.val = v;
		}
		
		
		
		// The object is delivered at start time, so the consumer receives it even when val is
		// absent.
		parentConsumer.addPos(pos);
	}
}
