/*
 * Renders a text shape: the superclass draws the shape with its matrix, then wrapped text rows are
 * drawn from the text box corner, shifted by the left and top padding. Wrapping is lazy.
 * Construction, bind, unbind and onStatusChanged set requestComputeBox, and the next onDraw with
 * non-empty text rebuilds textBox through WebLayoutWrapper before passing it to a Drawer. Binding
 * to a template TextShapeView chains this view's body and list getters to the template's, so
 * inherited values resolve through it.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.model.Rectangle;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TextBodyPropertiesGetter;
import com.lanrobex.office.powerpoint.view.boxmaster.Drawer;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.screenbox.VerticalLayoutBox;
import com.lanrobex.office.powerpoint.wrapper.WebLayoutWrapper;

import com.google.common.base.Preconditions;

/**
 * Text shape view: the shape's geometry, then its text wrapped into rows and drawn inside the
 * text box less its padding.
 */
public class TextShapeView extends SimpleShapeView<TextShape> {

	private TextBodyPropertiesGetter textBodyProperties;
	private ListPropertiesGetter listStyle;
	/**
	 * Stays null until the first computeBox, which builds a new box on every recompute rather than
	 * reusing the old one.
	 */
	private VerticalLayoutBox textBox;
	/**
	 * True means textBox is missing or stale. It starts true so the first draw wraps the text.
	 */
	private boolean requestComputeBox;

	public TextShapeView(GraphicsContext graphicsContext, Sheet sheet, TextShape shape, IGroupScaleProvider groupScale) {
		super(graphicsContext, sheet, shape, groupScale);

		textBodyProperties = new TextBodyPropertiesGetter(shape.getTextBodyProperties());
		listStyle = new ListPropertiesGetter(shape.getListProperties());
		requestComputeBox = true;
	}

	@Override
	public void bind(ShapeView<?> template) {
		super.bind(template);

		// The template must itself be a TextShapeView, because its private getters are read
		// directly below.
		Preconditions.checkArgument(TextShapeView.class.isInstance(template),
				"Class : %s", template.getClass().getName());
		TextShapeView templateView = (TextShapeView) template;

		// The template's body and list styles stand behind this shape's own ones.
		textBodyProperties.unbind();
		textBodyProperties.bind(templateView.textBodyProperties);
		listStyle.bind(templateView.listStyle);

		requestComputeBox = true;
		invalidate();
	}

	@Override
	public void unbind() {
		super.unbind();

		textBodyProperties.unbind();
		listStyle.unbind();

		requestComputeBox = true;
		invalidate();
	}

	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
		requestComputeBox = true;
	}

	/**
	 * Wraps the text at the text box width less the left and right padding; without auto wrap
	 * the rows only break at paragraph ends.
	 */
	private void computeBox() {
		requestComputeBox = false;
		GraphicsContext gc = getGraphicsContext();
		Rectangle box = getTextBoxPosition();
		// Integer.MAX_VALUE leaves the wrapper no width limit. With auto wrap, a 300 px box with
		// 10 px left and 15 px right padding gives 275.
		int width = Integer.MAX_VALUE;
		if (textBodyProperties.isAutoWrap()) {
			width = (int) (box.getWidth()
					- gc.getPixelInEMUSExtract(textBodyProperties.getPaddingLeft())
					- gc.getPixelInEMUSExtract(textBodyProperties.getPaddingRight()));
		}
		WebLayoutWrapper wrapper = new WebLayoutWrapper(gc, getShape());
		wrapper.setViewWidth(width);
		wrapper.setScaleX(getParentGroupXScale());
		wrapper.setScaleY(getParentGroupYScale());
		textBox = new VerticalLayoutBox();
		wrapper.wrapTextShape(textBox, getSheet().getColorScheme(), listStyle);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With no text, the method returns before wrapping, so a pending requestComputeBox is kept
		// for a later draw.
		if (getShape().getTextLength() == 0) {
			return;
		}
		if (requestComputeBox) {
			computeBox();
		}
		GraphicsContext gc = getGraphicsContext();
		Rectangle box = getTextBoxPosition();
		int x = (int) (box.getX() + gc.getPixelInEMUSExtract(textBodyProperties.getPaddingLeft()));
		// Only left and top padding move the origin. A box at (100, 50) with 8 px and 4 px padding
		// starts text at (108, 54).
		int y = (int) (box.getY() + gc.getPixelInEMUSExtract(textBodyProperties.getPaddingTop()));
		Drawer<TextShape> drawer = new Drawer<TextShape>(box, gc, textBox, getShape(),
				getSheet().getColorScheme(), listStyle);
		// save and restore keep the drawer's canvas changes from leaking into later drawing.
		// finally restores the canvas and destroys the drawer even if draw throws.
		try {
			canvas.save();
			drawer.draw(x, y, 0, canvas);
		} finally {
			canvas.restore();
			drawer.onDestroy();
		}
	}
}
