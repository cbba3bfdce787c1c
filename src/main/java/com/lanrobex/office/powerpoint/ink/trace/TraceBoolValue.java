/*
 * Boolean trace sample; nagativeValue flips it in place, so calling it twice restores the original
 * value.
 */
package com.lanrobex.office.powerpoint.ink.trace;

public class TraceBoolValue extends TraceValue<Boolean> {
	private static final long serialVersionUID = 5252579371348646526L;
	
	private boolean value;
	
	public TraceBoolValue(boolean value) {
		this.value = value;
	}

	@Override
	public Boolean getValue() {
		return value;
	}

	@Override
	public void nagativeValue() {
		this.value = !this.value;
	}

}
