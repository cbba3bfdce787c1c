package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.model.objects.Sheet;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TablePropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableStyleGetter;
import com.lanrobex.office.powerpoint.view.boxmaster.TableDrawer;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.screenbox.TableBox;
import com.lanrobex.office.powerpoint.wrapper.WebLayoutWrapper;

/**
 * Draws a table shape by converting it lazily into a TableBox layout and painting that box. The
 * table style comes from the shape's properties, or a default style when none resolves. The box is
 * built on the first draw after construction or after a status change, both of which set
 * requestComputeBox.
 */
public class TableShapeView extends ShapeView<TableShape> {

	private TablePropertiesGetter tableProperties;
	private ListPropertiesGetter defaultListStyle;
	private TableStyleGetter tableStyle;
	private boolean requestComputeBox;

	public TableShapeView(GraphicsContext gc, final Sheet sheet, TableShape shape, IGroupScaleProvider groupScale) {
		super(gc, sheet, shape, groupScale);
		tableProperties = new TablePropertiesGetter(shape.getTableProperties());
		tableStyle = tableProperties.getTableStyle(sheet.getContext(), sheet.getTheme());
		if (tableStyle == null) {
			tableStyle = new TableStyleGetter(TableStyleProperties.DEFAULT, sheet.getTheme());
		}
		defaultListStyle = ListProperties.DEFAULT_GETTER;
		requestComputeBox = true;
	}

	@Override
	public void onStatusChanged() {
		super.onStatusChanged();
		// Marks the cached box as stale so that the next onDraw rebuilds it.
		requestComputeBox = true;
	}

	private TableBox tableBox;

	private void computeBox() {
		// The flag is cleared before the rebuild, so a failure inside the wrapper does not cause a
		// retry on the next draw.
		requestComputeBox = false;
		WebLayoutWrapper wrapper = new WebLayoutWrapper(getGraphicsContext(), getShape());
		// The layout width comes from the view's current width, and the parent group's scales
		// carry through into the table layout.
		wrapper.setViewWidth((int) getWidth());
		wrapper.setScaleX(getParentGroupXScale());
		wrapper.setScaleY(getParentGroupYScale());
		tableBox = new TableBox();
		wrapper.wrapTableShape(tableBox, getSheet().getColorScheme(), defaultListStyle, tableProperties, tableStyle);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (requestComputeBox) {
			computeBox();
		}
		if (tableBox != null) {
			// A fresh drawer is created for every draw. The save/restore in finally returns the
			// canvas state even if drawTable throws.
			TableDrawer drawer = new TableDrawer(null, getGraphicsContext(), getSheet().getContext(), null, getShape(),
					getSheet().getColorScheme(), defaultListStyle);
			try {
				canvas.save();
				drawer.drawTable(tableBox, canvas, tableProperties, tableStyle);
			} finally {
				canvas.restore();
			}
		} else {
			// With no box available, a rebuild and a redraw are requested rather than drawing
			// nothing silently.
			requestComputeBox = true;
			invalidate();
		}
	}
}
