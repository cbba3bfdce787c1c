/*
 * Represents a length either as a unit type plus an int value, or as an automatic width that
 * follows text. create hands back shared instances for the automatic case and for zero EMUs, and a
 * new object otherwise. equals compares type and value, so separate instances with the same pair
 * still match.
 */
package com.lanrobex.office.powerpoint.properties;

import com.google.common.base.Preconditions;

public class WidthProperty implements Property, FollowTextProperty {
	private static final long serialVersionUID = 1248034332284073006L;


	public static final int PROMILS = 1;
	public static final int EMUS = 2;
	public static final int POINT = 3;
	private static final int AUTO = 4;
	
	public final static WidthProperty AUTO_WIDTH = new WidthProperty(AUTO, 0);
	public final static WidthProperty DEFAULT_WIDTH = new WidthProperty(EMUS, 0);
	
	public static final WidthProperty ZERO_EMU = new WidthProperty(EMUS, 0);
	
	/**
	 * The value is ignored for AUTO, so create(4, 99) returns AUTO_WIDTH. create(EMUS, 0) returns
	 * DEFAULT_WIDTH, which is a different object from ZERO_EMU but equal to it.
	 */
	public static WidthProperty create(int type, int value){
		if (type == AUTO){
			return AUTO_WIDTH;
		}
		else if (type == EMUS && value == 0){
			return DEFAULT_WIDTH;
		}
		else {
			return new WidthProperty(type, value);
		}
	}
	
	private int type;
	private int value;
	
	private WidthProperty(int type,
                          int value) {
		super();
		this.type = type;
		this.value = value;
	}
	@Override
	public boolean equals(Property property) {
		if(property instanceof WidthProperty){
			WidthProperty w = (WidthProperty) property;
			if(this.type == w.type && this.value == w.value){
				return true;
			}
		}
		return false;
	}
	
	
	public final int getType() {
		// Guava's checkState throws IllegalStateException for an automatic width, so callers need
		// isFollowText to be false before reading type or value.
		Preconditions.checkState(this.type != AUTO);
		return this.type;
	}
	public final int getValue() {
		Preconditions.checkState(this.type != AUTO);
		return this.value;
	}
	
	@Override
	public String toString() {
		String text = null;
		if(this.type == PROMILS){
			text = "Width: PROMILS value "+this.value;
		}
		else if(this.type == EMUS){
			text = "Width: EMUS value "+this.value;
		}
		else if(this.type == POINT){
			text = "Width: Point value "+this.value;
		}
		else {
			text = "Width: AUTO value "+this.value;
		}
		return text;
	}
	@Override
	public boolean isFollowText() {
		if(this.type == AUTO){
			return true;
		}
		return false;
	}

	
}
