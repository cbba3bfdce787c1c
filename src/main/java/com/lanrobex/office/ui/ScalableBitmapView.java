/*
 * Draws a bitmap scaled by scale, scrolling over a content area of 960 by 720 unscaled units.
 * onSizeChanged chooses scale from zoomMode: fixed multiples of screen density, fitting the width,
 * fitting the whole page, fitting a selected region, or twice density. When zoomMode is 6 and the
 * selection is valid, only the selected region is shown: horizontal scrolling is fixed at zero and
 * the vertical range comes from the selection's height. Otherwise a scaled image smaller than the
 * view is centred.
 */
package com.lanrobex.office.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Arrays;

public abstract class ScalableBitmapView extends AbstractScrollView {
	public static final int[] EMPTY_INT_ARRAY = new int[0];

	protected Bitmap bitmap;
	
	protected float density;

	/**
	 * Index into the scale choices in onSizeChanged; the default 3 gives 1.0 times density.
	 */
	protected int zoomMode = 3;

	/**
	 * Stays 0 until the first onSizeChanged, so before that both scroll ranges are 0.
	 */
	protected float scale = 0;

	private float[] scaleLevels = new float[10];

	private int scaleLevelCount = 0;

	/**
	 * Pixel gap kept around fitted content on each side.
	 */
	private int margin = 3;

	protected int selectionLeft;
	protected int selectionTop = -1;
	protected int selectionRight;
	protected int selectionBottom;

	public ScalableBitmapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// -1 means no selection.
		selectionLeft = -1;
		selectionBottom = -1;
		selectionRight = -1;
		// Calculate density
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);

		density = metrics.density;
		
		setDrawingCacheEnabled(false);
	}

	
	@Override
	public final int maxScrollX() {
		int ret = 0;
		// No horizontal scrolling when the selected region is shown; otherwise the scaled width
		// past the view, e.g. scale 1.5 and width 1000 give 1440 - 1000 = 440.
		if ((bitmap != null) && !isSingleSlideMode()) {
			ret = scaleValue(960) - getWidth();
			if (ret < 0) {
				ret = 0;
			}
		}
		return ret;
	}

	@Override
	public final int maxScrollY() {
		int ret = 0;
		if (bitmap != null) {
			if (isSingleSlideMode()) {
				// For example, scale 2, selectionBottom 500, selectionTop 100 and height 700 give 800 -
				// 700 + 6 = 106.
				ret = scaleValue(selectionBottom - selectionTop) - getHeight()
						+ margin * 2;
			} else {
				ret = scaleValue(720) - getHeight();
			}

			if (ret < 0) {
				ret = 0;
			}
		}
		return ret;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// For example a width of 966 gives (966 - 6) / 960 = 1.0.
		final float scaleX = (getWidth() - 2 * margin)
				/ ((float) 960);
		final float scaleY = (getHeight() - 2 * margin)
				/ ((float) 720);

		// Levels 0-3 are fixed zooms, 4 fits the width, 5 fits the whole slide
		scaleLevels[0] = 0.25f * density;
		scaleLevels[1] = 0.5f * density;
		scaleLevels[2] = 0.75f * density;
		scaleLevels[3] = 1.0f * density;
		scaleLevels[4] = scaleX;
		scaleLevels[5] = Math.min(scaleX, scaleY);
		// When fitting the width and fitting the whole page differ by less than 0.01, only five
		// levels count and the near-duplicate is left out.
		if (Math.abs(scaleLevels[4]
				- scaleLevels[5]) >= 0.01) {
			scaleLevelCount = 6;
		} else {
			scaleLevelCount = 5;
		}

		// This must run before the sort, since indexes 4 and 5 mean the fit levels only in their
		// unsorted places.
		switch (zoomMode) {
		case 0:
			scale = scaleLevels[0];
			break;
		case 1:
			scale = scaleLevels[1];
			break;
		case 2:
			scale = scaleLevels[2];
			break;
		case 3:
			scale = scaleLevels[3];
			break;
		case 4:
			scale = scaleLevels[4];
			break;
		case 5:
			scale = scaleLevels[5];
			break;
		case 6:
			// Fit the selected region to the view width
			if (isSingleSlideMode()) {
				// isSingleSlideMode guarantees selectionLeft < selectionRight, so the divisor is
				// positive.
				scale = ((float) (getWidth() - 2 * margin))
						/ ((float) (selectionRight - selectionLeft));
			} else {
				scale = scaleLevels[5];
			}
			break;
		case 7:
			scale = 2f * density;
			break;
		}

		Arrays.sort(scaleLevels, 0, scaleLevelCount);
		// Slots past the counted levels are filled with 100000, above any real level.
		for (int i = scaleLevelCount; i < scaleLevels.length; i++) {
			scaleLevels[i] = 100000;
		}

		// The scroll limits depend on the new size and scale, so the position is clamped again.
		clampScroll();
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (bitmap != null) {

			// Shifting by 1 halves the spare space: width 1080 and imgW 960 give startX 60.
			int startX = -scrollX;
			int startY = -scrollY;
			int imgW = scaleValue(960);
			int imgH = scaleValue(720);
			if (imgW < getWidth())
				startX = (getWidth() - imgW) >> 1;
			if (imgH < getHeight())
				startY = (getHeight() - imgH) >> 1;

			if (isSingleSlideMode()) {
				// Places selectionLeft and selectionTop at the margin. Only vertical scroll
				// applies here.
				startX = margin - scaleValue(selectionLeft);
				startY = margin - scaleValue(selectionTop) - scrollY;
			}

			// Paint backgrounds
			Paint paint = new Paint();
			// The whole view is painted black, then a white page rectangle the size of the scaled
			// content.
			paint.setColor(0xff000000);
			canvas.drawRect(0f, 0f, getWidth(), getHeight(), paint);
			paint.setColor(0xffffffff);
			canvas.drawRect(startX, startY, startX + imgW, startY + imgH, paint);

			// Scale first, then translate, so bitmap pixel (0,0) lands at (startX, startY).
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			matrix.postTranslate(startX, startY);
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	/**
	 * True only for zoomMode 6 with a set selection of positive width and height.
	 */
	private boolean isSingleSlideMode() {
		if ((zoomMode == 6) && (selectionLeft != -1)
				&& (selectionLeft < selectionRight) && (selectionTop < selectionBottom)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The cast truncates toward zero.
	 */
	private int scaleValue(int original) {
		return (int) (original * scale);
	}
}
