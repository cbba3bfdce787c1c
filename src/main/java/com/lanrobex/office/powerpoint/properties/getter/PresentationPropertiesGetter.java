/*
 * Answers presentation-wide queries, such as slide and notes sizes, font embedding, zoom, kinsoku
 * rules and the default text style, from the wrapped properties. Every getter but the default text
 * style goes through one private lookup that tries the wrapped object first and the shared
 * defaults second, so that fallback rule lives in one place. No state beyond the wrapped object is
 * kept, and the getters can be called in any order.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LanguageID;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.PresentationProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.SlideSizeEnum;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

/**
 * Read-only view over a presentation's properties, with unset keys filled in from
 * PresentationProperties.DEFAULT.
 */
public class PresentationPropertiesGetter {

	/**
	 * Set once by the constructor and read on every call; nothing is cached, so each getter looks
	 * its key up afresh.
	 */
	private PresentationProperties props;

	public PresentationPropertiesGetter(PresentationProperties props) {
		this.props = props;
	}

	/**
	 * Any key not set on props falls back to PresentationProperties.DEFAULT, so the getters
	 * dereference the result without a null check. A key missing from both still throws
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Property> T getPropertyByName(int name) {
		// The cast is unchecked and T is erased, so a property of the wrong class passes through
		// here and fails with ClassCastException at the calling getter's assignment.
		T p = (T) props.getProperty(name);
		// Only a null from props triggers the fallback; a present entry is returned as is and the
		// default is not consulted.
		if (p == null) {
			p = (T) PresentationProperties.DEFAULT.getProperty(name);
		}
		return p;
	}

	@Nonnull
	public int getFirstSlideNumber() {
		// No range check is applied; the stored number is returned as is, whether it came from
		// props or from the defaults.
		IntProperty property = getPropertyByName(PresentationProperties.FirstSlideNumber);
		return property.getValue();
	}

	@Nonnull
	public int getSlideWidth() {
		WidthProperty property = getPropertyByName(PresentationProperties.SlideWidth);
		// Slide width, slide height and notes width accept only width type 2 and throw
		// IllegalStateException otherwise. Notes height is read without a type check.
		Preconditions.checkState(property.getType() == WidthProperty.EMUS);
		return property.getValue();
	}

	@Nonnull
	public int getSlideHeight() {
		WidthProperty property = getPropertyByName(PresentationProperties.SlideHeight);
		Preconditions.checkState(property.getType() == WidthProperty.EMUS);
		return property.getValue();
	}

	@Nonnull
	public SlideSizeEnum getSlideSizeType() {
		// The enum type argument of the EnumProperty is not checked at runtime, so a mismatched
		// enum fails at the caller.
		EnumProperty<SlideSizeEnum> property = getPropertyByName(PresentationProperties.SlideSizeType);
		return property.getValue();
	}

	@Nonnull
	public int getNoteWidth() {
		WidthProperty property = getPropertyByName(PresentationProperties.NoteWidth);
		Preconditions.checkState(property.getType() == WidthProperty.EMUS);
		return property.getValue();
	}

	@Nonnull
	public int getNoteHeight() {
		WidthProperty property = getPropertyByName(PresentationProperties.NoteHeight);
		return property.getValue();
	}

	@Nonnull
	public boolean isEmbedTrueTypeFont() {
		BooleanProperty property = getPropertyByName(PresentationProperties.EmbedTrueTypeFont);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isEmbedSubsetFont() {
		BooleanProperty property = getPropertyByName(PresentationProperties.EmbedSubsetFont);
		return property.getBooleanValue();
	}

	@Nonnull
	public int getServerZoom() {
		// The result comes from getPercentageRepresentValue rather than a raw stored number, so
		// its scale is whatever PercentageProperty reports.
		PercentageProperty property = getPropertyByName(PresentationProperties.ServerZoom);
		return property.getPercentageRepresentValue();
	}

	@Nonnull
	public boolean isRightToLeft() {
		BooleanProperty property = getPropertyByName(PresentationProperties.RightToLeft);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isShowComments() {
		BooleanProperty property = getPropertyByName(PresentationProperties.ShowComments);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isShowHeaderFooterOnTitleSlide() {
		BooleanProperty property = getPropertyByName(PresentationProperties.ShowHeaderFooterOnTitleSlide);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isCompatMode() {
		BooleanProperty property = getPropertyByName(PresentationProperties.CompatMode);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isStrictFirstAndLastChars() {
		BooleanProperty property = getPropertyByName(PresentationProperties.StrictFirstAndLastChars);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isRemovePersonalInfoOnSave() {
		BooleanProperty property = getPropertyByName(PresentationProperties.RemovePersonalInfoOnSave);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isAutoCompressPictures() {
		BooleanProperty property = getPropertyByName(PresentationProperties.AutoCompressPictures);
		return property.getBooleanValue();
	}

	@Nonnull
	public int getBookmarkIdSeed() {
		// Only reads the seed; nothing here advances it or writes a new value back.
		IntProperty property = getPropertyByName(PresentationProperties.BookmarkIdSeed);
		return property.getValue();
	}
	
	public String getKinsokuLang() {
		// The kinsoku language and character lists also go through the default fallback. The
		// language is read as a LanguageID, not a StringProperty.
		LanguageID property = getPropertyByName(PresentationProperties.KinsokuLang);
		// The language comes back as the string from getLanguageID, not as the LanguageID object.
		return property.getLanguageID();
	}
	
	public String getKinsokuInvalidStartChars() {
		// The string is returned unchanged, with no splitting into characters; the end-chars
		// getter below works the same way.
		StringProperty property = getPropertyByName(PresentationProperties.KinsokuInvalidStartChars);
		return property.getValue();
	}
	
	public String getKinsokuInvalidEndChars() {
		StringProperty property = getPropertyByName(PresentationProperties.KinsokuInvalidEndChars);
		return property.getValue();
	}
	
	@Nonnull
	public ListProperties getDefaultTextStyle() {
		// Bypasses getPropertyByName. When key 2229 is absent, ListProperties.DEFAULT is returned
		// rather than a lookup in PresentationProperties.DEFAULT.
		@SuppressWarnings("unchecked")
		ContainerProperty<ListProperties> p = (ContainerProperty<ListProperties>) props.getProperty(PresentationProperties.DefaultTextStyle);
		// A present container is unwrapped and whatever it holds is passed on, even null; the
		// ListProperties.DEFAULT fallback applies only when the key itself is missing.
		if(p != null) {
			return p.getProperties();
		} else {
			return ListProperties.DEFAULT;
		}
	}
	
}
