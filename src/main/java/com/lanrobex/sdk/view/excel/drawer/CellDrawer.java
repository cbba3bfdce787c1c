package com.lanrobex.sdk.view.excel.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanrobex.sdk.view.excel.view.TableView;

/**
 * Draws one cell (or heading) into its rectangle and gives its shown text.
 */
public interface CellDrawer {
	void draw(Canvas canvas, Paint paint, Rect rect, TableView view);

	void drawBackground(Canvas canvas, Paint paint, Rect rect);

	CharSequence getText();
}
