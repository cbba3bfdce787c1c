/*
 * A notes-page sheet that stores its notes master's key and resolves the master through the
 * context each time it is needed. Theme, color scheme and all three placeholder styles are
 * delegated to that master. The note itself keeps its shape tree, background and two display
 * flags.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.util.Key;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Note extends Sheet {

	/**
	 * The note master.
	 */
	private Key noteMaster;

	private boolean showMasterShapes;

	private boolean showMasterPlaceholderAnimations;

	public Note(@Nonnull PPTContext context, @Nonnull RootShape shapeTree, @Nonnull Key noteMaster) {
		this(null, context, shapeTree, noteMaster);
	}

	public Note(@Nullable String name, @Nonnull PPTContext context, @Nonnull RootShape shapeTree, @Nonnull Key noteMaster) {
		super(name, context, shapeTree);
		this.noteMaster = noteMaster;
	}

	@Override
	@Nonnull
	protected ColorScheme.ColorSchemeReference getColorSchemeReference() {
		// The master is fetched from the context each time this reference's getColorScheme runs,
		// not when the reference is created.
		return new ColorScheme.ColorSchemeReference() {
			@Override
			public ColorScheme getColorScheme() {
				return getNoteMaster().getColorScheme();
			}
		};
	}

	public boolean isShowMasterShapes() {
		return showMasterShapes;
	}

	public void setShowMasterShapes(boolean showMasterShapes) {
		this.showMasterShapes = showMasterShapes;
	}

	public boolean isShowMasterPlaceholderAnimations() {
		return showMasterPlaceholderAnimations;
	}

	public void setShowMasterPlaceholderAnimations(
			boolean showMasterPlaceholderAnimations) {
		this.showMasterPlaceholderAnimations = showMasterPlaceholderAnimations;
	}

	@Override
	@Nonnull
	public Theme getTheme() {
		return getNoteMaster().getTheme();
	}

	/**
	 * Looked up in the context by the stored key on each call rather than cached; the result may
	 * be null.
	 */
	@CheckForNull
	public NoteMaster getNoteMaster() {
		return getContext().getNoteMaster(noteMaster);
	}

	@Nonnull
	public Key getNoteMasterKey() {
		return noteMaster;
	}

	@Override
	public ListProperties getTitlePlaceHolderStyle() {
		// Notes use the master's styles directly, and NoteMaster returns its one notes style for
		// all three kinds.
		return getNoteMaster().getTitlePlaceHolderStyle();
	}

	@Override
	public ListProperties getBodyPlaceHolderStyle() {
		return getNoteMaster().getBodyPlaceHolderStyle();
	}

	@Override
	public ListProperties getOtherPlaceHolderStyle() {
		return getNoteMaster().getOtherPlaceHolderStyle();
	}

}
