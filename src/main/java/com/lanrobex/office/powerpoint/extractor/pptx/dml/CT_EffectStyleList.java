/*
 * Collects effect-style items. Each effectStyle child appends a new CT_EffectStyleItem to
 * effectStyle in document order and returns it for filling. Any other child name raises an
 * exception, and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EffectStyleList extends ElementRecord
{
	/**
	 * This list is empty rather than null when no effectStyle child appears.
	 */
	public List<CT_EffectStyleItem> effectStyle = new ArrayList<>();
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    if ("effectStyle".equals(uri))
		{
			CT_EffectStyleItem tmp= new CT_EffectStyleItem();
			effectStyle.add(tmp);
			return tmp;
		}
	    throw new RuntimeException("Element 'CT_EffectStyleList' sholdn't have child element '" + uri + "'!");
	}
}
