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
		T p = (T) props.getProperty(name);
		if (p == null) {
			p = (T) PresentationProperties.DEFAULT.getProperty(name);
		}
		return p;
	}

	@Nonnull
	public int getFirstSlideNumber() {
		IntProperty property = getPropertyByName(2201);
		return property.getValue();
	}

	@Nonnull
	public int getSlideWidth() {
		WidthProperty property = getPropertyByName(2202);
		// Slide width, slide height and notes width accept only width type 2 and throw
		// IllegalStateException otherwise. Notes height is read without a type check.
		Preconditions.checkState(property.getType() == 2);
		return property.getValue();
	}

	@Nonnull
	public int getSlideHeight() {
		WidthProperty property = getPropertyByName(2203);
		Preconditions.checkState(property.getType() == 2);
		return property.getValue();
	}

	@Nonnull
	public SlideSizeEnum getSlideSizeType() {
		EnumProperty<SlideSizeEnum> property = getPropertyByName(2204);
		return property.getValue();
	}

	@Nonnull
	public int getNoteWidth() {
		WidthProperty property = getPropertyByName(2205);
		Preconditions.checkState(property.getType() == 2);
		return property.getValue();
	}

	@Nonnull
	public int getNoteHeight() {
		WidthProperty property = getPropertyByName(2206);
		return property.getValue();
	}

	@Nonnull
	public boolean isEmbedTrueTypeFont() {
		BooleanProperty property = getPropertyByName(2207);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isEmbedSubsetFont() {
		BooleanProperty property = getPropertyByName(2208);
		return property.getBooleanValue();
	}

	@Nonnull
	public int getServerZoom() {
		PercentageProperty property = getPropertyByName(2209);
		return property.getPercentageRepresentValue();
	}

	@Nonnull
	public boolean isRightToLeft() {
		BooleanProperty property = getPropertyByName(2210);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isShowComments() {
		BooleanProperty property = getPropertyByName(2211);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isShowHeaderFooterOnTitleSlide() {
		BooleanProperty property = getPropertyByName(2212);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isCompatMode() {
		BooleanProperty property = getPropertyByName(2213);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isStrictFirstAndLastChars() {
		BooleanProperty property = getPropertyByName(2214);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isRemovePersonalInfoOnSave() {
		BooleanProperty property = getPropertyByName(2215);
		return property.getBooleanValue();
	}

	@Nonnull
	public boolean isAutoCompressPictures() {
		BooleanProperty property = getPropertyByName(2216);
		return property.getBooleanValue();
	}

	@Nonnull
	public int getBookmarkIdSeed() {
		IntProperty property = getPropertyByName(2217);
		return property.getValue();
	}
	
	public String getKinsokuLang() {
		// The kinsoku language and character lists also go through the default fallback. The
		// language is read as a LanguageID, not a StringProperty.
		LanguageID property = getPropertyByName(2218);
		return property.getLanguageID();
	}
	
	public String getKinsokuInvalidStartChars() {
		StringProperty property = getPropertyByName(2219);
		return property.getValue();
	}
	
	public String getKinsokuInvalidEndChars() {
		StringProperty property = getPropertyByName(2220);
		return property.getValue();
	}
	
	@Nonnull
	public ListProperties getDefaultTextStyle() {
		// Bypasses getPropertyByName. When key 2229 is absent, ListProperties.DEFAULT is returned
		// rather than a lookup in PresentationProperties.DEFAULT.
		@SuppressWarnings("unchecked")
		ContainerProperty<ListProperties> p = (ContainerProperty<ListProperties>) props.getProperty(2229);
		if(p != null) {
			return p.getProperties();
		} else {
			return ListProperties.DEFAULT;
		}
	}
	
}
