/*
 * Paints a picture shape by first applying the simple shape's fill and then setting the shape's
 * blip fill on the same Paint through FillPropertyShader, sized to the view and using the sheet's
 * color scheme.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Paint;

import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyShader;

public class PictureShapeView extends SimpleShapeView<PictureShape> {

	private SimpleBinder<FillProperty.BlipFill> blipRef;

	public PictureShapeView(GraphicsContext graphicsContext, Sheet sheet, PictureShape pictureShape,
							IGroupScaleProvider groupScale) {
		super(graphicsContext, sheet, pictureShape, groupScale);
	}

	@Override
	protected void init(){
		// blipRef is assigned before super.init(), so it is already set if that call leads to a
		// fill computation.
		blipRef = new SimpleBinder<>(getShape().getBlipFill());
		super.init();
	}
	
	@Override
	protected void computeShapeFill(Paint shapeFillPaint) {
		// The superclass fill runs first, so the blip shader is the last setting applied to the
		// paint.
		super.computeShapeFill(shapeFillPaint);

		FillProperty.BlipFill blipFill = blipRef.getInstance();
		new FillPropertyShader().setFillShapder(shapeFillPaint, blipFill,
				getSheet().getColorScheme(), getWidth(), getHeight(),
				getSheet().getContext(),
				getGraphicsContext());
	}

}
