/*
 * Holds a fill overlay. setAttributes copies the blend attribute, and getHandlerWithSetMember
 * stores a new record for each recognized fill child in its field and returns it, throwing for any
 * other name. The fill fields behave as in CT_FillEffect: absent ones stay null, and a repeated
 * child replaces the earlier record.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FillOverlayEffect extends ElementRecord
{
	public String blend;
	
	public CT_NoFillProperties noFill;
	public CT_SolidColorFillProperties solidFill;
	public CT_GradientFillProperties gradFill;
	public CT_BlipFillProperties blipFill;
	public CT_PatternFillProperties pattFill;
	public CT_GroupFillProperties grpFill;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
		String tmpValue = null;
		// The blend attribute is read with no null check, so the element is expected to carry it;
		// without it, new String throws a NullPointerException.
		tmpValue = attributes.getValue("blend");
		this.blend = new String(tmpValue);
		
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    if ("noFill".equals(uri))
		{
			noFill = new CT_NoFillProperties();
			return noFill;
		}
		else if ("solidFill".equals(uri))
		{
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		}
		else if ("gradFill".equals(uri))
		{
			gradFill = new CT_GradientFillProperties();
			return gradFill;
		}
		else if ("blipFill".equals(uri))
		{
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		}
		else if ("pattFill".equals(uri))
		{
			pattFill = new CT_PatternFillProperties();
			return pattFill;
		}
		else if ("grpFill".equals(uri))
		{
			grpFill = new CT_GroupFillProperties();
			return grpFill;
		}
	    throw new RuntimeException("Element 'CT_FillOverlayEffect' sholdn't have child element '" + uri + "'!");
	}
}
