/*
 * An embedded-font resource named after the typeface taken from the given font properties. It
 * holds one optional byte array for each style: regular, bold, italic and bold italic. Each has
 * method reports whether its array is non-null, and each getter returns the held array as is, or
 * null.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.StringProperty;

import com.google.common.base.Preconditions;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class EmbedFontResource extends InternalResource {

	private FontProperties fontProps;
	
	private byte[] regularFontData;
	private byte[] boldFontData;
	private byte[] italicFontData;
	private byte[] boldItalicFontData;

	public EmbedFontResource(PPTContext context, @Nonnull FontProperties fontProps) {
		// The name is the TypefaceTypeface property cast to StringProperty. A property of another
		// type throws ClassCastException, and a null value fails checkNotNull with
		// NullPointerException, all before fontProps is stored.
		super(context, Preconditions.checkNotNull(((StringProperty)fontProps.getProperty(FontProperties.TypefaceTypeface)).getValue()));
		this.fontProps = fontProps;
	}

	/**
	 * Returns the same string that was passed to the superclass as the resource name.
	 */
	public String getTypefaceName() {
		return super.getResourceName();
	}
	
	public boolean hasRegularFontData() {
		if (regularFontData != null)
			return true;
		else
			return false;
	}

	/**
	 * May be null; test hasRegularFontData or null-check before use.
	 */
	@CheckForNull
	public byte[] getRegularFontData() {
		return regularFontData;
	}

	public void setRegularFontData(byte[] regularFontData) {
	}

	public boolean hasBoldFontData() {
		if (boldFontData != null)
			return true;
		else
			return false;
	}

	@CheckForNull
	public byte[] getBoldFontData() {
		return boldFontData;
	}

	public void setBoldFontData(byte[] boldFontData) {
	}

	public boolean hasItalicFontData() {
		if (italicFontData != null)
			return true;
		else
			return false;
	}

	@CheckForNull
	public byte[] getItalicFontData() {
		return italicFontData;
	}

	public void setItalicFontData(byte[] italicFontData) {
	}

	public boolean hasBoldItalicFontData() {
		if (boldItalicFontData != null)
			return true;
		else
			return false;
	}

	@CheckForNull
	public byte[] getBoldItalicFontData() {
		return boldItalicFontData;
	}

	public void setBoldItalicFontData(byte[] boldItalicFontData) {
	}

}
