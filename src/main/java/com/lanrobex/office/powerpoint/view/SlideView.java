/*
 * Holds the three root views of one slide (master, layout, slide) together with its note text and
 * background, and draws them as one picture. The constructor computes the background rectangle
 * from the slide size; setBackgroud and setNote are filled in afterwards by the builder. Drawing
 * paints the background, then the master, layout and slide layers in that order, then a rotated
 * repeating watermark over everything. notifyStatusChange re-lays out every layer and recomputes
 * the background rectangle.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;

import com.lanrobex.office.CustomWatermarkHelper;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeStyleColorOverride;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.util.PointF;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyShader;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

/**
 * @see com.lanrobex.office.powerpoint.view.RootShapeView
 * @see com.lanrobex.office.powerpoint.view.ShapeView
 */
@KeepName
public class SlideView {

	/**
	 * Used for the presentation's slide dimensions in EMUs and for background shading.
	 */
	private PPTContext context;
	private RootShapeView masterView;
	private RootShapeView layoutView;
	private RootShapeView slideView;
	private SpannableStringBuilder note;
	/**
	 * Shared paint reused by drawBackground; its shader is replaced on every background draw.
	 */
	private Paint paint;
	private FillProperty bgFill;
	private ColorProperty bgFillStyleColor;
	/**
	 * Pixel rectangle at the origin covering the whole slide; it must be recomputed whenever pixel
	 * conversion can change.
	 */
	private Rect bgBoundingBox;

	/**
	 * Create a new SlideView.
	 */
	public SlideView(PPTContext pptContext, RootShapeView masterView, RootShapeView layoutView, RootShapeView slideView) {
		this.context = pptContext;
		this.masterView = masterView;
		this.layoutView = layoutView;
		this.slideView = slideView;
		computeBgBoundingBox();
		paint = new Paint();
	}

	public PPTContext getContext() {
		return this.context;
	}

	/**
	 * Uses getPixelInEMUS, while the "Actual" getters below use getScreenPixelInEMUS of the same
	 * graphics context. Values are truncated to int.
	 */
	public int getSlideWidth() {
		return (int) slideView.getGraphicsContext().getPixelInEMUS(
				context.getPresentationProperties().getSlideWidth());
	}

	@Keep
	public int getActualSlideWidth() {
		return (int) slideView.getGraphicsContext().getScreenPixelInEMUS(
				context.getPresentationProperties().getSlideWidth());
	}

	public int getSlideHeight() {
		return (int) slideView.getGraphicsContext().getPixelInEMUS(
				context.getPresentationProperties().getSlideHeight());
	}

	@Keep
	public int getActualSlideHeight() {
		return (int) slideView.getGraphicsContext().getScreenPixelInEMUS(
				context.getPresentationProperties().getSlideHeight());
	}

	public void layout() {
		masterView.layout();
		layoutView.layout();
		slideView.layout();
	}

	protected void onDraw(Canvas canvas) {
		drawOnCanvas(canvas);
	}

	/**
	 * Clears existing focus before hit-testing, so a point that misses leaves no shape focused.
	 * Only the slide layer is tested.
	 */
	public boolean inBound(PointF point) {
		slideView.cleanFocus();
		return slideView.inBound(point);
	}

	@Keep
	public Bitmap getCapture() {
		// RGB_565 stores no alpha, so transparent areas of the capture come out opaque.
		Bitmap capture = Bitmap.createBitmap(getSlideWidth(), getSlideHeight(), Bitmap.Config.RGB_565);
		Canvas cv = new Canvas(capture);
		drawOnCanvas(cv);
		return capture;
	}

	@Keep
	public void drawOnCanvas(Canvas canvas) {
		canvas.save();
		if (bgFill != null) {
			drawBackground(canvas, bgFill);
		}
		canvas.restore();
		canvas.save();
		masterView.onDraw(canvas);
		canvas.restore();
		canvas.save();
		layoutView.onDraw(canvas);
		canvas.restore();
		canvas.save();
		slideView.onDraw(canvas);
		canvas.restore();
		drawCustomWaterMark(canvas);
	}

	/**
	 * Tiles the watermark text across the slide, rotated -30 degrees at alpha 80 of 255. Rows are
	 * lineSpace apart, so lineSpace must be positive for the outer loop to end.
	 */
	private void drawCustomWaterMark(Canvas canvas) {
		// 从CustomWatermarkHelper获取定制属性
		CustomWatermarkHelper wh = CustomWatermarkHelper.INSTANCE;
		String text = wh.getWatermarkText();
		int lineSpace = wh.getLineSpace();

		Paint paint = new Paint();
		paint.setColor(wh.getTextColor());
		paint.setAlpha(80);
		paint.setAntiAlias(true);
		paint.setTextSize(wh.getTextSize());
		canvas.save();
		canvas.rotate(-30);
		float textWidth = paint.measureText(text);
		if (text == null || text.equals("")) {
			// Falls back to a width of 80 pixels for the tile spacing when there is no text to
			// measure.
			textWidth = 80;
		}
		int index = 0;
		int width = getSlideWidth();
		// After rotation the rows must cover the corners, so the height grows by 600 and each row
		// starts at -0.58 times that height. Example: a 400-pixel-high slide gives a height of
		// 1000, so even rows start at x = -580 and odd rows at -580 + textWidth, stepping by 2 *
		// textWidth.
		int height = getSlideHeight() + 600;
		int y = 0;
		while (y <= height) {
			// alternate rows are offset by one text width
			float x = -0.58F * height + index++ % 2 * textWidth;
			while (x < width) {
				canvas.drawText(text, x, y, paint);
				x += textWidth * 2;
			}
			y += lineSpace;
		}
		canvas.restore();
	}

	public void notifyStatusChange() {
		masterView.onStatusChanged();
		layoutView.onStatusChanged();
		slideView.onStatusChanged();
		layout();
		// Status changes can change the pixel scale, so the background rectangle is rebuilt along
		// with the layout.
		computeBgBoundingBox();

	}

	private void computeBgBoundingBox() {
		float bgWidth = slideView.getGraphicsContext().getPixelInEMUS(
				context.getPresentationProperties().getSlideWidth());
		float bgHeight = slideView.getGraphicsContext().getPixelInEMUS(
				context.getPresentationProperties().getSlideHeight());
		bgBoundingBox = new Rect(0, 0, (int) bgWidth, (int) bgHeight);
	}

	public void drawBackground(Canvas canvas, FillProperty bgFill) {
		// The background's style color, when set, overrides colours from the slide sheet's color
		// scheme through a wrapping scheme.
		ColorScheme colorScheme = slideView.getSheet().getColorScheme();
		if (bgFillStyleColor != null) {
			colorScheme = new ColorSchemeStyleColorOverride(colorScheme, bgFillStyleColor);
		}
		FillPropertyShader.INSTANCE.setFillShapder(paint, bgFill, colorScheme, getSlideWidth(), getSlideHeight(),
				context, slideView.getGraphicsContext());
		canvas.drawRect(bgBoundingBox, paint);
	}

	public void setBackgroud(FillProperty fill, ColorProperty bgFillStyleColor) {
		this.bgFill = fill;
		this.bgFillStyleColor = bgFillStyleColor;
	}

	@Keep
	public SpannableStringBuilder getNote() {
		return note;
	}

	public void setNote(SpannableStringBuilder note) {
		this.note = note;
	}

}
