/*
 * Draws a group shape as a view over its child views. It derives x and y scale factors from the
 * group's shape properties, creates a child view for each child shape, and keeps a translation
 * matrix that it applies before the children's own transforms. refresh rebuilds that matrix and
 * then refreshes every child.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanrobex.office.powerpoint.elements.GroupShape;
import com.lanrobex.office.powerpoint.elements.Shape;
import com.lanrobex.office.powerpoint.fonts.ShapeStyle;
import com.lanrobex.office.powerpoint.properties.CharacterAttributes;
import com.lanrobex.office.powerpoint.view.text.TextHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupView extends ShapeView implements Renderable {

	/**
	 * Translation by minus the scaled offsets; updateMatrix2 rebuilds it in the constructor and on
	 * each refresh.
	 */
	private Matrix matrix;

	private double scaleX;

	private double scaleY;

	protected List children;

	public GroupView(TextHost container, ShapeStyle defaultStyle, GroupShape s, Renderable parent) {
		super(container, defaultStyle, s, parent);
		CharacterAttributes props = getShapeProperties();
		float ope = props.getCapStyle();
		float cpe = props.getLanguageId();
		// scaleX is getBaselineOffset() over getCapStyle(), and scaleY is getCharSpacing() over
		// getLanguageId(); a zero divisor gives 1 instead.
		if (ope != 0) {
			this.scaleX = ((double) props.getBaselineOffset() / ope);
		} else {
			this.scaleX = 1;
		}
		if (cpe != 0) {
			this.scaleY = ((double) props.getCharSpacing() / cpe);
		} else {
			this.scaleY = 1;
		}

		this.children = new ArrayList();
		// Hook for subclasses; returning false creates no child views. It runs inside the
		// constructor, before a subclass's own field initializers.
		if (updateMatrix()) {
			for (Iterator it = s.childIterator(); it.hasNext();) {
				Shape s2 = (Shape) it.next();
				this.children.add(ViewFactory.create(container, defaultStyle, s2, this));
			}
		}
		// Must come after the scale setup, because the offsets are multiplied by getWidth2 and
		// getHeight2, which read scaleX and scaleY.
		this.updateMatrix2();
	}

	private void updateMatrix2() {
		CharacterAttributes props = getShapeProperties();
		matrix = new Matrix();
		float dx = (float) (getDrawContext().emuToPixels(props.getUnderlineStyle()) * this.getWidth2());
		float dy = (float) (getDrawContext().emuToPixels(props.getStrikeStyle()) * this.getHeight2());
		matrix.setTranslate(-dx, -dy);
	}

	@Override
	public final void updateFrom(ShapeView s) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void refresh() {
		super.refresh();
		this.updateMatrix2();
		// Every entry must be a ShapeView, as this cast and the one in applyTransform require.
		for (Iterator it = this.children.iterator(); it.hasNext();) {
			ShapeView v = (ShapeView) it.next();
			v.refresh();
		}
	}

	protected boolean updateMatrix() {
		return true;
	}

	@Override
	public final void applyTransform(Canvas canvas) {
		super.applyTransform(canvas);
		canvas.save();
		Matrix m = canvas.getMatrix();
		m.preConcat(matrix);
		canvas.setMatrix(m);
		for (Iterator it = children.iterator(); it.hasNext();) {
			ShapeView v = (ShapeView) it.next();
			// Each child transforms inside its own save and restore, so sibling transforms do not
			// add up.
			canvas.save();
			v.applyTransform(canvas);
			canvas.restore();
		}
		canvas.restore();
	}

	public final void addChild(ShapeView v) {
		this.children.add(v);
	}

	@Override
	public final double getWidth2() {
		return getScaledX() * scaleX;
	}

	@Override
	public final double getHeight2() {
		return getScaledY() * scaleY;
	}
}
