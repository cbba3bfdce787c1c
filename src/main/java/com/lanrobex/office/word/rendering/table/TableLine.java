/*
 * Presents a whole table as one line of page layout, passing its character range, height, drawing,
 * hit testing and selection on to the row and cell renderers. layout must run before the rest,
 * since every other method reads the stored table. Each method moves between line coordinates and
 * cell coordinates by adding or removing marginTop(), the row's top and the cell's left, so a cell
 * renderer only ever works in its own local space.
 */
package com.lanrobex.office.word.rendering.table;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lanrobex.office.word.content.CPRange;
import com.lanrobex.office.word.content.Table;
import com.lanrobex.office.word.content.TableCell;
import com.lanrobex.office.word.content.TableRow;
import com.lanrobex.office.word.content.WordDoc;
import com.lanrobex.office.word.rendering.Line;
import com.lanrobex.office.word.rendering.TextPaint;
import com.lanrobex.office.word.rendering.VerticalObject;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.view.WordImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TableLine extends Line {

    private Table mTable;

    @Override
    public int start() {
        return mTable.start();
    }

    @Override
    public int end() {
        return mTable.end();
    }

    @Override
    public void offset(int delta) {
        throw new UnsupportedOperationException();
    }

    void getCursorLine(int cp, Rect line, WordDoc wordDoc, WordImageLoader imgLoader) {
        TableCell cell = mTable.findCellByCP(cp);
        // When cp lies in no cell, the rect is left exactly as the caller passed it.
        if (null == cell)
            return;

        RenderTableCell renderCell = cell.renderer();
        renderCell.getCursorLine(cp, line, wordDoc, imgLoader);
        // The cell fills the rect in its own coordinates; these three shifts turn it into line
        // coordinates.
        line.offset(renderCell.left(), 0);
        line.offset(0, cell.row().renderer().top());
        line.offset(0, marginTop());
    }

    void addSelectionRect(CPRange sel, List<Rect> rects, WordDoc wordDoc, WordImageLoader imgLoader) {
        if (!intersects(sel))
            return;

        // Reused for each row and cleared after it, so the offset below moves only the current
        // row's rects and no rect is shifted twice.
        List<Rect> subRects = new ArrayList<Rect>();
        for (TableRow row : mTable.rows()) {
            RenderTableRow renderRow = row.renderer();
            renderRow.addSelectionRect(sel, subRects, wordDoc, imgLoader);
            for (Rect r : subRects)
                r.offset(0, marginTop() + renderRow.top());
            if (!subRects.isEmpty()) {
                rects.addAll(subRects);
                subRects.clear();
            }
        }
    }

    int getCPForLocation(int x, int y, WordDoc wordDoc, WordImageLoader imgLoader) {
        // 1. 选择命中的行
        List<RenderTableRow> renderRows = new ArrayList<RenderTableRow>();
        for (TableRow row : mTable.rows()) {
            renderRows.add(row.renderer());
        }
        y -= marginTop();
        int rowIndex = VerticalObject.Finder.getObjectForVertical(y, renderRows);
        TableRow hitRow = mTable.rows().get(rowIndex);

        // 2. 选择命中的单元格（注意两端的单元格的Indent）
        TableCell hitCell = hitRow.lastCell();
        // Cell widths are summed left to right and the first cell whose right edge reaches x wins;
        // for example, widths 100 and 150 with x = 180 give 100, then 250 >= 180, so the second
        // cell. If x lies past every cell, the last cell set above stays.
        int w = 0;
        for (TableCell cell : hitRow.cells()) {
            RenderTableCell renderCell = cell.renderer();
            w += renderCell.width();
            if (w >= x) {
                hitCell = cell;
                break;
            }
        }

        // 3. 纵向合并的单元格取合并链中的第一个单元格
        if (hitCell.verticalMergeContinue()) {
            List<TableCell> chain = hitCell.verticalMergeChain();
            hitCell = AUtils.first(chain);
            hitRow = hitCell.row();
        }

        // After a merge redirect, the row used here is the chain's first row, not the row that was
        // hit.
        x -= hitCell.renderer().left();
        y -= hitRow.renderer().top();
        int cp = hitCell.renderer().getCPForLocation(x, y, wordDoc, imgLoader);
        return cp;
    }

    public void layout(Table table) {
        mTable = table;
    }

    @Override
    public boolean isTableLine() {
        return true;
    }

    public RenderTable renderTable() {
        return mTable.renderer();
    }

    @Override
    public int height() {
        return mTable.renderer().contentHeight() + marginTop() + marginBottom();
    }

    public void draw(Canvas canvas, TextPaint paint, WordDoc wordDoc, WordImageLoader imgLoader) {
        // The margin shift is applied before save, so it is still on the canvas after this method
        // returns; both passes below start just under the margin.
        canvas.translate(0, marginTop());
        canvas.save();
        for (TableRow row : mTable.rows()) {
            RenderTableRow renderRow = row.renderer();
            canvas.save();
            renderRow.draw(canvas, paint, wordDoc, imgLoader);
            canvas.restore();
            canvas.translate(0, renderRow.height());
        }
        canvas.restore();

        // 统一画边界，画边界时关闭抗锯齿
        paint.setAntiAlias(false);
        // Borders are drawn in a second pass over the same rows, stepping by the same heights, so
        // they lie on top of every row's content.
        for (TableRow row : mTable.rows()) {
            RenderTableRow renderRow = row.renderer();
            canvas.save();
            renderRow.drawBorders(canvas, paint);
            canvas.restore();
            canvas.translate(0, renderRow.height());
        }
        paint.setAntiAlias(true);
    }

}
