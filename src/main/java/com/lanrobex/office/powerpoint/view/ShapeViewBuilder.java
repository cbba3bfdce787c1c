/*
 * Maps a shape model object to the view that draws it. It tests the object's runtime type in a
 * fixed order and passes the graphics context, sheet and group scale to the chosen view's
 * constructor. The first matching test wins, so a type must be tested before any supertype whose
 * branch comes earlier. Charts get a second dispatch over their concrete drawing types, with a
 * generic chart view as the fallback.
 */
package com.lanrobex.office.powerpoint.view;

import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.model.shape.ConnectionShape;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.InkShape;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape2D;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape2DView;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape3D;
import com.lanrobex.office.powerpoint.view.chartdrawing.BarChartShape3DView;
import com.lanrobex.office.powerpoint.view.chartdrawing.LineChartShape2D;
import com.lanrobex.office.powerpoint.view.chartdrawing.LineChartShape2DView;
import com.lanrobex.office.powerpoint.view.chartdrawing.OfPieChartShape;
import com.lanrobex.office.powerpoint.view.chartdrawing.OfPieChartShapeView;
import com.lanrobex.office.powerpoint.view.chartdrawing.PieChartShape2D;
import com.lanrobex.office.powerpoint.view.chartdrawing.PieChartShape2DView;
import com.lanrobex.office.powerpoint.view.chartdrawing.PieChartShape3D;
import com.lanrobex.office.powerpoint.view.chartdrawing.PieChartShape3DView;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import javax.annotation.Nonnull;

public final class ShapeViewBuilder {
	/**
	 * Builds a new view on every call; nothing is cached or reused. A shape that matches none of
	 * the tested types makes this throw IllegalStateException, so a new shape model needs its own
	 * branch here to be drawable.
	 */
	public static ShapeView<?> buildShapeView(GraphicsContext gc, Sheet sheet,
			@Nonnull Shape shape, IGroupScaleProvider groupScale) {
		if (TextShape.class.isInstance(shape)) {
			TextShape textShape = (TextShape) shape;
			// A text shape becomes a math view only when its math equation is non-null and its
			// equation list is non-null with at least one entry. A null equation, a null list or
			// an empty list all fall back to the plain text view.
			if (textShape.getMathEquation() != null && textShape.getMathEquation().getEquationList() != null
					&& textShape.getMathEquation().getEquationList().size() > 0) {
				return new MathView(gc, sheet, (TextShape) shape, groupScale);
			} else {
				return new TextShapeView(gc, sheet, (TextShape) shape, groupScale);
			}
		} else if (InkShape.class.isInstance(shape)) {
			return new InkShapeView(gc, sheet, (InkShape) shape, groupScale);
		} else if (PictureShape.class.isInstance(shape)) {
			return new PictureShapeView(gc, sheet, (PictureShape) shape,
					groupScale);
		} else if (RootShape.class.isInstance(shape)) {
			return new RootShapeView(gc, sheet, (GroupShape) shape);
		} else if (GroupShape.class.isInstance(shape)) {
			return new GroupShapeView(gc, sheet, (GroupShape) shape, groupScale);
		} else if (ConnectionShape.class.isInstance(shape)) {
			return new ConnectionShapeView(gc, sheet,
					(ConnectionShape) shape, groupScale);
		} else if (TableShape.class.isInstance(shape)) {
			return new TableShapeView(gc, sheet, (TableShape) shape, groupScale);
        } else if (ChartShape.class.isInstance(shape))
        {
            // Each concrete chart type listed here gets its dedicated view. A ChartShape of any
            // other type drops to the generic ChartShapeView in the final else.
            if(BarChartShape2D.class.isInstance(shape))
            {
                return new BarChartShape2DView(gc,sheet,(BarChartShape2D)shape,groupScale);
            }
            else if(BarChartShape3D.class.isInstance(shape))
            {
                return new BarChartShape3DView(gc,sheet,(BarChartShape3D)shape,groupScale);
            }
            else if(LineChartShape2D.class.isInstance(shape))
            {
                return new LineChartShape2DView(gc,sheet,(LineChartShape2D)shape,groupScale);
            }
            else if(PieChartShape2D.class.isInstance(shape))
            {
                return new PieChartShape2DView(gc,sheet,(PieChartShape2D)shape,groupScale);
            }
            else if(PieChartShape3D.class.isInstance(shape))
            {
                return new PieChartShape3DView(gc,sheet,(PieChartShape3D)shape,groupScale);
            }
            else if(OfPieChartShape.class.isInstance(shape))
            {
                return new OfPieChartShapeView(gc,sheet,(OfPieChartShape)shape,groupScale);
            }
            else return new ChartShapeView(gc, sheet, (ChartShape)shape, groupScale);
        }
		// Reached only by shapes matching none of the types above, so callers get an unchecked
		// exception instead of a null view.
		throw new IllegalStateException("Uncompatible shape.");
	}
}
