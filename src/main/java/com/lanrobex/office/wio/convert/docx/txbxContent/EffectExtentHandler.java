/*
 * Copies the l, t, r and b attributes of an effectExtent element as raw strings into a
 * CT_EffectExtent, with no numeric parsing or range check. It gives the object to the parent
 * consumer from StartParsingTag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_EffectExtent;

import org.xml.sax.Attributes;

public class EffectExtentHandler extends OOXMLFixedTagAttrOnlyHandler
{
	public interface IEffectExtentConsumer
	{
		public void addEffectExtent(CT_EffectExtent effectExtent);
	}
	private CT_EffectExtent effectExtent;
	private IEffectExtentConsumer parentConsumer;
	
	public EffectExtentHandler(IEffectExtentConsumer parentConsumer)
	{
		super(-1001, "effectExtent");
		this.parentConsumer = parentConsumer;
		effectExtent = new CT_EffectExtent();
		effectExtent.setTagName("effectExtent");
	}
	
	@Override
	public void StartParsingTag(String fullname, Attributes attrs,
			OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(fullname, attrs, parser);
		
		String v = null;
		
		// Unlike the other handlers here, these four names are looked up without a namespace
		// prefix. Each missing attribute leaves its field as CT_EffectExtent initialises it.
		v = attrs.getValue("l");
		if (v != null)
		{
			effectExtent.l = v;
		}
		v = attrs.getValue("t");
		if (v != null)
		{
			effectExtent.t = v;
		}
		v = attrs.getValue("r");
		if (v != null)
		{
			effectExtent.r = v;
		}
		v = attrs.getValue("b");
		if (v != null)
		{
			effectExtent.b = v;
		}
		
		// The object is reported at start time, before any end tag, so the parent holds it even if
		// no attribute was present.
		parentConsumer.addEffectExtent(effectExtent);
	}
}
