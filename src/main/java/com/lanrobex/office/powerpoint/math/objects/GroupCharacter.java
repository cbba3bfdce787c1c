/*
 * Models a group character over one operand, where the operator's properties give the character,
 * its position and its vertical justification. Character falls back to a fixed default, while
 * Position and VerticalJc return null when their keys are absent, so callers must supply their own
 * defaults for those two.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.math.objects.ext.TopBot;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringProperty;

public class GroupCharacter extends MathElem {

	private MathOperator optr;
	private MathOperand arg;

	public GroupCharacter() {
	};

	public GroupCharacter(MathOperator optr, MathOperand arg) {
		this.optr = optr;
		this.arg = arg;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	/**
	 * Defaults to the bottom curly bracket when "chr" is absent.
	 */
	public StringProperty Character() {
		Property prop = getProperty(this.optr.getOptrs(), "chr");
		return ((prop != null) ? (StringProperty) prop : StringProperty.create("\u23DF"));
	}

	/**
	 * Returns null explicitly rather than a default; for example, an operator with only "chr" set
	 * yields a character from Character but null from both Position and VerticalJc.
	 */
	public EnumProperty<TopBot> Position() {
		Property prop = getProperty(this.optr.getOptrs(), "pos");
		return ((prop != null) ? (EnumProperty) prop : null);
	}

	public EnumProperty<TopBot> VerticalJc() {
		Property prop = getProperty(this.optr.getOptrs(), "vertJc");
		return ((prop != null) ? (EnumProperty) prop : null);
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

}
