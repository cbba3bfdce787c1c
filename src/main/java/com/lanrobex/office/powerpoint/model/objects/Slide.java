/*
 * A slide sheet that stores its layout's key and, optionally, its note's key, and resolves both
 * through the context on each call. Theme and color scheme come from the layout, and placeholder
 * styles from the layout's parent. As a Connection it reports itself as source and the layout as
 * parent. getNoteTextShape scans the note's shape tree for its body text placeholder.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.connection.Connection;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import com.lanrobex.office.powerpoint.properties.getter.PlaceHolderPropertiesGetter;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.Iterator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Slide extends Sheet implements Connection<Slide, SlideLayout> {

	/**
	 * The layout.
	 */
	@Nonnull
	private Key layout;

	/**
	 * The note.
	 */
	@Nullable
	private Key note;
	
	private boolean showMasterShapes;

	private boolean showMasterPlaceholderAnimations;

	private boolean showSlide;
	
	public Slide(@Nullable String name, @Nonnull PPTContext context, @Nonnull RootShape shapeTree, @Nonnull Key layout, @Nullable Key note) {
		super(name, context, shapeTree);
		this.layout = layout;
		this.note = note;
	}
	
	public Slide(@Nonnull PPTContext context, @Nonnull RootShape shapeTree, @Nonnull Key layout, @Nullable Key note) {
		this(null, context, shapeTree, layout, note);
	}

	@Override
	@Nonnull
	protected ColorScheme.ColorSchemeReference getColorSchemeReference() {
		// The layout is fetched each time this reference's getColorScheme runs, so the slide's
		// override reads through whatever layout is stored under the key at that moment.
		return new ColorScheme.ColorSchemeReference() {
			@Override
			public ColorScheme getColorScheme() {
				return getParent().getColorScheme();
			}
		};
	}

	@Override
	@Nonnull
	public Theme getTheme() {
		return getParent().getTheme();
	}

	@Override
	public Slide getSource() {
		return this;
	}

	@Override
	public SlideLayout getParent() {
		// Resolved from the context by key on every call, not cached.
		return getContext().getSlideLayout(layout);
	}

	@Nullable
	public Note getNote() {
		// A slide with no note key returns null without consulting the context.
		if (note != null) {
			return getContext().getNote(note);
		} else {
			return null;
		}
	}

	@Nullable
	public TextShape getNoteTextShape() {
		// Returns the first shape from the note's shape tree iterator that is a TextShape
		// placeholder of type Body. It returns null when there is no note or no such shape.
		Note note = getNote();
		if (note != null) {
			Iterator<Shape> shapes = getNote().listShapeTree();
			while (shapes.hasNext()) {
				Shape shape = shapes.next();
				// The placeholder check comes before getPlaceHolderInfo, so placeholder info is
				// only read for text shapes that are placeholders.
				if (TextShape.class.isInstance(shape) && shape.isPlaceHolder()) {
					PlaceHolderPropertiesGetter placeHolder = shape.getPlaceHolderInfo();
					if (placeHolder.getType() == PlaceHolderStyle.Type.Body) {
						return (TextShape) shape;
					}
				}
			}
			return null;
		} else {
			return null;
		}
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

	public void setShowMasterPlaceholderAnimations(boolean showMasterPlaceholderAnimations) {
		this.showMasterPlaceholderAnimations = showMasterPlaceholderAnimations;
	}

	public boolean isShowSlide() {
		return showSlide;
	}

	public void setShowSlide(boolean showSlide) {
		this.showSlide = showSlide;
	}

	@Override
	public ListProperties getTitlePlaceHolderStyle() {
		// Goes from slide to layout to the layout's parent, so the layout's own styles are not
		// consulted.
		return getParent().getParent().getTitlePlaceHolderStyle();
	}

	@Override
	public ListProperties getBodyPlaceHolderStyle() {
		return getParent().getParent().getBodyPlaceHolderStyle();
	}

	@Override
	public ListProperties getOtherPlaceHolderStyle() {
		return getParent().getParent().getOtherPlaceHolderStyle();
	}

}
