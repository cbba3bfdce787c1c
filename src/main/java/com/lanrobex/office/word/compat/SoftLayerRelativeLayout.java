/*
 * RelativeLayout that switches itself to software rendering on Honeycomb (API 11) and later. Each
 * of its three constructors sets LAYER_TYPE_SOFTWARE, so inflation from XML and creation in code
 * behave alike. On older releases it acts as a plain RelativeLayout.
 */
package com.lanrobex.office.word.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * InlinedApi is suppressed because the layer constant is used only after the runtime version
 * check.
 */
@SuppressLint("InlinedApi")
public class SoftLayerRelativeLayout extends RelativeLayout {

	public SoftLayerRelativeLayout(Context context) {
		super(context);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
	}

	public SoftLayerRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
	}

	public SoftLayerRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
	}
	
}
