/*
 * Base view for a single shape. It turns the shape's transform, given as EMU offsets and extents
 * plus rotation and flips, into pixels using gc and the parent group's scale. layout() builds a
 * matrix that onDraw concatenates onto the canvas, and an inverse that inBound uses for hit tests.
 * Transform values are read through a TransformVisitor whose connection chains to the bound
 * parent's connection, so a placeholder can take transform properties from its parent. Until
 * layout runs, both matrices are the identity.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.visitor.TransformVisitor;
import com.lanrobex.office.powerpoint.connection.SoftConnection;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.util.PointF;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ShapeView<T extends Shape> {

	/**
	 * Gives the visitor this shape's transform properties, plus the bound parent's connection as
	 * the next link, or null when unbound.
	 */
	private class TransformConnection implements SoftConnection<TransformComponent> {

		@Nullable
		@Override
		public SoftConnection<TransformComponent> getParent() {
			if (parent != null) {
				return parent.transform.getConnection();
			}
			return null;
		}

		@Nonnull
		@Override
		public TransformComponent getElement() {
			return shape.getTransformProperties();
		}
	}

	private ShapeView<?> parent;
	protected final GraphicsContext gc;
	private Sheet sheet;
	private T shape;
	protected final TransformVisitor transform;
	/**
	 * Supplies the enclosing group's X and Y scale factors, which are multiplied into every pixel
	 * offset and size.
	 */
	private IGroupScaleProvider groupScale;
	private Matrix matrix;
	private Matrix inverseMatrix;
	private Paint debugPaint;
	private boolean focus;

	public ShapeView(GraphicsContext gc, Sheet sheet, T shape,
			IGroupScaleProvider scaleProvider) {
		this.gc = gc;
		this.sheet = sheet;
		this.shape = shape;
		this.transform = new TransformVisitor(new TransformConnection());
		this.groupScale = scaleProvider;
		this.matrix = new Matrix();
		this.inverseMatrix = new Matrix();
		this.debugPaint = new Paint();
		debugPaint.setColor(0xffff0000);
		debugPaint.setStyle(Paint.Style.STROKE);
		focus=false;
	}

	protected final GraphicsContext getGraphicsContext() {
		return gc;
	}

	protected Sheet getSheet() {
		return sheet;
	}

	protected T getShape() {
		return shape;
	}

	protected double getParentGroupXScale() {
		return groupScale.getGroupXScale();
	}

	protected double getParentGroupYScale() {
		return groupScale.getGroupYScale();
	}

	protected float getWidth() {
		// Extents are converted from EMUs to pixels by gc and then scaled by the parent group
		// factor.
		return (float) (gc.getPixelInEMUS(transform.getExtents().width) * getParentGroupXScale());
	}

	protected float getHeight() {
		return (float) (gc.getPixelInEMUS(transform.getExtents().heihgt) * getParentGroupYScale());
	}

	public void bind(ShapeView<?> parent) {
		// Only placeholder shapes may be bound; any other shape throws IllegalStateException.
		Preconditions.checkState(getShape().isPlaceHolder());
		this.parent = parent;
	}

	public void unbind() {
		this.parent = null;
	}

	public void layout() {
		computeMatrix();
	}

	private void computeMatrix() {
		Coordinate coordinate = transform.getOffset();
		float x = (float) (gc.getPixelInEMUS(coordinate.x) * getParentGroupXScale());
		float y = (float) (gc.getPixelInEMUS(coordinate.y) * getParentGroupYScale());
		float w = getWidth();
		float h = getHeight();
		// Rotation is stored in 60000ths of a degree: 5430000 gives 90.5.
		float r = transform.getRotation().intValue() / 60000f;
		matrix.reset();
		// The flips happen first, about the shape's own centre, so the shape stays inside [0, w]:
		// with w = 100, x = 0 maps to 100. A flip is skipped when the size is zero.
		if (transform.isHorizontalFlip() && w > 0) {
			matrix.postScale(-1f, 1f, w / 2, 0f);
		}
		if (transform.isVerticalFlip() && h > 0) {
			matrix.postScale(1f, -1f, 0f, h / 2);
		}
		matrix.postTranslate(x, y);
		// Rotation is applied after translation, about the shape's centre in the sheet's
		// coordinates.
		matrix.postRotate(r, x + w / 2, y + h / 2);
		matrix.invert(inverseMatrix);
	}

	@Deprecated
	public void invalidate() {

	}

	public void onStatusChanged() {

	}

	public boolean isVisible() {
		return !shape.isHidden();
	}

	public void onDraw(Canvas canvas) {
		// Leaves the canvas transformed; this method does not save or restore it.
		canvas.concat(matrix);
	}

	public void onFocus() {
		focus=true;
	}
	public void cleanFocus(){
		focus=false;
	}
	public boolean inBound(PointF point){
		// Works on a clone so the caller's point is not changed.
		PointF matchPoint=point.clone();
		inverseMatrix.mapPoints(matchPoint.point);
		float x=matchPoint.getX();
		float y=matchPoint.getY();
		// The test is half-open in local coordinates: with width 100, a local x of 99.9 is inside
		// and 100 is outside.
		if(x>=0&&y>=0&&x<getWidth()&&y<getHeight()){
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "ShapeView [shape=" + shape + "]";
	}
}
