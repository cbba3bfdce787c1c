/*
 * Wraps the operator and single argument of a phantom math element and answers its five boolean
 * display settings. Each setting accessor looks its key up in optr's property list through the
 * inherited getProperty and returns a fixed default when the key is absent, so optr must be set
 * before any accessor is called; the no-argument constructor leaves it null.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.Property;

public class Phantom extends MathElem {
	private MathOperator optr;
	private MathOperand arg;

	public Phantom() {
	}

	public Phantom(MathOperator optr, MathOperand arg) {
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
	 * Unlike the other four settings, show falls back to TRUE when it is absent; a stored property
	 * that is not a BooleanProperty makes the cast throw.
	 */
	public BooleanProperty Show() {
		Property prop = this.getProperty(optr.getOptrs(), "show");
		return prop != null ? (BooleanProperty) prop : BooleanProperty.TRUE;
	}

	public BooleanProperty ZeroWidth() {
		Property prop = this.getProperty(optr.getOptrs(), "zeroWid");
		return prop != null ? (BooleanProperty) prop : BooleanProperty.FALSE;
	}

	public BooleanProperty ZeroAscent() {
		Property prop = this.getProperty(optr.getOptrs(), "zeroAsc");
		return prop != null ? (BooleanProperty) prop : BooleanProperty.FALSE;
	}

	public BooleanProperty ZeroDescent() {
		Property prop = this.getProperty(optr.getOptrs(), "zeroDesc");
		return prop != null ? (BooleanProperty) prop : BooleanProperty.FALSE;
	}

	public BooleanProperty Transparent() {
		Property prop = this.getProperty(optr.getOptrs(), "transp");
		return prop != null ? (BooleanProperty) prop : BooleanProperty.FALSE;
	}

	public MathOperand getArg() {
		return arg;
	}

	public void setArg(MathOperand arg) {
		this.arg = arg;
	}
}
