/*
 * Static helpers look up the current ResourceCenter from ResourceCenterFactory.INSTANCE and pass
 * the request to its abstract lookup methods. Callers can then get strings, layouts and drawables
 * by integer id without holding an implementation. Text ids and layout ids are separate numbering
 * spaces, and both start at 0.
 */
package com.lanrobex.office.pdf.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ResourceCenter {
	
	public static final int STRING_UNDEFINE = 0;
	public static final int STRING_CANNOT_OPEN_FILE_PATH = 1;
	public static final int STRING_CANNOT_OPEN_BUFFER = 2;
	public static final int STRING_FILL_OUT_TEXT_FIELD = 3;
	public static final int STRING_NOT_SUPPORTED = 4;
	public static final int STRING_CANCEL = 5;
	public static final int STRING_OKAY = 6;
	public static final int STRING_CHOOSE_VALUE = 7;
	public static final int STRING_ENTRY_PASSWORD = 8;
	
	/**
	 * This belongs to the layout id space used by getLayout, so sharing the value 0 with
	 * STRING_UNDEFINE causes no clash.
	 */
	public static final int LAYOUT_TEXTENTRY = 0;
	
	/**
	 * The factory is asked again on every call, so no center is cached in this class.
	 */
	public static String getText(Context context , int resID) {
		ResourceCenter rc = ResourceCenterFactory.INSTANCE.getResourceCenter();
		return rc.getTextResource(context, resID);
	}
	
	public static View getLayout(Context context , int resID) {
		ResourceCenter rc = ResourceCenterFactory.INSTANCE.getResourceCenter();
		return rc.getLayoutResource(context, resID);
	}
	
	public static Drawable getDrawable(Context context, int resID) {
		ResourceCenter rc = ResourceCenterFactory.INSTANCE.getResourceCenter();
		return rc.getDrawableResource(context, resID);
	}
	
	public abstract View getLayoutResource(Context context , int resID);
	
	public abstract String getTextResource(Context context , int resID);
	
	public abstract Drawable getDrawableResource(Context context , int resID);
}
