/*
 * A notes master sheet that owns a theme and a single notes list style, which it serves for title,
 * body and other placeholders alike. During construction it registers a key scope, named by a
 * random UUID, with the context's ID factory, along with a generator starting at 1.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NoteMaster extends HeritableObject {

	private ListProperties notesStyle;
	
	private Theme theme;

	private KeyFactory.Scope noteScope;
	
	public NoteMaster(@Nonnull PPTContext context, Theme theme, @Nonnull RootShape shapeTree) {
		this(null, context, theme, shapeTree);
	}

	public NoteMaster(@Nullable String name, @Nonnull PPTContext context,Theme theme, @Nonnull RootShape shapeTree){
		super(name, context, shapeTree);
		init(theme);
	}

	private void init(Theme theme) {
		// Starts with an empty style, which setNotesStyle can replace.
		notesStyle = new ListProperties();
		this.theme = theme;
		
		// A new random UUID per instance gives every notes master a different scope name, so two
		// masters never register under the same scope.
		UUID uuid = UUID.randomUUID();
		noteScope = KeyFactory.Scope.get(NoteMaster.class, uuid.toString());
		getContext().getIDFactory().setKeyGenerator(noteScope, new KeyFactory.KeyGenerator(1L));
	}
	
	public void setNotesStyle(ListProperties notesStyle) {
		this.notesStyle = notesStyle;
	}

	/**
	 * The theme itself is the reference handed to Sheet's ColorSchemeOverride.
	 */
	@Override
	@Nonnull
	protected ColorScheme.ColorSchemeReference getColorSchemeReference() {
		return theme;
	}

	@Override
	@Nonnull
	public Theme getTheme() {
		return theme;
	}

	/**
	 * @return the noteScope
	 */
	public KeyFactory.Scope getNoteScope() {
		return noteScope;
	}

	@Override
	public ListProperties getTitlePlaceHolderStyle() {
		// All three style getters return the same object, so a change made through one is seen by
		// the others.
		return this.notesStyle;
	}

	@Override
	public ListProperties getBodyPlaceHolderStyle() {
		return this.notesStyle;
	}

	@Override
	public ListProperties getOtherPlaceHolderStyle() {
		return this.notesStyle;
	}

	
}
