/*
 * Models a delimiter object: an operator whose properties set the begin, separator and end
 * characters, the grow flag and the shape, plus an ordered list of operand arguments. Each
 * property getter looks up its key in the operator's properties and substitutes a default when the
 * key is absent. Arguments can be replaced as a whole or appended one at a time.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.math.objects.ext.ShapeDelimiters;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringProperty;

import java.util.ArrayList;
import java.util.List;

public class Delimiter extends MathElem {

	private MathOperator optr;
	/**
	 * Starts as an empty list so that addArg works after the no-argument constructor. The
	 * two-argument constructor and setArgs store the given list itself, so later addArg calls
	 * change the caller's list, and a null list makes addArg throw NullPointerException.
	 */
	private List<MathOperand> args = new ArrayList<MathOperand>();

	public Delimiter() {
	};

	public Delimiter(MathOperator optr, List<MathOperand> args) {
		this.optr = optr;
		this.args = args;
	}

	public MathOperator getOptr() {
		return this.optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	/**
	 * The default value is "(".
	 */
	public StringProperty BeginCharacter() {
		Property prop = getProperty(this.optr.getOptrs(), "begChr");
		return ((prop != null) ? (StringProperty) prop : StringProperty.create("("));
	}

	/**
	 * The default value is "|".
	 */
	public StringProperty SeparatorCharacter() {
		Property prop = getProperty(this.optr.getOptrs(), "sepChr");
		return ((prop != null) ? (StringProperty) prop : StringProperty.create("|"));
	}

	/**
	 * The default value is ")".
	 */
	public StringProperty EndCharacter() {
		Property prop = getProperty(this.optr.getOptrs(), "endChr");
		return ((prop != null) ? (StringProperty) prop : StringProperty.create(")"));
	}

	/**
	 * A missing "grow" key reads as BooleanProperty.FALSE.
	 */
	public BooleanProperty NaryGrow() {
		Property prop = getProperty(this.optr.getOptrs(), "grow");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	/**
	 * The default value is "centered".
	 */
	public EnumProperty ShapeDelimiters() {
		Property prop = getProperty(this.optr.getOptrs(), "shp");
		return ((prop != null) ? (EnumProperty) prop : EnumProperty.create(ShapeDelimiters.centered));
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
