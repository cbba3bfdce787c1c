/*
 * Parses group shape properties: the optional bwMode attribute and up to eleven kinds of child
 * element, each held in its own public field. For each recognised child name,
 * getHandlerWithSetMember creates a new record, stores it, and returns that same object. Anything
 * the caller later fills into the returned record can therefore be read through the field. Fields
 * whose child never appears stay null, and an unknown child aborts parsing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GroupShapeProperties extends ElementRecord {
	public String 				bwMode;
	public CT_GroupTransform2D 	xfrm;
	public CT_NoFillProperties	noFill;
	public CT_SolidColorFillProperties solidFill;
	public CT_GradientFillProperties	gradFill;
	public CT_BlipFillProperties	blipFill;
	public CT_PatternFillProperties	pattFill;
	public CT_GroupFillProperties	grpFill;
	public CT_EffectList		effectLst;
	public CT_EffectContainer	effectDag;
	public CT_Scene3D			scene3d;
	public CT_OfficeArtExtensionList	extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String res = null;
		// bwMode is kept as raw text with no check against allowed values; without the attribute
		// it stays null.
		res = attrs.getValue("bwMode");
		// new String makes a distinct String object with the same characters as the attribute
		// value.
		if (res != null) bwMode = new String(res);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		// Each name maps to one field, and a repeated child replaces the earlier record. Several
		// fill children, for example noFill and solidFill, can all be set at once, because nothing
		// here makes them exclusive. Children are not checked for order.
		if ("xfrm".equals(qName)) {
			xfrm = new CT_GroupTransform2D();
			return xfrm;
		}	
		if ("noFill".equals(qName)) {
			noFill = new CT_NoFillProperties();
			return noFill;
		}		
		if ("solidFill".equals(qName)) {
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		}
        if ("gradFill".equals(qName)) {
            gradFill = new CT_GradientFillProperties();
            return gradFill;
        }
        if ("blipFill".equals(qName)) {
            blipFill = new CT_BlipFillProperties();
            return blipFill;
        }
        if ("pattFill".equals(qName)) {
            pattFill = new CT_PatternFillProperties();
            return pattFill;
        }
        if ("grpFill".equals(qName)) {
            grpFill = new CT_GroupFillProperties();
            return grpFill;
        }
        if ("effectLst".equals(qName)) {
            effectLst = new CT_EffectList();
            return effectLst;
        }
        if ("effectDag".equals(qName)) {
            effectDag = new CT_EffectContainer();
            return effectDag;
        }
        if ("scene3d".equals(qName)) {
            scene3d = new CT_Scene3D();
            return scene3d;
        }
        if ("extLst".equals(qName)) {
            extLst = new CT_OfficeArtExtensionList();
            return extLst;
        }
		// This throw is reached only when the name matches none of the eleven checks above, for
		// example an element from another namespace with an unexpected qualified name.
		throw new RuntimeException("Element 'CT_GroupShapeProperties' sholdn't have child element '" 
				+ qName + "'!"); 
	}
}
