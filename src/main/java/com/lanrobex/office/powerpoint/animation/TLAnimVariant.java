/*
 * Holds one animation value whose type is chosen by the child element name: boolVal, intVal,
 * fltVal, strVal or clrVal, each stored in its own typed field. Fields for types that did not
 * appear stay null, so the non-null field shows which kind was read. If several value children
 * appear, each sets its own field.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.Color2;

import org.xml.sax.Attributes;

public final class TLAnimVariant extends ElementHandler {

	public TLAnimVariantFloatVal floatValue;
	public Color2 colorValue;
	public TLAnimVariantBooleanVal boolValue;
	public TLAnimVariantStringVal stringValue;
	public TLAnimVariantIntVal intValue;

	@Override
	public final void readAttributes(Attributes attrs) {
		
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("boolVal".equals(localName)) {
			this.boolValue = new TLAnimVariantBooleanVal();
			ret = this.boolValue;
		} else if ("intVal".equals(localName)) {
			this.intValue = new TLAnimVariantIntVal();
			ret = this.intValue;
		} else if ("fltVal".equals(localName)) {
			this.floatValue = new TLAnimVariantFloatVal();
			ret = this.floatValue;
		} else if ("strVal".equals(localName)) {
			this.stringValue = new TLAnimVariantStringVal();
			ret = this.stringValue;
		} else if ("clrVal".equals(localName)) {
			// Color values use the drawing-model Color2 handler, the same type that
			// TLAnimateColorBehavior uses for its from and to colors.
			this.colorValue = new Color2();
			ret = this.colorValue;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLAnimVariant' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
