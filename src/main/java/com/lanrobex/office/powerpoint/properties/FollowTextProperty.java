package com.lanrobex.office.powerpoint.properties;

/**
 * Marks the properties a text run may take from its text (fill, line, font, width) instead of
 * having its own.
 */
public interface FollowTextProperty {

	/**
	 * True for the marker value that stands for "as the text".
	 */
	boolean isFollowText();
}
