package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A slide master is a slide that controls the appearance and content of a class
 * of child {@link SlideLayout} objects in a presentation. The properties
 * of the slide master control the default attributes of all child objects.
 */
public class SlideMaster extends HeritableObject {

	/**
	 * Determines if this slide master is preserved when this presentation is
	 * opened or saved.
	 */
	private boolean preserve;

	/**
	 * Contains the collection of {@link ListProperties} objects that specify the
	 * default text properties for the title placeholder.
	 */
	private ListProperties titleStyle;

	/**
	 * Contains the collection of {@link ListProperties} objects that specify the
	 * default text properties for a body placeholder.
	 */
	private ListProperties bodyStyle;

	/**
	 * Contains the collection of {@link ListProperties} objects that specify the
	 * default text properties for any other placeholders. Other placeholders
	 * include all those that aren't title or body placeholders.
	 */
	private ListProperties otherStyle;

	private Theme theme;

    /**
     * Key scope used to number this master's layouts.
     */
    private KeyFactory.Scope layoutScope;

	public SlideMaster(@Nonnull PPTContext context, Theme theme, @Nonnull RootShape shapeTree) {
		this(null, context, theme, shapeTree);
	}

	public SlideMaster(@Nullable String name, @Nonnull PPTContext context, Theme theme,
                       @Nonnull RootShape shapeTree) {
		super(name, context, shapeTree);
		init(theme);
	}

	private void init(Theme theme) {

		this.theme = theme;
		// The three style lists start empty, so the getters return null only if a setter was given
		// null.
		this.titleStyle = new ListProperties();
		this.bodyStyle = new ListProperties();
		this.otherStyle = new ListProperties();

        // Each master gets its own key scope for its layouts
        UUID uuid = UUID.randomUUID();
		// A random UUID makes the scope unique to this master instance. Two masters therefore
		// never share a layout scope.
		this.layoutScope = KeyFactory.Scope.get(SlideMaster.class, uuid.toString());

        // Registers a new generator for this scope, so each master numbers its layout keys
        // separately from other masters.
        this.getContext().getIDFactory().setKeyGenerator(layoutScope , new KeyFactory.KeyGenerator(1L));
	}


	/**
	 * A master uses its theme directly as its color scheme source, while layouts go through their
	 * master.
	 */
	@Nonnull
    @Override
    protected ColorScheme.ColorSchemeReference getColorSchemeReference() {
        return theme;
    }

    @Override
    public Theme getTheme() {
		return theme;
	}

	public KeyFactory.Scope getLayoutScope() {
		return layoutScope;
	}

	/**
	 * Determines if this slide master is preserved when this presentation is
	 * opened or saved.
	 *
	 * @return A boolean value.
	 */
	public boolean isPreserve() {
		return preserve;
	}

	/**
	 * Sets the preserve flag.
	 *
	 * @param preserve
	 *            boolean value to set
	 */
	public void setPreserve(boolean preserve) {
		this.preserve = preserve;
	}

	/**
	 * The style setters replace the whole list; they do not merge into the current one.
	 */
	public void setTitleStyle(ListProperties titleStyle) {
		this.titleStyle = titleStyle;
	}

	public void setBodyStyle(ListProperties bodyStyle) {
		this.bodyStyle = bodyStyle;
	}

	public void setOtherStyle(ListProperties otherStyle) {
		this.otherStyle = otherStyle;
	}

	@Override
	public ListProperties getTitlePlaceHolderStyle() {
		return this.titleStyle;
	}

	@Override
	public ListProperties getBodyPlaceHolderStyle() {
		return this.bodyStyle;
	}

	@Override
	public ListProperties getOtherPlaceHolderStyle() {
		return this.otherStyle;
	}
}
