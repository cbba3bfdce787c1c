/*
 * A handout master sheet that takes its header, footer, slide-number and date-time flags from
 * HeritableObject. It has no theme or placeholder styles of its own: those getters return null,
 * and the color-scheme reference throws.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class HandoutMaster extends HeritableObject {

	public HandoutMaster(@Nonnull PPTContext context,
			@Nonnull RootShape shapeTree) {
		this(null, context, shapeTree);
	}

	public HandoutMaster(@Nullable String name, @Nonnull PPTContext context,
			@Nonnull RootShape shapeTree) {
		super(name, context, shapeTree);
	}

	/**
	 * Throws UnsupportedOperationException, so the first getColorScheme or
	 * getColorSchemeOverrideMap call on a handout master, which builds the override from this
	 * reference, throws.
	 */
	@Override
	@Nonnull
	protected ColorScheme.ColorSchemeReference getColorSchemeReference() {
		throw new UnsupportedOperationException();
	}

	@Override
	@Nonnull
	public Theme getTheme() {
		return null;
	}


	@Override
	public ListProperties getTitlePlaceHolderStyle() {
		return null;
	}

	@Override
	public ListProperties getBodyPlaceHolderStyle() {
		return null;
	}

	@Override
	public ListProperties getOtherPlaceHolderStyle() {
		return null;
	}

}
