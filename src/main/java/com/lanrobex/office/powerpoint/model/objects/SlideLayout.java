package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.connection.Connection;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.util.Key;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A slide layout template. It includes the shapes and placeholders that are
 * displayed on the layout slide and takes its theme, color scheme and
 * placeholder styles from its parent {@link SlideMaster}.
 */
public class SlideLayout extends HeritableObject implements
		Connection<SlideLayout, SlideMaster> {

	/**
	 * Key of the parent master, not a reference to it; it is resolved through the context each
	 * time the parent is needed.
	 */
	private Key master;

	private boolean showMasterShapes;
	private boolean showMasterPlaceholderAnimations;

	private String matchingName;

	public static enum SlideLayoutType {
		None,
		Title,
		Text,
		TwoColumnText,
		Table,
		TextAndChar,
		CharAndText,
		Diagram,
		Chart,
		TextAndClipArt,
		ClipArtAndText,
		TitleOnly,
		Blank,
		TextAndObject,
		ObjectAndText,
		Object,
		TitleAndObject,
		TextAndMedia,
		MediaAndText,
		ObjectOverText,
		TextOverObject,
		TextAndTwoObjects,
		TwoObjectsAndText,
		TwoObjectsOverText,
		FourObjects,
		VerticalText,
		ClipArtAndVerticalText,
		VerticalTitleAndText,
		VerticalTitleAndTextOverChart,
		TwoObjects,
		ObjectAndTwoObject,
		TwoObjectsAndObject,
		Custom,
		SectionHeader,
		TwoTextAndTwoObjects,
		TitleAndObjectAndCaption,
		PictureAndCaption;
	}

	private SlideLayoutType type;

	private boolean preserve;

	private boolean userDrawn;

	/**
	 * Creates an unnamed layout.
	 */
	public SlideLayout(@Nonnull PPTContext context, @Nonnull RootShape shapeTree, Key master) {
		this(null, context, shapeTree, master);
	}

	public SlideLayout(@Nullable String name, @Nonnull PPTContext context,
                       @Nonnull RootShape shapeTree, Key master) {
		super(name, context, shapeTree);

		init(master);
	}

	private void init(Key master) {

		// The master key is set only here; no setter changes it later.
		this.master = master;

		// Set Defaults
		this.showMasterShapes = true;
		this.showMasterPlaceholderAnimations = true;
		// The matching name starts empty rather than null, so callers can compare it without a
		// null check.
		this.matchingName = "";
		// New layouts default to Custom, not None.
		this.type = SlideLayoutType.Custom;
		this.preserve = false;
		this.userDrawn = false;
	}

	/**
	 * The returned reference asks the parent master for its color scheme on each call, so it
	 * follows the master's current scheme rather than a copy made now.
	 */
	@Nonnull
    @Override
    protected ColorScheme.ColorSchemeReference getColorSchemeReference() {
        return new ColorScheme.ColorSchemeReference() {
            @Override
            public ColorScheme getColorScheme() {
                return SlideLayout.this.getParent().getColorScheme();
            }
        };
    }

    /**
     * Layouts have no theme of their own; the theme always comes from the master.
     */
    @Nonnull
    @Override
    public Theme getTheme() {
        return getParent().getTheme();
    }

	/**
	 * The layout is its own connection source.
	 */
	@Override
	public SlideLayout getSource() {
		return this;
	}

	/**
	 * Looked up through the context by key on every call; the result is not cached.
	 */
	@Override
	public SlideMaster getParent() {
		return getContext().getSlideMaster(this.master);
	}

	/**
	 * Determines whether the master shapes should be displayed
	 *
	 * @return A boolean value
	 */
	public boolean isShowMasterShapes() {
		return showMasterShapes;
	}

	/**
	 * Set the flag indicates whether master shape should be visible or not.
	 *
	 * @param showMasterShapes
	 */
	public void setShowMasterShapes(boolean showMasterShapes) {
		this.showMasterShapes = showMasterShapes;
	}

	/**
	 * Determines whether the master slide had any placeholder animations that
	 * needed to be applied to the slide when it was added to the presentation.
	 *
	 * @return A boolean value
	 */
	public boolean isShowMasterPlaceholderAnimations() {
		return showMasterPlaceholderAnimations;
	}

	/**
	 * Set the flag indicates whether master shape animation should be played or
	 * not.
	 *
	 * @param showMasterPlaceholderAnimations
	 */
	public void setShowMasterPlaceholderAnimations(
			boolean showMasterPlaceholderAnimations) {
		this.showMasterPlaceholderAnimations = showMasterPlaceholderAnimations;
	}

	/**
	 * Slide layout name to find a matching slide when this layout is added to a
	 * presentation. May be blank.
	 *
	 * @return
	 */
	public String getMatchingName() {
		return matchingName;
	}

	/**
	 * Sets the matching name of this layout.
	 *
	 * @param matchingName
	 *            string to set
	 */
	public void setMatchingName(String matchingName) {
		this.matchingName = matchingName;
	}

	/**
	 * Returns the {@link SlideLayoutType} for this {@link SlideLayout}.
	 *
	 * @return
	 */
	public SlideLayoutType getType() {
		return type;
	}

	public void setType(SlideLayoutType type) {
		this.type = type;
	}

	/**
	 * Determines if this slide layout is preserved when this presentation is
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
	 * True if this slide layout is added by the user.
	 *
	 * @return
	 */
	public boolean isUserDrawn() {
		return userDrawn;
	}

	public void setUserDrawn(boolean userDrawn) {
		this.userDrawn = userDrawn;
	}

	/**
	 * Placeholder styles are never stored on the layout; all three come straight from the master.
	 */
	@Override
	public ListProperties getTitlePlaceHolderStyle() {
		return this.getParent().getTitlePlaceHolderStyle();
	}

	@Override
	public ListProperties getBodyPlaceHolderStyle() {
		return this.getParent().getBodyPlaceHolderStyle();
	}

	@Override
	public ListProperties getOtherPlaceHolderStyle() {
		return this.getParent().getOtherPlaceHolderStyle();
	}
}
