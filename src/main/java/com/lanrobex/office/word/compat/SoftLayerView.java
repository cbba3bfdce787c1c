/*
 * Plain View that puts itself on a software layer on API 11 and later. The same check repeats in
 * all three constructors, so every way of creating it gets the same rendering.
 */
package com.lanrobex.office.word.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("InlinedApi")
public class SoftLayerView extends View {

	public SoftLayerView(Context context) {
		super(context);
		
		// Passing a null Paint keeps the default paint for the layer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
	}

	public SoftLayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
	}

	public SoftLayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
	}
	
}
