/*
 * Paints a row or column heading cell for the table view. setHeadingName stores the label and the
 * row and selected flags, and draw fills the rect with the matching theme background and centers
 * the label on it. The state persists between calls, so each draw uses the values from the most
 * recent setHeadingName.
 */
package com.lanrobex.sdk.view.excel.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanrobex.sdk.view.excel.util.DrawUtils;
import com.lanrobex.sdk.view.excel.view.TableThemeInterface;
import com.lanrobex.sdk.view.excel.view.TableView;

public class HeadingCellDrawer implements CellDrawer {

	private String name;
	private boolean isRow;
	private boolean isSelected;

	private TableThemeInterface theme;

	public HeadingCellDrawer(TableThemeInterface theme) {
		this.theme = theme;
	}

	@Override
	public void draw(Canvas canvas, Paint paint, Rect rect, TableView view) {
		// Four background choices: row or column, each plain or selected; only the column variants
		// receive the rect.
		if (!isSelected) {
			if (isRow) {
				theme.setRowHeadingBackground(paint);
			} else {
				theme.setColumnHeadingBackground(paint, rect);
			}
		} else {
			if (isRow) {
				theme.setSelectedRowHeadingBackground(paint);
			} else {
				theme.setSelectedColumnHeadingBackground(paint, rect);
			}
		}
		canvas.drawRect(rect, paint);
		// With no name, only the background is painted.
		if(name != null) {
		    theme.setHeadingTextStyle(paint);
		    DrawUtils.drawCenteredText(canvas, paint, name, rect);
		}
	}

	public void setHeadingName(String name, boolean isRow, boolean isSelected) {
		this.name = name;
		this.isRow = isRow;
		this.isSelected = isSelected;
	}

	/**
	 * Intentionally empty, because draw paints its own background.
	 */
	@Override
	public void drawBackground(Canvas canvas, Paint paint, Rect rect) {
	}

	@Override
	public CharSequence getText() {
		// Returns null until setHeadingName has supplied a name.
		return name;
	}

}
