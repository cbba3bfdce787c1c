/*
 * Models a bordered box around one operand, with its flags read from the operator's properties.
 * Each of the eight boolean getters looks up one key, such as "hideTop" or "strikeBLTR", and falls
 * back to the shared BooleanProperty.FALSE constant, so an absent key reads as false.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class BorderBox extends MathElem {

	/**
	 * Must be set before any flag getter runs: the no-argument constructor leaves it null, and
	 * every getter dereferences it.
	 */
	private MathOperator optr;
	private MathOperand arg;

	public BorderBox() {
	};

	public BorderBox(MathOperator optr, MathOperand arg) {
		this.optr = optr;
		this.arg = arg;
	}

	public MathOperator getOptr() {
		return optr;
	}

	/**
	 * Returns the stored property only when present; a non-null value under "hideTop" that is not
	 * a BooleanProperty throws ClassCastException.
	 */
	public BooleanProperty HideTopEdge() {
		Property prop = getProperty(this.optr.getOptrs(), "hideTop");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty HideBottomEdge() {
		Property prop = getProperty(this.optr.getOptrs(), "hideBot");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty HideLeftEdge() {
		Property prop = getProperty(this.optr.getOptrs(), "hideLeft");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty HideRightEdge() {
		Property prop = getProperty(this.optr.getOptrs(), "hideRight");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	/**
	 * The strike getters follow the same lookup-or-FALSE pattern as the edge getters; for example,
	 * an operator holding only "strikeH" reports that entry here and FALSE from the other three
	 * strike getters.
	 */
	public BooleanProperty StrikeHorz() {
		Property prop = getProperty(this.optr.getOptrs(), "strikeH");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty StrikeVert() {
		Property prop = getProperty(this.optr.getOptrs(), "strikeV");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty StrikeBLTR() {
		Property prop = getProperty(this.optr.getOptrs(), "strikeBLTR");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public BooleanProperty StrikeTLBR() {
		Property prop = getProperty(this.optr.getOptrs(), "strikeTLBR");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}

}
