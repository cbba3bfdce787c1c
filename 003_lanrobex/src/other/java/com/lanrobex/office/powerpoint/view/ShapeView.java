package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lanrobex.office.powerpoint.elements.Shape;
import com.lanrobex.office.powerpoint.fonts.ShapeStyle;
import com.lanrobex.office.powerpoint.properties.CharacterAttributes;
import com.lanrobex.office.powerpoint.view.text.TextHost;

/**
 * A base class for all objects which can be drawn.
 *
 */
public abstract class ShapeView {

	private TextHost drawContext;
	private ShapeStyle shapeTree;
	private Shape shape;
	private CharacterAttributes shapeProperties;
	private Renderable scaleInfo;
	private Matrix transformMatrix;
	private Paint outlinePaint;

	/**
	 * Build the base of the entire set of ShapeViews. ShapeViews display
	 * Shape model objects.
	 * 
	 * @param staticContext
	 *            The drawing context with unit conversion and bitmap cache.
	 * @param tree
	 *            The style tree of the shape.
	 * @param shape
	 *            Object to be drawn.
	 * @param renderable
	 *            Supplies the horizontal and vertical scale.
	 */
	public ShapeView(TextHost staticContext, ShapeStyle tree,
			Shape shape, Renderable renderable) {
		this.drawContext = staticContext;
		this.shapeTree = tree;
		this.shape = shape;
		// updateFrom() makes this inherit from another view's properties.
		this.shapeProperties = new CharacterAttributes(this.shape.getProperties());
		this.scaleInfo = renderable;
		this.transformMatrix = new Matrix();

		outlinePaint = new Paint();
		outlinePaint.setColor(Color.RED);
		outlinePaint.setStyle(Paint.Style.STROKE);
		// Called last because it reads drawContext, shapeProperties and scaleInfo through
		// getWidth() and getHeight().
		updateMatrix();
	}

	/**
	 * @return The Shape model object.
	 */
	protected final Shape getShape() {
		return shape;
	}

	/**
	 * @return The style tree of this shape.
	 */
	protected final ShapeStyle getShapeTree() {
		return shapeTree;
	}

	/**
	 * @return The drawing context.
	 */
	protected final TextHost getDrawContext() {
		return drawContext;
	}

	/**
	 * @return The shape's transform properties.
	 */
	protected final CharacterAttributes getShapeProperties() {
		return shapeProperties;
	}

	/**
	 * Takes over the transform properties of another view, recomputes the
	 * transform and invalidates the drawing.
	 * 
	 * @param from
	 *            the view to take the properties from
	 */
	public void updateFrom(ShapeView from) {

		com.google.common.base.Preconditions.checkState(shape.hasStyle());
		shapeProperties.inheritFrom(from.shapeProperties);
		// The transform is recomputed after inheriting, since offset, size, flips or rotation may
		// have changed, then the drawing is invalidated.
		updateMatrix();
		drawContext.invalidate();
	}

	/**
	 * Recomputes the transform from the shape's offset, size, flips and
	 * rotation.
	 */
	private void updateMatrix() {
		// Compute the view transform from the data.
		float dx = (float) (drawContext.emuToPixels(shapeProperties.getLeftIndent()) * getScaledX());
		float dy = (float) (drawContext.emuToPixels(shapeProperties.getRightIndent()) * getScaledY());
		float width = getWidth();
		float height = getHeight();
		// Rotation is stored in 60000ths of a degree.
		float angle = shapeProperties.getFontSize() / 60000f;
		// Order matters: flip about the shape's own center, then translate, then rotate about the
		// moved center. E.g. 5400000 gives 90 degrees.
		transformMatrix.reset();
		// isItalic() mirrors horizontally about the center; it is skipped at zero width.
		if (shapeProperties.isItalic() && width > 0) {
			transformMatrix.postScale(-1, 1, width / 2, 0);
		}
		// isBold() mirrors vertically about the center; it is skipped at zero height.
		if (shapeProperties.isBold() && height > 0) {
			transformMatrix.postScale(1, -1, 0, height / 2);
		}
		transformMatrix.postTranslate(dx, dy);
		transformMatrix.postRotate(angle, dx + width / 2, dy + height / 2);
	}

	// Scaling methods

	protected final double getScaledX() {
		return scaleInfo.getScaleX();
	}

	protected final double getScaledY() {
		return scaleInfo.getScaleY();
	}

	// Geometry

	/**
	 * @return The width of this object on-screen in pixels.
	 */
	public final float getWidth() {
		// getBaselineOffset() holds the width in EMU; the result is then scaled on x.
		return (float) (drawContext.emuToPixels(shapeProperties.getBaselineOffset()) * getScaledX());
	}

	/**
	 * @return The height of this object on-screen in pixels.
	 */
	public final float getHeight() {
		// getCharSpacing() holds the height in EMU; the result is then scaled on y.
		return (float) (drawContext.emuToPixels(shapeProperties.getCharSpacing()) * getScaledY());
	}

	/**
	 * Invalidates the drawing.
	 */
	public final void redraw() {
		drawContext.invalidate();
	}

	/**
	 * Recomputes the transform.
	 */
	public void refresh() {
		updateMatrix();
	}

	/**
	 * Applies this shape's transform to the canvas.
	 */
	public void applyTransform(Canvas to) {
		// preConcat makes the shape transform act first, so later drawing uses shape-local
		// coordinates.
		Matrix m = to.getMatrix();
		m.preConcat(transformMatrix);
		to.setMatrix(m);
	}

	@Override
	public String toString() {
		return "ShapeView [shape=" + shape + "]";
	}
}
