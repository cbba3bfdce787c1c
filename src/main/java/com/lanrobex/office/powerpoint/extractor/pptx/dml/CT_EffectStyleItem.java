/*
 * Gathers one effect-style item from its effectLst, effectDag, scene3d and sp3d children. Each
 * record is created, stored in its field and returned when its child name arrives. A repeated
 * child replaces the earlier record, an absent one leaves its field null, attributes are ignored
 * and unknown child names raise an exception.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_EffectStyleItem extends ElementRecord
{
	public CT_EffectList effectLst;
	public CT_EffectContainer effectDag;
	public CT_Scene3D scene3d;
	public CT_Shape3D sp3d;
	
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
		else if ("scene3d".equals(uri))
		{
			scene3d = new CT_Scene3D();
			return scene3d;
		}
		else if ("sp3d".equals(uri))
		{
			sp3d = new CT_Shape3D();
			return sp3d;
		}
	    throw new RuntimeException("Element 'CT_EffectStyleItem' sholdn't have child element '" + uri + "'!");
	}
}
