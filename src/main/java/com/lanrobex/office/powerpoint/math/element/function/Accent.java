/*
 * Holds an accent function element: an optional accent character and a required base argument,
 * with the control properties passed on to the superclass constructor.
 */
package com.lanrobex.office.powerpoint.math.element.function;

import com.lanrobex.office.powerpoint.math.IControlProperties;
import com.lanrobex.office.powerpoint.math.IMathArgument;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Accent extends MathFunctionElement {

	private static final long serialVersionUID = 4881414301899258744L;

	/**
	 * Null means no accent character was given, and getCharacter returns it unchanged, so callers
	 * must handle null.
	 */
	@Nullable
	private Character character;
	private IMathArgument base;

	public Accent(@Nullable Character character, @Nonnull IMathArgument base,
			@Nullable IControlProperties controlProperties) {
		super(controlProperties);
		this.character = character;
		this.base = base;
	}

	@Nullable
	public Character getCharacter() {
		return character;
	}

	@Nonnull
	private IMathArgument getBase() {
		return base;
	}

}
