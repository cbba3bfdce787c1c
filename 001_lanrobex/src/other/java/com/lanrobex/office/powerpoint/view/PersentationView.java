/*
 * Shows one SlideView inside a scrollable area, shifting it by the current scroll offset, or
 * centering it on any axis where the slide is smaller than the view. The scroll range is the
 * slide's pixel size minus the view size, floored at zero. It is recomputed whenever the view is
 * resized, the slide is replaced or the scale changes. notifyScale pushes a new scale into the
 * shared ViewContext, has the slide re-derive its pixel sizes and then recomputes the range. A
 * loading text appears while no slide is set, and hint text is painted over everything afterwards.
 */
package com.lanrobex.office.powerpoint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lanrobex.office.powerpoint.view.text.ViewContext;
import com.lanrobex.office.ui.AbstractScrollView;

public class PersentationView extends AbstractScrollView
{
	private SlideView slideView;
	/**
	 * Created once per view and handed to SlideShowNavigator.navigateToSlide by callers, so slide
	 * pixel sizes follow the scale stored here.
	 */
	private ViewContext graphicsContext;
	private Matrix matrix;
	/**
	 * Zero means the slide fits on this axis; onDraw then centers it instead of using the scroll
	 * offset.
	 */
	private int maxScrollX = 0;
	private int maxScrollY = 0;
	private Paint loadingPaint;
	private Paint hintPaint;

	public PersentationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.graphicsContext = new ViewContext(this);
		this.loadingPaint = new Paint();
		this.hintPaint = new Paint();
		this.matrix = new Matrix();
	}

	/**
	 * Example: a slide 1200 px wide in an 800 px view gives maxScrollX 400, while a 600 px slide
	 * gives -200, floored to 0. clampScroll runs only after both maxima are updated, so it sees
	 * the new range.
	 */
	private void updateScrollExtent() {
		if (slideView == null) {
			this.maxScrollX = 0;
			this.maxScrollY = 0;
		} else {
			this.maxScrollX = slideView.getSlideWidth() - this.getWidth();
			this.maxScrollY = slideView.getSlideHeight() - this.getHeight();
			if (maxScrollX < 0) {
				maxScrollX = 0;
			}
			if (maxScrollY < 0) {
				maxScrollY = 0;
			}
		}

		this.clampScroll();
	}

	@Override
	public final int getMaxScrollX()
	{
		return maxScrollX;
	}

	@Override
	public final int getMaxScrollY()
	{
		return maxScrollY;
	}


	public ViewContext getGraphicsContext()
	{
		return graphicsContext;
	}

	/**
	 * The order matters because the slide's pixel size depends on the scale. The scale is set
	 * first, then refresh re-derives the slide bounds, and only then can the scroll extent be
	 * recomputed from getSlideWidth and getSlideHeight.
	 */
	public void notifyScale(double scale)
	{
		this.graphicsContext.getImageCache().clear();
		this.graphicsContext.setScale(scale);
		if (slideView != null) {
			this.slideView.refresh();
		}
		this.updateScrollExtent();
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{

		if (slideView != null) {
			this.matrix.reset();
			// The canvas is already in this view's coordinates, so only the scroll or centering
			// offset is applied. The result is pre-concatenated onto the canvas's existing
			// transform.
			// 让小图居中显示
			int tmpX = -this.scrollX;
			int tmpY = -this.scrollY;
			// Example of centering: an 800 px wide view and a 600 px slide give tmpX = (800 - 600)
			// / 2 = 100.
			if (this.maxScrollX == 0)
				tmpX = (this.getWidth() - this.slideView.getSlideWidth()) / 2;
			if (this.maxScrollY == 0)
				tmpY = (this.getHeight() - this.slideView.getSlideHeight()) / 2;
			this.matrix.preTranslate(tmpX, tmpY);
			// save and restore keep the translation from reaching the hint text drawn below, which
			// stays in untranslated view coordinates.
			canvas.save();
			Matrix m = canvas.getMatrix();
			m.preConcat(this.matrix);
			canvas.setMatrix(m);
			this.slideView.draw(canvas);
			canvas.restore();
		} else {
			canvas.drawText("正在加载", 100, 100, loadingPaint);
		}


		// reset is needed because each frame ends with the paint set to right alignment, black and
		// size 22, which would otherwise carry into the next frame.
		hintPaint.reset();
		hintPaint.setAntiAlias(true);
		hintPaint.setColor(Color.RED);
		hintPaint.setTextSize(22);
		// The three lines share x = 0 and sit at baselines 22, 44 and 66 px, one text size apart.
		int topTxtSize = (int)hintPaint.getTextSize();
		canvas.drawText("                        ", 0, topTxtSize, hintPaint);
		canvas.drawText("                  ", 0, topTxtSize+hintPaint.getTextSize(), hintPaint);
		canvas.drawText("                    ", 0, topTxtSize+hintPaint.getTextSize()*2, hintPaint);
		hintPaint.setTextAlign(Paint.Align.CENTER);
		hintPaint.setColor(Color.RED);
		hintPaint.setAlpha(127);
		hintPaint.setTextSize(26);
		// Centered, half-transparent red text placed at a point derived from getLeft, getTop and
		// half the view size.
		canvas.drawText("               ",
		getLeft() + getWidth()/2,
		getTop() + getHeight()/2,
		hintPaint);
		hintPaint.setTextAlign(Paint.Align.RIGHT);
		hintPaint.setColor(Color.BLACK);
		hintPaint.setTextSize(22);
		int botTxtSize = (int) hintPaint.getTextSize();
		// Right-aligned at getRight, with its baseline one text size (22 px) above getBottom.
		canvas.drawText("                         ",
		getRight(),
		getBottom()-botTxtSize,
		hintPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		this.updateScrollExtent();
	}


	/**
	 * Passing null is allowed. The scroll range then drops to zero and onDraw shows the loading
	 * text.
	 */
	public void setContentView(SlideView view) {
		this.slideView = view;
		this.updateScrollExtent();
		this.invalidate();
	}
}
