/*
 * Draws a bitmap as a 960 by 720 area scaled by scale, on a black background, centred when it is
 * smaller than the view, and gives AbstractScrollView its scroll limits. onSizeChanged is where
 * scale is set: it rebuilds the sorted table of zoom steps from the screen density and the view
 * size, then picks the scale for fitMode. In selection-fit mode, the startX..endX by startY..endY
 * rectangle is scaled to the view width, horizontal scrolling stops, and vertical scrolling covers
 * only the selection.
 */
package com.lanrobex.office.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Arrays;

public abstract class ScalableBitmapView extends AbstractScrollView {

	public static final int[] EMPTY_INTS = new int[0];
	protected float scale;
	protected float density;
	private float[] scaleSteps;
	private int stepCount;
	protected int fitMode;
	protected Bitmap bitmap;
	private int margin = 3;
	protected int startX;
	protected int startY;
	protected int endX;
	protected int endY;

	static final int FIT_08 = 0;
	static final int FIT_09 = 1;
	static final int FIT_10 = 2;
	static final int FIT_100 = 3;
	static final int FIT_WIDTH = 4;
	static final int FIT_PAGE = 5;
	static final int FIT_SELECTION = 6;

	static final int FIT_200 = 7;

	public ScalableBitmapView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		fitMode = ScalableBitmapView.FIT_100;
		// Scale stays 0 until onSizeChanged runs, so both scroll limits come out as 0 before
		// layout.
		scale = 0;
		scaleSteps = new float[10];
		stepCount = 0;

		// -1 marks that there is no selection. isSelectionFit also requires start to be below end
		// on both axes.
		this.startX = this.startY = -1;
		this.endX = this.endY = -1;

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		this.density = metrics.density;

		setDrawingCacheEnabled(false);
	}

	/**
	 * The cast truncates, so 960 at scale 0.333 gives 319.
	 */
	private int scaled(int source) {
		return (int) (source * scale);
	}

	private boolean isSelectionFit() {
		return fitMode == FIT_SELECTION && startX != -1 && startX < endX && startY < endY;
	}

	@Override
	public final int getMaxScrollX() {
		if (bitmap != null && !isSelectionFit()) {
			int b = scaled(960) - getWidth();
			return b >= 0 ? b : 0;
		}
		else {
			return 0;
		}
	}

	@Override
	public final int getMaxScrollY() {
		if (bitmap != null) {
			int b;
			if (isSelectionFit()) {
				// Selection height plus top and bottom margins, less the view height. For example,
				// startY 100, endY 400, scale 2, view height 500 and margin 3 give 600 - 500 + 6 =
				// 106.
				b = scaled(endY - startY) - getHeight() + margin * 2;
			}
			else {
				b = scaled(720) - getHeight();
			}
			return b >= 0 ? b : 0;
		}
		else {
			return 0;
		}
	}

	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			int left = -scrollX;
			int top = -scrollY;
			int width = scaled(960);
			int height = scaled(720);
			// center the page when it is smaller than the view
			if (width < getWidth()) {
				left = (getWidth() - width) >> 1;
			}
			if (height < getHeight()) {
				top = (getHeight() - height) >> 1;
			}
			int offsetX = left;
			int offsetY = top;
			if (isSelectionFit()) {
				offsetX = margin - scaled(startX);
				// Selection mode shifts the bitmap so the selection's top-left corner sits at the
				// margin. Only scrollY applies, because the X limit is 0 in this mode.
				offsetY = margin - scaled(startY) - scrollY;
			}
			Paint p= new Paint();
			p.setColor(Color.BLACK);
			canvas.drawRect(0, 0, getWidth(), getHeight(), p);
			p.setColor(Color.WHITE);
			canvas.drawRect(offsetX, offsetY, offsetX + width, offsetY + height, p);
			Matrix m = new Matrix();
			m.setScale(scale, scale);
			m.postTranslate(offsetX, offsetY);
			canvas.drawBitmap(bitmap, m, null);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The width-fit and page-fit scales leave a margin on each side. For example, a 966 by 600
		// view gives s1 = 960/960 = 1.0 and s2 = 594/720 = 0.825. These differ by at least 0.01,
		// so both are kept and stepCount is 6.
		float s1 = (getWidth() - margin * 2) / (float) 960;
		float s2 = (getHeight() - margin * 2) / (float) 720;
		scaleSteps[0] = 0.25f * density;
		scaleSteps[1] = 0.5f * density;
		scaleSteps[2] = 0.75f * density;
		scaleSteps[3] = density;
		scaleSteps[4] = s1;
		scaleSteps[5] = Math.min(s1, s2);
		if (Math.abs(scaleSteps[4] - scaleSteps[5]) >= 0.01) {
			stepCount = 6;
		}
		else {
			stepCount = 5;
		}
		switch (fitMode) {
		case FIT_08:
			scale = scaleSteps[0];
			break;
		case FIT_09:
			scale = scaleSteps[1];
			break;
		case FIT_10:
			scale = scaleSteps[2];
			break;
		case FIT_100:
			scale = scaleSteps[3];
			break;
		case FIT_WIDTH:
			scale = scaleSteps[4];
			break;
		case FIT_PAGE:
			scale = scaleSteps[5];
			break;
		case FIT_SELECTION:
			if (isSelectionFit()) {
				scale = (getWidth() - margin * 2) / (float) (endX - startX);
			}
			else {
				scale = scaleSteps[5];
			}
			break;
		case FIT_200:
			scale = 2 * density;
			break;
		}
		// Only the first stepCount entries are sorted, so the fit scales take their place among
		// the density steps in ascending order.
		Arrays.sort(scaleSteps, 0, stepCount);
		// unused step slots are pushed past any real scale
		for (int i = stepCount; i < scaleSteps.length; i++) {
			scaleSteps[i] = 100000;
		}
		// A new scale changes both limits, so the current offsets are pulled back into range.
		clampScroll();
		postInvalidate();
	}

}
