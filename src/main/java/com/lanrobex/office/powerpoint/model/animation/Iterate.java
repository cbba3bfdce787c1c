/*
 * Plain holder for iteration direction, iterate type and interval; it declares no methods.
 */
package com.lanrobex.office.powerpoint.model.animation;

public class Iterate {
	private boolean backwards;
	private IterateType iterateType;
	private IIterateInterval iterateInterval;
}
