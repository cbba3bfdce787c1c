/*
 * Draws a table's cells onto a canvas, walking cell indexes and table text positions in step. For
 * each cell, the length of its text comes from the document, while its position and size come from
 * the TableBox. Each drawn cell re-initialises tcpg at its text position to resolve fill and
 * borders from the table properties and style. Then the inherited root and viewBounds fields are
 * switched to that cell before the inherited draw, so afterwards they hold the last drawn cell.
 * Borders come after fill and text, so they sit on top.
 */
package com.lanrobex.office.powerpoint.view.boxmaster;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.Rectangle;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.properties.getter.LinePropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.ListPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableCellPropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TablePropertiesGetter;
import com.lanrobex.office.powerpoint.properties.getter.TableStyleGetter;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;
import com.lanrobex.office.powerpoint.view.screenbox.BaseBox;
import com.lanrobex.office.powerpoint.view.screenbox.TableBox;
import com.lanrobex.office.powerpoint.view.screenbox.TableCellBox;
import com.lanrobex.office.powerpoint.view.shader.FillPropertyShader;
import com.lanrobex.office.powerpoint.view.shader.LinePropertiesShader;

/**
 * Draws a wrapped table: per cell its fill, its text through the row drawer and its four
 * borders, cells placed by the table box's row heights and cell widths.
 */
public class TableDrawer extends Drawer<TableShape> {

	private PPTContext context;

	public TableDrawer(Rectangle viewBounds, GraphicsContext gc, PPTContext context, BaseBox root,
			TableShape document, ColorScheme colorScheme, ListPropertiesGetter lpg) {
		super(viewBounds, gc, root, document, colorScheme, lpg);
		this.context = context;
	}

	public void drawTable(TableBox table, Canvas canvas, TablePropertiesGetter tpg, TableStyleGetter tableStyle) {
		TableCellPropertiesGetter tcpg = new TableCellPropertiesGetter(tpg, tableStyle);
		Paint fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		Paint linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		// Length of the table element that starts at 0. The loop ends at whichever runs out first,
		// the cells or this text.
		int tableLen = document.howLongIsElementAt(0, ElementPropertiesType.TableProperties);
		int cellCount = table.getNumberOfCells();
		int cp = 0;
		// Cells come in text order; cp walks the table text one cell at a time, as the wrapper did.
		for (int i = 0; i < cellCount && cp < tableLen; i++) {
			int cellLen = document.howLongIsElementAt(cp, ElementPropertiesType.TableCellProperties);
			TableCellBox cell = table.GetCell(i);
			// A cell merged into another one is drawn by that first cell.
			if (!cell.IsMerged() || cell.getFirstMergeCellIndex() == i) {
				int row = table.GetRowIndexPrv(i);
				float x = table.GetXOffset(row, i);
				float y = table.GetCellYOffset(i);
				float w = cell.Width();
				// A merged cell taller than its row keeps its own height. A row of 40 and a merged
				// cell of 90 gives 90, while an unmerged cell compares against 0 and gets 40.
				float h = Math.max(table.GetRowHeight(row), cell.IsMerged() ? cell.Height() : 0);
				// Re-initialised for every drawn cell, so fill and borders come from this cell's
				// text position.
				tcpg.init(document, cp);

				FillProperty fill = tcpg.getCellFill();
				if (fill != null) {
					// The shader gets the cell's width and height, so the fill is sized to this
					// cell.
					FillPropertyShader.INSTANCE.setFillShapder(fillPaint, fill, cs, w, h, context, graphicsContext);
					canvas.drawRect(x, y, x + w, y + h, fillPaint);
				}

				root = cell;
				// rows align within the cell's width less its margins
				viewBounds = new Rectangle((int) x, (int) y, (int) (x + w) - cell.getLeftMargin() - cell.getRightMargin(),
						(int) (y + h));
				// Text starts inset by the left and top margins: a cell at x 100 with margin 5
				// starts at 105. cp makes the drawer start at this cell's text.
				draw((int) x + cell.getLeftMargin(), (int) y + cell.getTopMargin(), cp, canvas);

				drawBorder(canvas, linePaint, tcpg.getLeftBorder(), x, y, x, y + h, w, h);
				drawBorder(canvas, linePaint, tcpg.getTopBorder(), x, y, x + w, y, w, h);
				drawBorder(canvas, linePaint, tcpg.getRightBorder(), x + w, y, x + w, y + h, w, h);
				drawBorder(canvas, linePaint, tcpg.getBottomBorder(), x, y + h, x + w, y + h, w, h);
			}
			// cp advances for skipped merged cells too, keeping the text position aligned with the
			// cell index.
			cp += cellLen;
		}
	}

	private void drawBorder(Canvas canvas, Paint paint, ContainerProperty<LineProperties> border,
			float x1, float y1, float x2, float y2, float w, float h) {
		// A missing border, or one without properties, draws nothing.
		if (border == null || border.getProperties() == null) {
			return;
		}
		// The paint is shared by every border of every cell, so reset clears the previous line's
		// settings. The stroke style must be set again after it.
		paint.reset();
		paint.setStyle(Paint.Style.STROKE);
		new LinePropertiesShader().setLineProperties(paint, new LinePropertiesGetter(border.getProperties()),
				cs, w, h, graphicsContext, context);
		// A line with no fill or no width draws nothing.
		if (paint.getAlpha() == 0 || paint.getStrokeWidth() <= 0) {
			return;
		}
		canvas.drawLine(x1, y1, x2, y2, paint);
	}
}
