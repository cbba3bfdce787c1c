package com.lanrobex.office.widget;

import android.content.Context;

/**
 * The framework's OverScroller, under the name the views use.
 */
public class OverScroller extends android.widget.OverScroller {

	public OverScroller(Context context) {
		super(context);
	}
}
