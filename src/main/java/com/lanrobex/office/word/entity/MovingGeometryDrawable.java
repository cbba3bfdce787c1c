/*
 * Draws a dashed green outline of the dragged shape's bound, mapped through a matrix so it lines
 * up with the shape as laid out on the page. commit rebuilds the matrix from the shape's transform
 * plus the pending rotation and flip, so setBounds, setRotate and setFlip must be called before
 * commit for the preview to reflect them. The matrix is built from post operations, so each step
 * applies after the ones before it: stored flips, pending flip, offset, rotation about the shape
 * center, then the move to the word position.
 */
package com.lanrobex.office.word.entity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;

import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.util.Utils;
import com.lanrobex.office.word.view.WordImageLoader;

public class MovingGeometryDrawable extends MovingDrawable {

	private Shape shape;
	private Paint mLinePaint = new Paint();
	private Rect mRect = new Rect();
	private Matrix matrix;
	protected IWordDocument wordDocument;
	protected WordImageLoader imgLoader;

	public MovingGeometryDrawable(Context context, Shape shape, IWordDocument wordDocument, WordImageLoader imgLoader) {
		this.shape = shape;
		this.wordDocument = wordDocument;
		this.imgLoader = imgLoader;
		mLinePaint.setColor(Color.GREEN);
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setStrokeWidth(5);
		// Applied after setColor, so the opaque green is drawn at about half opacity.
		mLinePaint.setAlpha(125);
		// Five pixels on, five off, starting one pixel into the pattern.
		PathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
		mLinePaint.setAntiAlias(true);
		mLinePaint.setPathEffect(effects);
		matrix = new Matrix();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		// Save and restore keep the matrix from affecting later drawing on the canvas.
		canvas.concat(matrix);
		canvas.drawRect(mRect, mLinePaint);
		canvas.restore();
	}

	@Override
	public void setBounds(Rect bounds) {
		mRect.set(bounds);
	}

	@Override
	public void setRotate(float degrees) {
		super.setRotate(degrees);
	}

	@Override
	public void commit() {
		buildMatrix();
	}

	private void buildMatrix() {
		matrix.reset();
		TransformProperty transform = shape.getShapeTransform();
		buildScale(transform);
		buildFlip(transform);
		buildOffsetTranslate(transform);
		buildRotate(transform);
		buildWordTranslate(transform);
	}

	private void buildScale(TransformProperty transform) {
		float width = UnitUtils.shapeUnitsToPixels(transform.getWidth());
		float height = UnitUtils.shapeUnitsToPixels(transform.getHeight());
		// Flips already stored in the transform mirror about the shape's middle, so x becomes
		// width - x; a zero width skips the flip.
		if (transform.getHorizontalFlip().getBooleanValue() && width > 0)
			matrix.postScale(-1, 1, width / 2f, 0);
		if (transform.getVerticalFlip().getBooleanValue() && height > 0)
			matrix.postScale(1, -1, 0, height / 2f);
	}

	private void buildFlip(TransformProperty transform) {
		// mFlipInfo is read without a check, so setFlip must have been called before commit.
		if (mFlipInfo.getFlipType() == FlipInfo.FlipType.NONE_FLIP)
			return;
		float width = UnitUtils.shapeUnitsToPixels(transform.getWidth());
		float height = UnitUtils.shapeUnitsToPixels(transform.getHeight());
		// The scale maps the shape's width onto the dragged rect's width with a sign change, e.g.
		// a rect 200 wide over a shape 100 pixels wide gives sx = -2, mirroring and doubling about
		// the shape center.
		float sx = -mRect.width() / width;
		float sy = -mRect.height() / height;
		switch (mFlipInfo.getFlipType()) {
			case VERTICAL_FLIP:
				matrix.postScale(1, sy, width / 2f, height / 2f);
				break;
			case HORIZONTAL_FLIP:
				matrix.postScale(sx, 1, width / 2f, height / 2f);
				break;
			default:
				break;
		}
	}

	private void buildOffsetTranslate(TransformProperty transform) {
		float offsetX = UnitUtils.shapeUnitsToPixels(transform.getOffsetX());
		float offsetY = UnitUtils.shapeUnitsToPixels(transform.getOffsetY());
		matrix.postTranslate(offsetX, offsetY);
	}

	private void buildRotate(TransformProperty transform) {
		float offsetX = UnitUtils.shapeUnitsToPixels(transform.getOffsetX());
		float offsetY = UnitUtils.shapeUnitsToPixels(transform.getOffsetY());
		float width = UnitUtils.shapeUnitsToPixels(transform.getWidth());
		float height = UnitUtils.shapeUnitsToPixels(transform.getHeight());
		// The stored angle becomes degrees by dividing by 60000, e.g. 5400000 gives 90, and the
		// pending rotation from setRotate is added.
		float rotate = transform.getRotation().getValue() / 60000f;
		if (degrees != 0)
			rotate += degrees;
		// The pivot is the shape center after the offset translation.
		matrix.postRotate(rotate, offsetX + width / 2, offsetY + height / 2);
	}

	private void buildWordTranslate(TransformProperty transform) {
		Rectangle shapeBounds = Utils.shapeBounds(transform);
		float offsetX = UnitUtils.shapeUnitsToPixels(transform.getOffsetX());
		float offsetY = UnitUtils.shapeUnitsToPixels(transform.getOffsetY());
		float width = UnitUtils.shapeUnitsToPixels(transform.getWidth());
		float height = UnitUtils.shapeUnitsToPixels(transform.getHeight());
		// Moves the shape center to WordX plus half the width reported by Utils.shapeBounds, e.g.
		// WordX 300, bounds width 100, offsetX 20 and width 80 give dx = 350 - 60 = 290.
		float dx = (shape.WordX() + shapeBounds.width / 2L) - (offsetX + width / 2);
		float dy = (shape.WordY() + shapeBounds.height / 2L) - (offsetY + height / 2);
		matrix.postTranslate(dx, dy);
	}
}
