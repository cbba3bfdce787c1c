/*
 * Holds the operator, base argument, subscript and superscript of a combined sub-superscript
 * element. The one setting it reads, alnScr, comes from the operator's property list and defaults
 * to FALSE, while the three operands are plain fields that stay null until they are set.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class SubSuperscript extends MathElem {
	private MathOperator optr;
	private MathOperand arg;
	private MathOperand sub;
	private MathOperand sup;

	public SubSuperscript() {
	}

	public SubSuperscript(MathOperator optr, MathOperand arg, MathOperand sub, MathOperand sup) {
		this.optr = optr;
		this.arg = arg;
		this.sub = sub;
		this.sup = sup;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	// alnScr (Align Scripts)
	public BooleanProperty AlignScripts() {
		// Needs optr to be set first: the no-argument constructor leaves it null, so calling this
		// before setOptr throws.
		Property prop = this.getProperty(optr.getOptrs(), "alnScr");
		return prop != null ? (BooleanProperty) prop : BooleanProperty.FALSE;
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

	public MathOperand getSub() {
		return sub;
	}

	public void setSub(MathOperand sub) {
		this.sub = sub;
	}

	public MathOperand getSup() {
		return sup;
	}

	public void setSup(MathOperand sup) {
		this.sup = sup;
	}
}
