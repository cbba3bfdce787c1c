/*
 * Holds the fill and effect children of a background formatting element, one field per child kind.
 * Each recognised child name creates a fresh record, stores it in the matching field and returns
 * it for the caller to fill. Fields for children that never appear stay null.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BackgroundFormatting extends ElementRecord {
	
	public CT_NoFillProperties noFill;
	
	public CT_SolidColorFillProperties solidFill;
	
	public CT_GradientFillProperties gradFill;
	
	public CT_BlipFillProperties blipFill;
	
	public CT_PatternFillProperties pattFill;
	
	public CT_GroupFillProperties grpFill;
	
	public CT_EffectList effectLst;
	
	public CT_EffectContainer effectDag;
		
	public void setAttributes(Attributes attributes) throws SAXException {
	}
	
	/**
	 * Nothing stops several fill fields from being set at once. A repeated child, such as a second
	 * gradFill, replaces the earlier record in its field.
	 */
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("noFill".equals(name)) {
			noFill = new CT_NoFillProperties();
			return noFill;
		} else if ("solidFill".equals(name)) {
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		}  else if ("gradFill".equals(name)) {
		    gradFill = new CT_GradientFillProperties();
			return gradFill;
		}  else if ("blipFill".equals(name)) {
		    blipFill = new CT_BlipFillProperties();
			return blipFill;
		}  else if ("pattFill".equals(name)) {
		    pattFill = new CT_PatternFillProperties();
			return pattFill;
		}  else if ("grpFill".equals(name)) {
		    grpFill = new CT_GroupFillProperties();
			return grpFill;
		}  else if ("effectLst".equals(name)) {
		    effectLst = new CT_EffectList();
			return effectLst;
		}  else if ("effectDag".equals(name)) {
		    effectDag = new CT_EffectContainer();
			return effectDag;
		} else {
			// Unknown child names throw an unchecked exception, so unexpected content is not
			// silently dropped.
			throw new RuntimeException("Element 'CT_BackgroundFormatting' sholdn't have child element '" + name + "'!");
		}
	}
	
}
