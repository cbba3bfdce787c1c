package com.lanrobex.office;

import android.graphics.Typeface;

/**
 * Gives typefaces by name, and the fonts built into the library.
 */
public interface InternalTypefaceProvider {

	/**
	 * The fonts built into the library: the typeface name and the resource that holds the font.
	 */
	enum InternalTypeface {
		OliveFontCollection("OliveFontCollection", "OliveFontCollection.ttf");

		private final String typefaceName;
		private final String resourceName;

		InternalTypeface(String typefaceName, String resourceName) {
			this.typefaceName = typefaceName;
			this.resourceName = resourceName;
		}

		public String getTypefaceName() {
			return typefaceName;
		}

		public String getResourceName() {
			return resourceName;
		}
	}

	Typeface getTypeface(String typeface);

	Typeface getInternalTypeface(InternalTypeface typeface);

	void loadAllBuildInTypeface();

	void loadBuildInTypeface(InternalTypeface typeface);
}
