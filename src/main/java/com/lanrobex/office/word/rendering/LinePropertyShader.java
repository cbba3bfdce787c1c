/*
 * Sets up an Android Paint to stroke a shape outline from a LineProperty. The line's fill decides
 * the path: with no fill the paint only gets the no-fill setup. Otherwise cap, join, miter limit,
 * width and dash are set first, then the fill shader colors the paint and an optional opacity
 * replaces its alpha. Dash lengths are multiples of the pixel line width, so the width is
 * converted before the dash effect is built.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathDashPathEffect;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.color.ColorScheme;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineDashProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.LineCompoundType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.view.WordImageLoader;

/**
 * Setup {@link Paint} using information from {@link LineProperty}.
 * 
 */
public class LinePropertyShader {

	public LinePropertyShader() {

	}

	/**
	 * One fill shader is kept and reused for every call.
	 */
	private FillPropertyShader fillShader = new FillPropertyShader();

	public void setLineProperty(int shapeId, Paint paint,
			LineProperty lineProperty, ColorScheme colorScheme,
			IWordDocument wordDoc, WordImageLoader wordImageLoader, float fWidth, float fHeight) {
		FillProperty lpf = lineProperty.getFill();

		// Without a line fill, no other stroke setting is applied, so the paint keeps its previous
		// cap, width and path effect.
		if (lpf == null) {
			fillShader.setNoFill(paint);
		} else {

			if (lineProperty.getCap() != null) {
				paint.setStrokeCap(getCap(lineProperty.getCap().getValue()));
			}
			if (lineProperty.getLineJoin() != null) {
				paint.setStrokeJoin(getJoin(lineProperty.getLineJoin()
						.getValue()));
			}
			if (lineProperty.getLineJoinMiterLimit() != null) {
				paint.setStrokeMiter((float) lineProperty
						.getLineJoinMiterLimit().getPercentage());
			}
			// The width is converted from shape units to pixels here, and both dash branches below
			// multiply by this pixel width.
			float lineWidth = UnitUtils.shapeUnitsToPixels(lineProperty
					.getWidth());
			paint.setStrokeWidth(lineWidth);

			DashPathEffect dashPE = null;
			{
				LineDashProperty ldp = lineProperty.getDash();

				// The solid and none dash kinds are matched by class and leave dashPE null, so no
				// dash effect is built for them.
				if ((ldp != null)
						&& (!LineDashProperty.SOLID.getClass().isInstance(ldp))
						&& (!LineDashProperty.NONE.getClass().isInstance(ldp))) {
					if ((lineProperty.getCap() != null)
							&& (lineProperty.getCap().getValue() == LineStyle.LineCap.Round)
							&& (LineDashProperty.SYSTEM_DOT
									.getClass().isInstance(ldp))) {
						// A round-capped system dot gets a near-zero dash and a gap of one and a
						// half widths, and the round caps widen each dash into a dot. For a 4 px
						// line that is 0.2 on and 6 off, with phase 2.
						dashPE = new DashPathEffect(new float[] {
								0.05f * lineWidth, 1.5f * lineWidth }, 2);
					} else {
						int[] ds = ldp.getDashStopList();
						float[] dash = new float[ds.length];
						for (int i = 0; !(i == ds.length); i++) {
							// Each dash stop counts in line widths, so stops {3, 1} on a 2 px line
							// give 6 px on and 2 px off.
							dash[i] = ((ds[i]) * (lineWidth));
						}
						dashPE = new DashPathEffect(dash, 0);
					}
				}
			}

			LineCompoundType LCT = lineProperty
					.getCompoundType().getValue();
			PathDashPathEffect pdpe = getCompoundEffect(LCT);

			// When both effects exist, ComposePathEffect applies the dash first and the compound
			// effect to its result. When neither exists, the paint's existing path effect is left
			// as it was.
			if (dashPE == null) {
				if (pdpe != null)
					paint.setPathEffect(pdpe);
			} else if (pdpe == null)
				paint.setPathEffect(dashPE);
			else {
				ComposePathEffect cpe = new ComposePathEffect(pdpe, dashPE);
				paint.setPathEffect(cpe);
			}
			// Fill subtypes other than these four leave the paint's color as it was.
			if (FillProperty.NoFill.class.isInstance(lpf)) {
				fillShader.setNoFill(paint);
			} else if (FillProperty.SolidFill.class.isInstance(lpf)) {
				FillProperty.SolidFill solidFill = (FillProperty.SolidFill)lpf;
				fillShader.setSolidFill(paint, solidFill, colorScheme);
			} else if (FillProperty.GradientFill.class.isInstance(lpf)) {
				FillProperty.GradientFill gradientFill = (FillProperty.GradientFill)lpf;
				fillShader.setGradientFill(paint, gradientFill, colorScheme, fWidth, fHeight);
			} else if (FillProperty.PatternFill.class.isInstance(lpf)) {
				FillProperty.PatternFill patternFill = (FillProperty.PatternFill)lpf;
				fillShader.setPatternFill(shapeId, paint, patternFill, wordDoc, wordImageLoader, colorScheme);
			}
			// This runs after the fill setters, so its alpha replaces theirs. An opacity of 50
			// percent gives 255 * 0.5 = 127.5, truncated to 127.
			if (lpf.getFillOpacity() != null) {
				paint.setAlpha((int) (255 * (lpf.getFillOpacity()
						.getPercentage() / 100.0)));
			}
		}

	}

	private PathDashPathEffect getCompoundEffect(LineCompoundType LCT) {
		// compound line effects are not implemented
		return null;
	}

	private Paint.Cap getCap(LineStyle.LineCap lineCap) {
		switch (lineCap) {
		case Flat:
			return Paint.Cap.BUTT;
		case Round:
			return Paint.Cap.ROUND;
		case Square:
			return Paint.Cap.SQUARE;
		default:
			throw new IllegalStateException();
		}
	}

	private Paint.Join getJoin(LineStyle.LineJoin lineJoin) {
		switch (lineJoin) {
		case Round:
			return Paint.Join.ROUND;
		case Bevel:
			return Paint.Join.BEVEL;
		case Miter:
			return Paint.Join.MITER;
		default:
			throw new IllegalStateException();
		}
	}

}
