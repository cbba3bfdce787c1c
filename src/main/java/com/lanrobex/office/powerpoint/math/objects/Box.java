/*
 * Models a box around one operand whose options come from the operator's properties; four boolean
 * getters default to BooleanProperty.FALSE when their key is absent, while Break has no default.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class Box extends MathElem {

	/**
	 * Every property getter dereferences this, so it must be set before they are called.
	 */
	private MathOperator optr;
	private MathOperand arg;

	public Box() {
	};

	public Box(MathOperator optr, MathOperand arg) {
		this.optr = optr;
		this.arg = arg;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	public BooleanProperty OptrEmulator() {
		Property prop = getProperty(this.optr.getOptrs(), "opEmu");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty NoBreak() {
		Property prop = getProperty(this.optr.getOptrs(), "noBreak");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty Differential() {
		Property prop = getProperty(this.optr.getOptrs(), "diff");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty Alignment() {
		Property prop = getProperty(this.optr.getOptrs(), "aln");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	/**
	 * Unlike the boolean getters, this supplies no fallback and casts the lookup result directly,
	 * so when the lookup returns null for a missing "brk" key, this returns null and callers must
	 * check for it.
	 */
	public IntProperty Break() {
		return (IntProperty) getProperty(this.optr.getOptrs(), "brk");
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

}
