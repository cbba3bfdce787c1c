/*
 * Holds the fill of one fill effect. Each recognized fill child name creates a record, stores it
 * in the matching field and returns it. Attributes are ignored, and other child names raise an
 * exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FillEffect extends ElementRecord
{
	/**
	 * All six fields stay null unless their child appears, and nothing here stops more than one of
	 * them from being set. A repeated child replaces the earlier record; for example, two
	 * solidFill children leave only the second.
	 */
	public CT_NoFillProperties noFill;
	public CT_SolidColorFillProperties solidFill;
	public CT_GradientFillProperties gradFill;
	public CT_BlipFillProperties blipFill;
	public CT_PatternFillProperties pattFill;
	public CT_GroupFillProperties grpFill;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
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
	    throw new RuntimeException("Element 'CT_FillEffect' sholdn't have child element '" + uri + "'!");
	}
}
