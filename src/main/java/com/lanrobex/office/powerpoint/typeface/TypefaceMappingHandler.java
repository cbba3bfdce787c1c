package com.lanrobex.office.powerpoint.typeface;

import javax.annotation.Nonnull;

/**
 * Maps text onto the characters a typeface draws it with.
 */
public interface TypefaceMappingHandler {

	@Nonnull
	String process(@Nonnull String input);
}
