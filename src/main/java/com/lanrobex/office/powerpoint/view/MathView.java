/*
 * Draws a text shape's math equation on top of the normal simple-shape drawing. The constructor
 * takes the equation from the shape and wraps its text body properties in a getter. bind links
 * that getter to the getter of a template MathView, and unbind detaches it. Each draw lays out the
 * equation inside the text box, less the padding read from the getter.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.MathEquation;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.model.Rectangle;
import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.getter.TextBodyPropertiesGetter;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.mathbox.MathEquationBox;

import com.google.common.base.Preconditions;

public class MathView extends SimpleShapeView<TextShape> {

	private MathEquation mathEquation;
	private TextBodyPropertiesGetter textBodyProperties;

	public MathView(GraphicsContext graphicsContext, Sheet sheet, TextShape shape, IGroupScaleProvider groupScale) {
		super(graphicsContext, sheet, shape, groupScale);

		mathEquation = shape.getMathEquation();
		textBodyProperties = new TextBodyPropertiesGetter(shape.getTextBodyProperties());
	}

	@Override
	public void bind(ShapeView<?> template) {
		super.bind(template);

		// Throws IllegalArgumentException naming the template's class when the template is not a
		// MathView.
		Preconditions.checkArgument(MathView.class.isInstance(template),
				"Class : %s", template.getClass().getName());
		MathView templateView = (MathView) template;

		// Unbinding first drops any earlier template before the new one is linked.
		textBodyProperties.unbind();
		textBodyProperties.bind(templateView.textBodyProperties);

		invalidate();
	}

	@Override
	public void unbind() {
		super.unbind();

		textBodyProperties.unbind();

		invalidate();
	}

	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawMath(canvas);
	}

	private void drawMath(Canvas canvas) {
		// Built anew on every draw from the current equation and the sheet's color scheme.
		MathEquationBox mathEquationBox = new MathEquationBox(mathEquation, getGraphicsContext(), getSheet()
				.getColorScheme(), 0, FontSizeScaleType.Normal);
		Rectangle box = this.getTextBoxPosition();
		// The height is the text box height minus the top and bottom padding, converted from EMUs
		// to pixels. For example, a 100 px box with 5 px of padding on each side leaves 90.
		mathEquationBox.setHeight(box.getHeight()
				- getGraphicsContext().getPixelInEMUSExtract(textBodyProperties.getPaddingTop())
				- getGraphicsContext().getPixelInEMUSExtract(textBodyProperties.getPaddingBottom()));
		
		// The draw origin is moved inside the box by the left and top padding.
		float x = box.getX() + getGraphicsContext().getPixelInEMUSExtract(textBodyProperties.getPaddingLeft());
		float y = box.getY() + getGraphicsContext().getPixelInEMUSExtract(textBodyProperties.getPaddingTop());
		mathEquationBox.draw(x, y, canvas);
	}

}
