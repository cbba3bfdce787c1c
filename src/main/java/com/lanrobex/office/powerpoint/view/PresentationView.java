/*
 * Displays a slide from a SlideView and overlays license and trademark text on top of it. The
 * slide is centred on any axis where it fits the view and scrolled on any axis where it overflows.
 * The effective zoom is currentScale times autoFixScreenScaleFactor. Each change to either factor
 * runs the same chain: push the product to the GraphicsContext, clean the slide's image loader and
 * notify the slide, recompute the scroll limits, then invalidate. During a pinch, a bitmap
 * captured at the starting scale is drawn stretched instead of redrawing the slide, and it is
 * dropped when the pointer count changes. Touch points are mapped back into slide coordinates
 * through the inverse of the scroll matrix.
 */
package com.lanrobex.office.powerpoint.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.CustomWatermarkHelper;
import com.lanrobex.office.license.LicenseHelper;
import com.lanrobex.office.license.WatermarkHelper;
import com.lanrobex.office.powerpoint.MultiTouchScaleListener;
import com.lanrobex.office.powerpoint.SlideRequestListener;
import com.lanrobex.office.powerpoint.util.PointF;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.context.ViewGraphicsContext;

import java.util.Map;

import com.google.common.base.Preconditions;

import javax.annotation.CheckForNull;
import javax.annotation.Nullable;

import proguard.annotation.Keep;

@SuppressLint("WrongCall")
@Keep
public class PresentationView extends MotionDetectorView {

	private SlideView contentView;
	/**
	 * Translation from slide coordinates to view coordinates, rebuilt by setScrollTranslate before
	 * every draw and hit test.
	 */
	private Matrix scrollMatrix;
	/**
	 * Kept in step with scrollMatrix so that touch points map back to exactly where the slide was
	 * drawn.
	 */
	private Matrix scrollInverseMatrix;
	/**
	 * How far the slide overflows the view horizontally; 0 means it fits and setScrollTranslate
	 * centres it instead of scrolling.
	 */
	private int slideMaxScrollX;
	private int slideMaxScrollY;
	private GraphicsContext gc;
	/**
	 * User zoom only; the fit-to-view factor is kept apart in autoFixScreenScaleFactor and
	 * multiplied in by setScaleToGraphicsContext.
	 */
	private float currentScale;
	private boolean multiTouchEnabled;
	private boolean touchEnabled;
	private MultiTouchScaleListener multiTouchScaleListener;
	/**
	 * Fit-to-view factor; it is 1 whenever auto-fix is off or there is no content view.
	 */
	private float autoFixScreenScaleFactor;
	private boolean autoFixScreenEnabled;

	/**
	 * Snapshot drawn during a multi-touch pinch, or null when the slide is drawn directly.
	 */
	private Bitmap scaleCache;
	/**
	 * The currentScale at which scaleCache was captured; onDraw divides by it to stretch the
	 * bitmap.
	 */
	private float scaleCacheFactor;
	private SlideRequestListener slideRequestListener;
	private Paint licensePaint;
	private LicenseHelper license;

	@Keep
	public PresentationView(Context context, AttributeSet set, Map<String,String> options) {
		super(context, set);
		// init resets the scale to 1, so it runs before the requested scale is applied
		init(context);
		try{
			if(options!=null)
			{
				String stringScale=options.get("OP_SCALE");
				if(stringScale!=null)
				{
					float scale=Float.parseFloat(stringScale);
					// OP_SCALE is clamped to [0.1, 2], so "3" gives 2 and "0.05" gives 0.1; a
					// value that fails to parse leaves the scale at 1.
					if(scale>2)
					{
						scale=2;
					}
					else if(scale<0.1)
					{
						scale=0.1f;
					}
					currentScale=scale;
				}
			}
			
		}catch(NumberFormatException e){
		}
	}

	@SuppressLint("NewApi")
	private void init(Context context) {
		gc = new ViewGraphicsContext(this);
		scrollMatrix = new Matrix();
		scrollInverseMatrix = new Matrix();
		slideMaxScrollX = 0;
		slideMaxScrollY = 0;
		currentScale = 1.0f;
		autoFixScreenScaleFactor = 1.0f;
		touchEnabled = true;
		license = LicenseHelper.INSTANCE;
		license.applyTo(context);
		licensePaint = new Paint();
		// Renders this view into a software layer rather than a hardware one.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Keep
	public void setContentView(SlideView slideShowView) {
		contentView = slideShowView;
		// The scale is pushed again only when the fit factor actually changed, but the scroll
		// limits are always recomputed because the new slide may have a different size.
		if (computeAutoFixScreenScaleFactor()) {
			setScaleToGraphicsContext();
			updateContentSize();
		}
		computeSlideScroll();
		invalidate();
	}

	@Nullable
	@Keep
	public SlideView getContentView() {
		return contentView;
	}

	@Keep
	public GraphicsContext getGraphicsContext() {
		return gc;
	}

	/**
	 * Example: a slide 1200 wide in a view 800 wide gives a limit of 400; a slide 600 wide gives
	 * -200, which is clamped to 0 so the slide is centred.
	 */
	private void computeSlideScroll() {
		if (contentView == null) {
			slideMaxScrollX = 0;
			slideMaxScrollY = 0;
			validateScroll();
		} else {
			slideMaxScrollX = contentView.getSlideWidth() - getWidth();
			slideMaxScrollY = contentView.getSlideHeight() - getHeight();
			if (slideMaxScrollX < 0) {
				slideMaxScrollX = 0;
			}
			if (slideMaxScrollY < 0) {
				slideMaxScrollY = 0;
			}

			validateScroll();
		}

	}

	@Keep
	public float getCurrentScale() {
		return currentScale;
	}

	@Keep
	public void notifyScale(float scale) {
		// Unlike scaleTo, this does not tell the MultiTouchScaleListener about the change.
		if (scale != currentScale) {
			currentScale = scale;
			setScaleToGraphicsContext();
			updateContentSize();
			computeSlideScroll();
			invalidate();
		}
	}

	private void setScaleToGraphicsContext() {
		gc.setScale(currentScale * autoFixScreenScaleFactor);
	}

	private void updateContentSize() {
		if (contentView != null) {
			// Clears the slide's image loader and then tells the slide its status changed, after
			// the new scale has been set on gc.
			contentView.getContext().getImageLoader().clean();
			contentView.notifyStatusChange();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (scaleCache != null) {
			setScrollTranslate();
			canvas.save();
			try {
				canvas.concat(scrollMatrix);
				// Stretches the snapshot to the live scale: a capture taken at 1.0 and a pinch now
				// at 1.5 draw the bitmap at 1.5×.
				float diffScale = (currentScale / scaleCacheFactor);
				canvas.scale(diffScale, diffScale);
				canvas.drawBitmap(scaleCache, 0, 0, null);
			} finally {
				canvas.restore();
			}
		} else if (contentView != null) {
			setScrollTranslate();
			canvas.save();
			try {
				canvas.concat(scrollMatrix);
				contentView.onDraw(canvas);
			} finally {
				canvas.restore();
			}
		}
		// Drawn outside the save/restore pair, so the overlay ignores the scroll and zoom.
		drawLicense(canvas);
	}

	private void setScrollTranslate() {
		scrollMatrix.reset();
		int tranX = -scrollX;
		int tranY = -scrollY;
		// Example: a view 800 wide with a slide 600 wide has no horizontal scroll, so tranX = (800
		// - 600) / 2 = 100, which centres the slide.
		if (slideMaxScrollX == 0) {
			tranX = (getWidth() - contentView.getSlideWidth()) / 2;
		}
		if (slideMaxScrollY == 0) {
			tranY = (getHeight() - contentView.getSlideHeight()) / 2;
		}
		scrollMatrix.preTranslate(tranX, tranY);
		scrollMatrix.invert(scrollInverseMatrix);
	}

	@Override
	public int getMaxScrollX() {
		return slideMaxScrollX;
	}

	@Override
	public int getMaxScrollY() {
		return slideMaxScrollY;
	}

	public int getCurrentScrollX() {
		return scrollX;
	}

	public int getCurrentScrollY() {
		return scrollY;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Unlike setContentView, this pushes the scale every time, whether or not the fit factor
		// changed.
		computeAutoFixScreenScaleFactor(w, h);
		setScaleToGraphicsContext();
		updateContentSize();
		computeSlideScroll();
		invalidate();
	}

	/**
	 * Temporarily switches to the requested scale and draws the slide into an RGB_565 bitmap sized
	 * to the slide. The finally block restores the old scale after success, a null bitmap or
	 * OutOfMemoryError. Returns null when there is no content view or memory runs out.
	 */
	@SuppressWarnings("deprecation")
	@CheckForNull
	@Keep
	public Bitmap getCapture(float scale) {
		if (contentView != null) {
			float lastScale = currentScale;
			boolean sameScale = lastScale == scale;
			try {
				if (!sameScale) {
					currentScale = scale;
					setScaleToGraphicsContext();
					updateContentSize();
				}
				Bitmap capture = Bitmap.createBitmap(
						contentView.getSlideWidth(),
						contentView.getSlideHeight(), Bitmap.Config.RGB_565);
				if (capture == null) {
					return null;
				}
				Canvas cv=new Canvas(capture);
				contentView.onDraw(cv);
				return capture;
			} catch (OutOfMemoryError e) {
				DebugConfig.w("Unable allocate memory to create bitmap!");
			} finally {
				if (!sameScale) {
					currentScale = lastScale;
					setScaleToGraphicsContext();
					updateContentSize();
				}
			}
		}
		return null;
	}

	private void drawCustomWaterMark1(Canvas canvas) {
		CustomWatermarkHelper wh = CustomWatermarkHelper.INSTANCE;
		String text = wh.getWatermarkText();
		licensePaint.reset();
		licensePaint.setAntiAlias(true);
		licensePaint.setTextAlign(Paint.Align.CENTER);
		licensePaint.setColor(wh.getTextColor());
		licensePaint.setAlpha(127);
		licensePaint.setTextSize(wh.getTextSize());
		int centerH = getLeft() + getWidth() / 2;
		// Places the text 50 px below the vertical centre, at half alpha.
		int centerV = getTop() + getHeight() / 2 + 50;
		canvas.drawText(text, centerH, centerV, licensePaint);
	}

	private void drawCustomWaterMark(final Canvas canvas) {
		CustomWatermarkHelper wh = CustomWatermarkHelper.INSTANCE;
		String text = wh.getWatermarkText();
		int lineSpace = wh.getLineSpace();
		String logo = text;
		Paint paint = new Paint();
		paint.setColor(wh.getTextColor());
		paint.setAlpha(80);
		paint.setAntiAlias(true);
		paint.setTextSize(wh.getTextSize());

		canvas.save();
		// The rows are laid out in a frame rotated by -30° around the canvas origin.
		canvas.rotate(-30);
		float textWidth = paint.measureText(logo);
		if (null == logo || logo.equals("")) {
			// keeps the horizontal step positive for empty text
			textWidth = 80;
		}

		int width = getWidth();
		int height = getHeight();
		int index = 0;

		// Rows advance by lineSpace pixels, so the loop needs a positive lineSpace to end.
		for (int positionY = 0; positionY <= height; positionY += lineSpace) {
			// Each row starts 0.58 × height to the left so the rotated rows reach into the view.
			// Odd rows shift one text width further, and columns step by two widths, so the text
			// is staggered between rows.
			final float fromX = -0.58f * height + index++ % 2 * textWidth;

			for (float positionX = fromX; positionX < width; positionX += 2 * textWidth) {

				canvas.drawText(logo, positionX, positionY, paint);
			}
		}
		canvas.restore();
	}

	private void drawLicense(Canvas canvas) {
		boolean validLicense = license.isValidateLicense();
		WatermarkHelper wh = WatermarkHelper.INSTANCE;

		// The reset clears the alignment and alpha left over from the previous draw, because the
		// paint is shared between calls.
		licensePaint.reset();
		licensePaint.setAntiAlias(true);
		if (!validLicense) {
			licensePaint.setColor(Color.RED);

			licensePaint.setTextSize(22.0f);
			// With size 22, the three top-left lines sit on baselines 22, 44 and 66.
			int topLeftBase = (int) licensePaint.getTextSize();
			canvas.drawText(wh.getTop1(), 0f, topLeftBase, licensePaint);
			canvas.drawText(wh.getTop2(), 0f,
					topLeftBase + licensePaint.getTextSize(), licensePaint);
			canvas.drawText(wh.getTop3(), 0f, topLeftBase + 2
					* licensePaint.getTextSize(), licensePaint);

			licensePaint.setTextAlign(Paint.Align.CENTER);
			licensePaint.setColor(Color.RED);
			licensePaint.setAlpha(127);
			licensePaint.setTextSize(26.0f);
			int centerH = getLeft() + getWidth() / 2;
			int centerV = getTop() + getHeight() / 2;
			canvas.drawText(wh.getMiddle(), centerH, centerV, licensePaint);
		}
		long styleType = LicenseHelper.INSTANCE.getTradeMarkStyle();
		// A non-zero trademark style adds right-aligned black text with its baseline 22 px above
		// the view's bottom edge.
		if (styleType != 0L) {
			licensePaint.setAlpha(127);
			licensePaint.setTextAlign(Paint.Align.RIGHT);
			licensePaint.setColor(Color.BLACK);

			licensePaint.setTextSize(22.0f);
			int bottomRightBase = (int) licensePaint.getTextSize();
			canvas.drawText(wh.getBottom(), getRight(), getBottom()
					- bottomRightBase, licensePaint);
		}
	}

	@Override
	protected void onPointerCountChanged() {
		super.onPointerCountChanged();
		// Dropping the snapshot makes the next draw render the slide at its current scale.
		resetCache();
		invalidate();
	}

	@Override
	protected void onScaleView(float scale, boolean multiTouch) {
		// The scale argument is relative: at currentScale 1.2 a step of 1.1 requests 1.32.
		super.onScaleView(scale, multiTouch);
		if (multiTouch) {
			// Only the first multi-touch step captures a snapshot; later steps reuse it until
			// resetCache runs.
			if (scaleCache == null) {
				buildCache();
			}
		} else {
			resetCache();
		}
		float lastScale = (currentScale * scale);
		scaleTo(lastScale);
	}

	@Override
	protected void onQuickScale() {
		super.onQuickScale();
		// Resets to 1× only when the license feature value has any bit above the low 31 set.
		if ((LicenseHelper.INSTANCE.getPPTFeature() & ~0x7fffffffL) != 0L) {
			resetCache();
			scaleTo(1.0f);
		}
	}

	private void buildCache() {
		resetCache();
		// getCapture can return null, in which case onDraw falls back to drawing the slide
		// directly.
		scaleCache = getCapture(currentScale);
		scaleCacheFactor = currentScale;
	}

	private void resetCache() {
		if (scaleCache != null) {
			// The field is nulled after recycling so that onDraw never draws a recycled bitmap.
			scaleCache.recycle();
			scaleCache = null;
		}
	}

	private void scaleTo(float scale) {
		// Scaling happens only while a listener is registered, which is only after
		// enableMultiTouchScale.
		if (multiTouchScaleListener != null) {
			notifyScale(scale);
			multiTouchScaleListener.onMultiTouchScaling(scale);
		}
	}

	public void enableTouchEvent(boolean enabled) {
		touchEnabled = enabled;
	}

	@Keep
	public void disableMultiTouchScale() {
		multiTouchEnabled = false;
		multiTouchScaleListener = null;
	}

	@Keep
	public void enableMultiTouchScale(
			MultiTouchScaleListener multiTouchScaleListener) {
		// A null listener throws NullPointerException and leaves multi-touch unchanged.
		this.multiTouchScaleListener = Preconditions
				.checkNotNull(multiTouchScaleListener);
		multiTouchEnabled = true;
	}

	@Override
	@Keep
	public boolean isMultiTouchEnabled() {
		return multiTouchEnabled;
	}

	@Keep
	public void disableAutoFixScreen() {
		autoFixScreenEnabled = false;
		computeAutoFixScreenScaleFactor();
		setScaleToGraphicsContext();
		updateContentSize();
		computeSlideScroll();
		invalidate();
	}

	@Keep
	public void enableAutoFixScreen() {
		autoFixScreenEnabled = true;
		computeAutoFixScreenScaleFactor();
		setScaleToGraphicsContext();
		updateContentSize();
		computeSlideScroll();
		invalidate();
	}

	@Keep
	public boolean isAutoFixScreenEnabled() {
		return autoFixScreenEnabled;
	}

	private boolean computeAutoFixScreenScaleFactor() {
		return computeAutoFixScreenScaleFactor(getWidth(), getHeight());
	}

	private boolean computeAutoFixScreenScaleFactor(int width, int height) {
		if (!autoFixScreenEnabled || contentView == null) {
			autoFixScreenScaleFactor = 1.0f;
			return false;
		} else {
			float orin = autoFixScreenScaleFactor;
			int slideWidth = contentView.getActualSlideWidth();
			int slideHeight = contentView.getActualSlideHeight();
			// Takes the smaller of the two ratios so the whole slide fits: a 1000×600 view with a
			// 2000×1000 slide gives min(0.5, 0.6) = 0.5.
			autoFixScreenScaleFactor = (float) width / slideWidth;
			autoFixScreenScaleFactor = Math.min(autoFixScreenScaleFactor,
					(float) height / slideHeight);
			// Returns true only when the factor changed, which lets setContentView skip a needless
			// rescale.
			if (autoFixScreenScaleFactor != orin) {
				return true;
			} else {
				return false;
			}

		}
	}

	@Keep
	public void setSlideRequestListener(SlideRequestListener slideRequestListener) {
		this.slideRequestListener = slideRequestListener;
	}

	@Override
	protected boolean isScaleValidate(float scale) {
		// Without a listener every pinch step is rejected.
		if (multiTouchScaleListener != null) {
			float realScaling = currentScale * scale;
			return multiTouchScaleListener.isValidateScaling(realScaling);
		}
		return false;
	}

	@Override
	protected boolean requestNextPage() {
		// A registered listener takes over page turns; otherwise the superclass decides.
		if (slideRequestListener != null) {
			return slideRequestListener.nextSlide();
		} else {
			return super.requestNextPage();
		}
	}

	@Override
	protected boolean requestPrevPage() {
		if (slideRequestListener != null) {
			return slideRequestListener.prevSlide();
		} else {
			return super.requestPrevPage();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When touch is disabled, events are reported as not consumed.
		if (touchEnabled) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}

	@SuppressWarnings("unused")
	private boolean detectHit(MotionEvent event) {
		if (contentView != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				float x = event.getX();
				float y = event.getY();
				// The translation is rebuilt first so the inverse matches what is currently drawn;
				// the result of inBound is not used, and false is returned on every path.
				setScrollTranslate();
				PointF matchPoint = PointF.of(x, y);
				scrollInverseMatrix.mapPoints(matchPoint.point);
				contentView.inBound(matchPoint);
				invalidate();
				return false;
			}
			return false;
		}
		return false;
	}
}
