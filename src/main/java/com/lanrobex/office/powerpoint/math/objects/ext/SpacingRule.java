/*
 * Defines five int codes for spacing rules, numbered consecutively from 0 to 4.
 */
package com.lanrobex.office.powerpoint.math.objects.ext;

public interface SpacingRule {
	public static final int SingleSpacing = 0;

	public static final int OnePointFiveSpacing = 1;

	public static final int TwoSpacing = 2;

	public static final int Exactly = 3;

	public static final int Multiple = 4;
}
