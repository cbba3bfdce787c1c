/*
 * Draws a connector shape exactly as a simple shape: the constructor passes every argument to
 * SimpleShapeView, and onDraw only calls the parent's drawing.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ConnectionShape;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

public class ConnectionShapeView extends SimpleShapeView<ConnectionShape> {

    public ConnectionShapeView(GraphicsContext graphicsContext,
                               Sheet sheet, ConnectionShape shape, IGroupScaleProvider groupScale) {
        super(graphicsContext, sheet, shape, groupScale);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
