/*
 * Scrollable Android view that shows one SlideView and paints fixed text labels over it.
 * setContentView stores the slide and derives the scroll range from slide size minus view size.
 * onSizeChanged and notifyScale recompute that range whenever either size changes. onDraw shifts
 * the canvas by the scroll position, or centres the slide on any axis where it fits, then
 * delegates to SlideView.draw and draws the five labels built in the static initializer. The
 * TextHost created here is exposed through getGraphicsContext, and notifyScale changes its
 * density.
 */
package com.lanrobex.office.powerpoint.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lanrobex.office.codec.Base64Decoder;
import com.lanrobex.office.powerpoint.view.text.TextHost;
import com.lanrobex.office.ui.AbstractScrollView;

import java.io.UnsupportedEncodingException;

public class PersentationView extends AbstractScrollView {
	private TextHost graphicsContext;		// render context for shapes

	private SlideView slideView;			// backing slide data
	
	private Matrix transform;

	/**
	 * Zero means the slide fits on that axis; onDraw then centres instead of scrolling.
	 */
	private int scrollRangeX, scrollRangeY;	// scroll range

	private Paint slidePaint, textPaint;					// textPaint draws the overlay texts

	// obfuscated strings
	private static final String[] labels;

	static {
		byte[] s;
		
		// Five fixed labels are built once per class load by Base64-decoding byte arrays into
		// UTF-8 strings; an unsupported encoding aborts class initialization with a
		// RuntimeException.
		labels = new String[5];
		
		try {
			s = new byte[] { 0x56, 0x47, 0x68, 0x70, 0x63, 0x79, 0x42, 0x70, 0x63, 0x79, 0x42, 0x68, 0x49,
					0x48, 0x52, 0x79, 0x61, 0x57, 0x46, 0x73, 0x49, 0x48, 0x5a, 0x6c, 0x63, 0x6e,
					0x4e, 0x70, 0x62, 0x32, 0x34, 0x75, 0x0a };
			labels[0] = new String(Base64Decoder.decode(s), "UTF-8");
			s = new byte[] { 0x64, 0x33, 0x64, 0x33, 0x4c, 0x6d, 0x39, 0x73, 0x61, 0x58, 0x5a, 0x6c,
					0x63, 0x47, 0x68, 0x76, 0x62, 0x6d, 0x55, 0x75, 0x59, 0x32, 0x39, 0x74, 0x0a };
			labels[1] = new String(Base64Decoder.decode(s), "UTF-8");
			s = new byte[] { 0x63, 0x32, 0x46, 0x73, 0x5a, 0x58, 0x4e, 0x41, 0x62, 0x32, 0x78, 0x70,
					0x64, 0x6d, 0x56, 0x77, 0x61, 0x47, 0x39, 0x75, 0x5a, 0x53, 0x35, 0x6a, 0x62,
					0x32, 0x30, 0x3d, 0x0a };
			labels[2] = new String(Base64Decoder.decode(s), "UTF-8");
			s = new byte[] { 0x77, 0x71, 0x6c, 0x50, 0x62, 0x47, 0x6c, 0x32, 0x5a, 0x56, 0x42, 0x6f,
					0x62, 0x32, 0x35, 0x6c, 0x34, 0x6f, 0x53, 0x69, 0x0a };
			labels[3] = new String(Base64Decoder.decode(s), "UTF-8");
			s = new byte[] { 0x77, 0x71, 0x6b, 0x79, 0x4d, 0x44, 0x45, 0x77, 0x4c, 0x54, 0x49, 0x77,
					0x4d, 0x54, 0x49, 0x67, 0x54, 0x32, 0x78, 0x70, 0x64, 0x6d, 0x56, 0x51, 0x61,
					0x47, 0x39, 0x75, 0x5a, 0x65, 0x4b, 0x45, 0x6f, 0x67, 0x3d, 0x3d, 0x0a };
			labels[4] = new String(Base64Decoder.decode(s), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			throw new RuntimeException();
		}
	}

	public PersentationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.graphicsContext = new TextHost(this);
		this.transform = new Matrix();

		this.scrollRangeX = 0;
		this.scrollRangeY = 0;

		this.slidePaint = new Paint();
		this.textPaint = new Paint();
	}

	/**
	 * Call to set new slide data
	 */
	public void setContentView(SlideView _slideView) {
		this.slideView = _slideView;
		// The range is updated before invalidate so the next onDraw uses the new slide's size.
		this.updateScrollRange();
		this.invalidate();
	}

	public TextHost getGraphicsContext() {
		return graphicsContext;
	}

	private void updateScrollRange() {
		if (slideView == null) {
			scrollRangeX = 0;
			scrollRangeY = 0;

		} else {
			// E.g. a 960-pixel slide in a 720-pixel view gives a range of 240; a slide narrower
			// than the view clamps to 0.
			scrollRangeX = slideView.getSlideWidth() - getWidth();
			scrollRangeY = slideView.getSlideHeight() - getHeight();
			
			if (scrollRangeX < 0) scrollRangeX = 0;
			if (scrollRangeY < 0) scrollRangeY = 0;
		}
		clampScroll();
	}

	public void notifyScale(double factor) {
		// Order matters: settings are cleared and the new density set before the layers refresh,
		// and the scroll range is recomputed afterwards from the new slide pixel size.
		graphicsContext.getSettings().clear();
		graphicsContext.setDensityScale(factor);
		if (slideView != null) {
			slideView.refreshLayers();
		}
		updateScrollRange();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (slideView != null) {
			transform.reset();
			// The canvas is already in this view's coordinates, so only the scroll or centring
			// offset below is applied.

			int x = -scrollX;
			int y = -scrollY;

			// Centring: a 960-pixel slide in a 1080-pixel view gets x = 60; when the slide is
			// wider, the range is non-zero and the scroll offset is used instead.
			if (scrollRangeX == 0) {
				x = (getWidth() - slideView.getSlideWidth()) / 2;
			}
			if (scrollRangeY == 0) {
				y = (getHeight() - slideView.getSlideHeight()) / 2;
			}
			
			transform.preTranslate(x, y);

			canvas.save();
			// The offset is pre-concatenated onto the canvas matrix, so it applies in slide
			// coordinates under any existing transform.
			Matrix m = canvas.getMatrix();
			m.preConcat(transform);
			canvas.setMatrix(m);
			slideView.draw(canvas);
			canvas.restore();
		}

		Canvas canvas2 = canvas;
		PersentationView persentationView2 = this;

		// The overlay is drawn whether or not a slide is set, and outside the slide transform, so
		// it stays fixed while scrolling.
		persentationView2.textPaint.reset();
		persentationView2.textPaint.setAntiAlias(true);
		persentationView2.textPaint.setColor(0xffFF0000);
		persentationView2.textPaint.setTextSize(22);
		// Three left-aligned red lines at baselines 22, 44 and 66 pixels.
		int y2 = (int) persentationView2.textPaint.getTextSize();
		canvas2.drawText(labels[0], 0, y2,
				persentationView2.textPaint);
		canvas2.drawText(labels[1],
				0, y2 + persentationView2.textPaint.getTextSize(),
				persentationView2.textPaint);
		canvas2.drawText(labels[2],
				0, y2 + 2.0F * persentationView2.textPaint.getTextSize(),
				persentationView2.textPaint);

		persentationView2.textPaint.setTextAlign(Paint.Align.CENTER);
		persentationView2.textPaint.setColor(0xffFF0000);
		persentationView2.textPaint.setAlpha(127);
		persentationView2.textPaint.setTextSize(26.0F);
		// Centre label: half-transparent red (alpha 127), centred on the view's middle computed
		// from getLeft and getTop.
		int x = persentationView2.getLeft() + persentationView2.getWidth() / 2;
		int y = persentationView2.getTop() + persentationView2.getHeight() / 2;
		canvas2.drawText(labels[3], x, y,
				persentationView2.textPaint);

		persentationView2.textPaint.setTextAlign(Paint.Align.RIGHT);
		persentationView2.textPaint.setColor(0xff000000);
		persentationView2.textPaint.setTextSize(22.0F);
		// The last label is right-aligned in black, its baseline 22 pixels above getBottom().
		x = persentationView2.getRight();
		y = (int) persentationView2.textPaint.getTextSize();
		y = persentationView2.getBottom() - y;
		canvas2.drawText(labels[4], x, y,
				persentationView2.textPaint);
	}

	@Override
	public final int maxScrollX() {
		return scrollRangeX;
	}

	@Override
	public final int maxScrollY() {
		return scrollRangeY;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// The range depends on the view's width and height, so it must be recomputed on every
		// resize.
		updateScrollRange();
	}
}
