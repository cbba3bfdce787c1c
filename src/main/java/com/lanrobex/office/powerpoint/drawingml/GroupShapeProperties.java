/*
 * Parses group shape properties: an optional bwMode attribute, and child elements for the group
 * transform, fills, effects, 3D scene and extensions. createChild builds a handler for each
 * recognised name, stores it in that name's field and returns it; any other name throws.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class GroupShapeProperties extends XmlElementHandler
{
	public String bwMode;
	public GroupTransform2D xfrm;
	/**
	 * Each fill kind has its own field, and nothing here stops several being set. For example,
	 * both noFill and solidFill children leave both fields non-null.
	 */
	public NoFill noFill;
	public SolidFill solidFill;
	public GradientFill gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;
	public EffectList effectList;
	/**
	 * An effectDag child is parsed as a full EffectContainer, so its effects may nest.
	 */
	public EffectContainer effectDag;
	public Scene3D scene3d;
	public ExtensionList extensionList;
	
	@Override
	public final void parseAttributes (Attributes attrs) { 
		Object obj;
		if ((obj = attrs.getValue("bwMode")) != null) {
			bwMode = new String(obj.toString());
		}
		
	}

	@Override
	public final XmlElementHandler createChild (String elName) { 	
		// A repeated child name replaces the earlier handler in its field rather than adding to
		// it.
		if ("xfrm".equals(elName)) {
			xfrm = new GroupTransform2D();
			return xfrm;
		}
		else if ("noFill".equals(elName)) {
			noFill = new NoFill();
			return noFill;
		}
		else if ("solidFill".equals(elName)) {
			solidFill = new SolidFill();
			return solidFill;
		}
		else if ("gradFill".equals(elName)) {
			gradFill = new GradientFill();
			return gradFill;
		}
		else if ("blipFill".equals(elName)) {
			blipFill = new BlipFillProperties();
			return blipFill;
		}
		else if ("pattFill".equals(elName)) {
			pattFill = new PatternFillProperties();
			return pattFill;
		}
		else if ("grpFill".equals(elName)) {
			grpFill = new GroupFillProperties();
			return grpFill;
		}
		else if ("effectLst".equals(elName)) {
			effectList = new EffectList();
			return effectList;
		}
		else if ("effectDag".equals(elName)) {
			effectDag = new EffectContainer();
			return effectDag;
		}
		else if ("scene3d".equals(elName)) {
			scene3d = new Scene3D();
			return scene3d;
		}
		else if ("extLst".equals(elName)) {
			extensionList = new ExtensionList();
			return extensionList;
		}
		else 
			throw new RuntimeException("Element \'CT_GroupShapeProperties\'" + " sholdn't have child element \'"+elName+ "\'!");
	}
}
