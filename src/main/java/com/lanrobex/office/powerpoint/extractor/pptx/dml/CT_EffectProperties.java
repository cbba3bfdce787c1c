/*
 * Stores an effectLst child as a CT_EffectList and an effectDag child as a CT_EffectContainer,
 * returning the new record. A field stays null if its child is absent, and both fields are set if
 * both children appear. Other child names raise an exception, and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EffectProperties extends ElementRecord
{
	public CT_EffectList effectLst;
	public CT_EffectContainer effectDag;
	
	@Override 
	public void setAttributes(Attributes attributes) throws SAXException 
	{
	
	}
						
	@Override 
	public ElementRecord getHandlerWithSetMember(String uri) { 
	    if ("effectLst".equals(uri))
		{
			effectLst = new CT_EffectList();
			return effectLst;
		}
		else if ("effectDag".equals(uri))
		{
			effectDag = new CT_EffectContainer();
			return effectDag;
		}
	    throw new RuntimeException("Element 'CT_EffectProperties' sholdn't have child element '" + uri + "'!");
	}
}
