/*
 * Models an equation array: an operator carrying layout properties plus an ordered list of operand
 * arguments. The getters read keys from the operator's properties and supply defaults for base
 * alignment, the two distribution flags and the row spacing rule; RowSpacing has no default.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.math.objects.ext.VerticalAlignment;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LongProperty;
import com.lanrobex.office.powerpoint.properties.Property;

import java.util.ArrayList;
import java.util.List;

public class EquationArray extends MathElem {

	private MathOperator optr;
	/**
	 * Empty by default so that addArg works without setArgs; a list passed in is stored without
	 * copying, so appends go into the caller's list.
	 */
	private List<MathOperand> args = new ArrayList<MathOperand>();

	public EquationArray() {
	};

	public EquationArray(MathOperator optr, List<MathOperand> args) {
		this.optr = optr;
		this.args = args;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	/**
	 * The default value is "center".
	 */
	public EnumProperty BaseJc() {
		Property prop = getProperty(this.optr.getOptrs(), "baseJc");
		return ((prop != null) ? (EnumProperty) prop : EnumProperty.create(VerticalAlignment.center));
	}

	public BooleanProperty MaxDistribution() {
		Property prop = getProperty(this.optr.getOptrs(), "maxDist");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty ObjDistribution() {
		Property prop = getProperty(this.optr.getOptrs(), "objDist");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	/**
	 * A missing "rSpRule" key reads as 0; a present value of another property type throws
	 * ClassCastException on the cast.
	 */
	public IntProperty RowSpacingRule() {
		Property prop = getProperty(this.optr.getOptrs(), "rSpRule");
		return ((prop != null) ? (IntProperty) prop : IntProperty.create(0));
	}

	/**
	 * No default is supplied: when the lookup returns null for a missing "rSp" key, the result is
	 * null.
	 */
	public LongProperty RowSpacing() {
		return (LongProperty) getProperty(this.optr.getOptrs(), "rSp");
	}

	public List<MathOperand> getArgs() {
		return args;
	}

	public void setArgs(List<MathOperand> args) {
		this.args = args;
	}

	public void addArg(MathOperand arg) {
		this.args.add(arg);
	}
}
