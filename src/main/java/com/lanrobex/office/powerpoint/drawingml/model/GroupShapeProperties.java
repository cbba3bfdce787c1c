/*
 * Parses group shape properties. It reads an optional bwMode attribute, then dispatches many child
 * names to typed handlers: a GroupTransform2D for xfrm, six fill kinds, two effect forms, scene3d
 * and extLst. Each handler is kept in its own field and returned for further parsing.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class GroupShapeProperties extends ElementHandler {

	/**
	 * Stays null when bwMode is absent. Otherwise it holds the raw attribute text.
	 */
	public String bwMode;

	public GroupTransform2D xfrm;

	public NoFill noFill;

	public SolidFill solidFill;

	public GradientFillProperties gradFill;

	public BlipFillProperties blipFill;

	public PatternFillProperties pattFill;

	public GroupFill grpFill;

	public EffectList effectLst;

	public EffectContainer effectDag;

	public Scene3D scene3d;

	public ExtensionList2 extLst;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		value = attributes.getValue("bwMode");
		if (value != null) {
			this.bwMode = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		if ("xfrm".equals(uri)) {
			this.xfrm = new GroupTransform2D();
			return this.xfrm;
		}
		// Each fill kind has its own field and nothing here limits how many are set. Readers
		// decide which fill applies if more than one appears.
		if ("noFill".equals(uri)) {
			this.noFill = new NoFill();
			return this.noFill;
		}
		if ("solidFill".equals(uri)) {
			this.solidFill = new SolidFill();
			return this.solidFill;
		}
		if ("gradFill".equals(uri)) {
			this.gradFill = new GradientFillProperties();
			return this.gradFill;
		}
		if ("blipFill".equals(uri)) {
			this.blipFill = new BlipFillProperties();
			return this.blipFill;
		}
		if ("pattFill".equals(uri)) {
			this.pattFill = new PatternFillProperties();
			return this.pattFill;
		}
		if ("grpFill".equals(uri)) {
			this.grpFill = new GroupFill();
			return this.grpFill;
		}
		// effectLst and effectDag go to different types and fields. Both can be set if both
		// children occur.
		if ("effectLst".equals(uri)) {
			this.effectLst = new EffectList();
			return this.effectLst;
		}
		if ("effectDag".equals(uri)) {
			this.effectDag = new EffectContainer();
			return this.effectDag;
		}
		if ("scene3d".equals(uri)) {
			this.scene3d = new Scene3D();
			return this.scene3d;
		}
		if ("extLst".equals(uri)) {
			this.extLst = new ExtensionList2();
			return this.extLst;
		}
		// Unrecognised children throw a RuntimeException naming CT_GroupShapeProperties.
		throw new RuntimeException(
				"Element 'CT_GroupShapeProperties' sholdn't have child element '"
						+ uri + "'!");
	}

}
