/*
 * A sheet base class that keeps four on/off flags, for slide number, header, footer and date-time,
 * packed as bits of one int. Each setter goes through setAutoCreate, which sets or clears one bit,
 * and the matching getter tests that bit. All flags start cleared.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.shape.RootShape;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 拥有Header、Footer、SlideNumber的Sheet类
 */
public abstract class HeritableObject extends Sheet {

	/**
	 * Distinct powers of two, so each flag owns one bit of hfInfo; slide number and footer both on
	 * gives 1 | 4 = 5.
	 */
	private static final int HF_SLIDE_NUMBER = 1;
	private static final int HF_HEADER = 2;
	private static final int HF_FOOTER = 4;
	private static final int HF_DATETIME = 8;

	private int hfInfo = 0;
	
	public HeritableObject(@Nonnull PPTContext context, @Nonnull RootShape shapeTree) {
		this(null, context, shapeTree);
	}
	
	public HeritableObject(@Nullable String name, @Nonnull PPTContext context, @Nonnull RootShape shapeTree) {
		super(name, context, shapeTree);
	}

	public final boolean isSlideNumerAutoCreate() {
		if((hfInfo & HF_SLIDE_NUMBER) != 0)
			return true;
		else
			return false;
	}
	
	public final boolean isHeaderAutoCreate() {
		if((hfInfo & HF_HEADER) != 0)
			return true;
		else
			return false;
	}
	
	public final boolean isFooterAutoCreate() {
		if((hfInfo & HF_FOOTER) != 0)
			return true;
		else
			return false;
	}
	
	public final boolean isDatetimeCreate() {
		if((hfInfo & HF_DATETIME) != 0)
			return true;
		else
			return false;
	}
	
	public final void setSlideNumerAutoCreate(boolean autoCreate) {
		setAutoCreate(autoCreate, HF_SLIDE_NUMBER);
	}
	public final void setHeaderNumerAutoCreate(boolean autoCreate) {
		setAutoCreate(autoCreate, HF_HEADER);
	}
	public final void setFooterNumerAutoCreate(boolean autoCreate) {
		setAutoCreate(autoCreate, HF_FOOTER);
	}
	public final void setDatetimeAutoCreate(boolean autoCreate) {
		setAutoCreate(autoCreate, HF_DATETIME);
	}
	
	/**
	 * Setting ORs the mask in. Clearing ANDs with its complement, so hfInfo 5 with footer mask 4
	 * becomes 5 & ~4 = 1, and other bits are left as they were.
	 */
	private void setAutoCreate(boolean autoCreate,int magic) {
		if(autoCreate) {
			hfInfo |= magic;
		} else {
			hfInfo &= ~(magic);
		}
	}
}
