/*
 * Supplies fonts and typefaces for presentation rendering, loading typefaces by name from the
 * presentation context's internal provider.
 */
package com.lanrobex.office.powerpoint.view.context;

import android.graphics.Typeface;

import com.lanrobex.office.powerpoint.PPTContext;

public class PPTGraphicsContext extends AbstractGraphicsContext {

	private Font font;
	private PPTContext context;

	public PPTGraphicsContext(PPTContext context) {
		super(context.getApplicationContext());
		this.context = context;
		// Font's constructor loads a typeface through this object, so context must already be
		// assigned.
		this.font = new Font(PPTGraphicsContext.this);
	}

	@Override
	public Font getFont() {
		return font;
	}

	@Override
	public Typeface loadTypeface(String typeface) {
		return context.getInternalTypefaceProvider().getTypeface(typeface);
	}
}
