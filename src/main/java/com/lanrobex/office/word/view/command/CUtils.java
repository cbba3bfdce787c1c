package com.lanrobex.office.word.view.command;

import com.lanrobex.office.word.content.Table;
import com.lanrobex.office.word.content.TableCell;
import com.lanrobex.office.word.rendering.RenderBlock;
import com.lanrobex.office.word.rendering.WordLayout;
import com.lanrobex.office.word.rendering.table.RenderTable;
import com.lanrobex.office.word.rendering.table.RenderTableCell;
import com.lanrobex.office.word.util.AUtils;
import com.lanrobex.office.word.view.Selection;

import java.util.List;

/**
 * Helpers for checking selections against table layout.
 */
public class CUtils {

	/**
	 * 选择范围是否跨越表格单元
	 * 
	 * @param start
	 * @param end
	 * @param l
	 *            wordLayout
	 * @return
	 */
	public static boolean acrossTableCells(final int start, final int end,
			final WordLayout l) {
		// check if we are across table cells
		final List<RenderBlock> blocks = l
				.getRenderBlocksForSelection(new Selection(start, end));
		boolean hasTable = false;
		for (final RenderBlock block : blocks) {
			if (block.isTable()) {
				hasTable = true;
				break;
			}
		}

		if (!hasTable)
			return false;
		// the selection contains a table

		if (blocks.size() > 1)
			return true; // across table and plain text

		// single table selection
		final RenderTable renderTable = AUtils.<RenderTable> first(blocks)
				.asTable();
		final Table table = renderTable.table();
		final TableCell startCell = table.findCellByCP(start);
		// end is exclusive, so the last selected character is end - 1.
		final TableCell endCell = table.findCellByCP(end - 1);
		if (startCell == endCell) {
			// within a table cell
			final RenderTableCell renderCell = startCell.renderer();
			final WordLayout cellLayout = renderCell.wordLayout();
			if (null == cellLayout)
				return false;
			// Both ends are in the same cell, so look one level down for a table nested inside
			// that cell.
			return acrossTableCells(start, end, cellLayout);
		}

		return true; // across table cells
	}

}
