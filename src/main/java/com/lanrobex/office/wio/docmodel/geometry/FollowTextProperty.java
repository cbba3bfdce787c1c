package com.lanrobex.office.wio.docmodel.geometry;

/**
 * A shape property that can follow the text it belongs to.
 */
public interface FollowTextProperty {
	boolean isFollowText();
}
