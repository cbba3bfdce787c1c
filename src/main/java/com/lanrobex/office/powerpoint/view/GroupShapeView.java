/*
 * Draws a group shape with its child views and serves as the scale provider for those children.
 * The group's extents divided by its child extents give a per-axis scale, and this is multiplied
 * by the parent's scale, so nesting compounds. While children are drawn, a translation by the
 * negative scaled child offset is applied to the canvas. Its inverse maps hit-test points into
 * child space, and layout recomputes it before laying out the children.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.util.PointF;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupShapeView extends ShapeView<GroupShape> implements
		IGroupScaleProvider {

	protected List<ShapeView<?>> childViews;

	private Matrix childMatrix;
	private Matrix childInverseMatrix;
	private double childXScale;
	private double childYScale;

	public GroupShapeView(GraphicsContext gc, Sheet sheet, GroupShape shape,
			IGroupScaleProvider scaleProvider) {
		super(gc, sheet, shape, scaleProvider);

		// Runs before the children are built, since each child gets this view as its scale
		// provider, and before computeMatrix, which reads the scale.
		computGroupScale();

		childViews = new ArrayList<ShapeView<?>>();
		childMatrix = new Matrix();
		childInverseMatrix = new Matrix();

		if (buildChildInInit()) {
			for (Iterator<Shape> iterator = shape
					.getChildIterator(); iterator.hasNext();) {
				childViews.add(ShapeViewBuilder.buildShapeView(gc, sheet,
						iterator.next(), this));
			}
		}

		computeMatrix();
	}

	private void computGroupScale() {
		Size groupExtents = transform.getExtents();
		Size childExtents = transform.getChildExtents();
		long groupWidth = childExtents.width;
		long groupHeight = childExtents.heihgt;
		// A zero child extent falls back to 1. Otherwise, for example, extents of 2,000,000 over
		// child extents of 1,000,000 EMU give a scale of 2.0.
		if (groupWidth != 0) {
			childXScale = (double) groupExtents.width / groupWidth;
		} else {
			childXScale = 1;
		}
		if (groupHeight != 0) {
			childYScale = (double) groupExtents.heihgt / groupHeight;
		} else {
			childYScale = 1;
		}
	}

	private void computeMatrix() {
		Coordinate offset = transform.getChildOffset();// 这个是当前Group的位移

		// x偏移
		float offsetX = (float) (gc.getPixelInEMUS(offset.x) * getGroupXScale());

		// y偏移
		float offsetY = (float) (gc.getPixelInEMUS(offset.y) * getGroupYScale());

		// The offset is scaled by the cumulative group scale. For example, an offset of 40 px at
		// scale 2 becomes a shift of -80 px, which puts the child offset point at the canvas
		// origin.
		childMatrix.setTranslate(-offsetX, -offsetY);
		// inChildBound uses the inverse to map points back into child coordinates, so it must be
		// recomputed whenever childMatrix changes.
		childMatrix.invert(childInverseMatrix);
	}

	@Override
	public void bind(ShapeView<?> template) {
		// A group cannot be bound to a template; both bind and unbind throw unconditionally.
		throw new UnsupportedOperationException();
	}

	@Override
	public void unbind() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void layout() {
		super.layout();
		computeMatrix();
		for (ShapeView<?> view : childViews) {
			view.layout();
		}
	}

	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
		for (ShapeView<?> shape : childViews) {
			shape.onStatusChanged();
		}
	}

	/**
	 * 子类决定是不是在onInit时就要创建子节点
	 */
	protected boolean buildChildInInit() {
		return true;
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// The outer save/restore removes the group translation after the children are drawn. Each
		// child also gets its own save/restore, so one child's canvas changes do not reach the
		// next.
		canvas.save();

		// 组位移计算
		canvas.concat(childMatrix);

		for (ShapeView<?> shapeView : childViews) {
			if (!shapeView.isVisible()) {
				continue;
			}

			canvas.save();
			shapeView.onDraw(canvas);
			canvas.restore();
		}

		canvas.restore();
	}

	@Override
	public void cleanFocus() {
		super.cleanFocus();
		for (ShapeView<?> view : childViews) {
			view.cleanFocus();
		}
	}

	@Override
	public boolean inBound(PointF point) {
		// A point outside the group's own bound is never passed to the children. A point inside it
		// counts only if some child is hit.
		if (super.inBound(point)) {
			return inChildBound(point);
		}
		return false;
	}

	protected boolean inChildBound(PointF point) {
		PointF childPoint = point.clone();
		childInverseMatrix.mapPoints(childPoint.point);
		for (int i = childViews.size() - 1; i >= 0; i--) {
			ShapeView<?> view = childViews.get(i);
			// Children are tested from the last drawn (topmost) down; the first hit gets focus and ends the search.
			if (view.inBound(childPoint)) {
				view.onFocus();
				return true;
			}
		}
		return false;
	}

	public void appendChild(ShapeView<?> shape) {
		// An appended view is drawn last and is therefore hit-tested first.
		this.childViews.add(shape);
	}

	@Override
	public double getGroupXScale() {
		return getParentGroupXScale() * childXScale;
	}

	@Override
	public double getGroupYScale() {
		return getParentGroupYScale() * childYScale;
	}
}
