/*
 * A graphics context for painting a PresentationView, holding a single Font built for this
 * context.
 */
package com.lanrobex.office.powerpoint.view.context;

import android.graphics.Typeface;

import com.lanrobex.office.powerpoint.view.PresentationView;

import javax.annotation.Nonnull;

/**
 * Powerpoint graphics context for painting onto a View.
 */
public class ViewGraphicsContext extends AbstractGraphicsContext {
	private Font font;
	private PresentationView graphicsView;

	public ViewGraphicsContext(@Nonnull PresentationView graphicsView) {
		super(graphicsView.getContext());
		this.graphicsView = graphicsView;
		font = new Font(this);
	}

	@Override
	public Typeface loadTypeface(String typeface) {
		// Uses the content view's typeface provider when there is one; otherwise it creates a
		// system typeface by name in normal style.
		if(graphicsView.getContentView() != null)
		{
			return (graphicsView.getContentView().getContext().getInternalTypefaceProvider().getTypeface(typeface));
		}
		else return Typeface.create(typeface, Typeface.NORMAL);
	}

	@Override
	public Font getFont() {
		return font;
	}


}
