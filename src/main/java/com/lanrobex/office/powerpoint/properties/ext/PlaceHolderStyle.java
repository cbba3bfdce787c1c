package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Placeholder kinds and sizes.
 */
public final class PlaceHolderStyle {

	private PlaceHolderStyle() {
	}

	/**
	 * Kind of a placeholder.
	 */
	public enum Type {
		None,
		Title,
		Body,
		CenteredTitle,
		Subtitle,
		DateTime,
		SlideNumber,
		Footer,
		Header,
		Object,
		Chart,
		Table,
		ClipArt,
		Diagram,
		Media,
		SlideImage,
		Picture
	}

	/**
	 * Size of a placeholder, as a share of the slide.
	 */
	public enum Size {
		Full,
		Half,
		Quarter
	}
}
