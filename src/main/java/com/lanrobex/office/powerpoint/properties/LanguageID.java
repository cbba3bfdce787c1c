package com.lanrobex.office.powerpoint.properties;

/**
 * A language tag (such as "en-US"); DEFAULT is the empty tag, no language given.
 */
public class LanguageID implements Property {
	private static final long serialVersionUID = 1L;

	public static final LanguageID DEFAULT = new LanguageID("");

	private final String languageID;

	public LanguageID(String languageID) {
		this.languageID = languageID;
	}

	public String getLanguageID() {
		return languageID;
	}

	@Override
	public boolean equals(Property property) {
		return property instanceof LanguageID && languageID.equals(((LanguageID) property).languageID);
	}

	@Override
	public String toString() {
		return "Lang(" + languageID + ")";
	}
}
