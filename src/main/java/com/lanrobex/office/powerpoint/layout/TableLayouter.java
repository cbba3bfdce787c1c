/*
 * Lays out a table's text into a TableGrid in two passes. The first pass walks rows and cells by
 * counting characters under row and cell property tags. For each cell it creates a TableCell with
 * its scaled explicit width and a placeholder metrics block covering the cell's characters. The
 * second pass goes row by row: it reads the row height, sets scaled paddings, replaces each cell's
 * placeholder with lines from the shared LineLayouter, then applies the row height and updates the
 * row width.
 */
package com.lanrobex.office.powerpoint.layout;

import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.content.TableRowSource;
import com.lanrobex.office.powerpoint.elements.TableShape;
import com.lanrobex.office.powerpoint.elements.TextContent;
import com.lanrobex.office.powerpoint.elements.TextPropertySource;
import com.lanrobex.office.powerpoint.style.getters.CellPaddingGetter;
import com.lanrobex.office.powerpoint.properties.ParagraphResolver;
import com.lanrobex.office.powerpoint.properties.ShapeFlagsGetter;
import com.lanrobex.office.powerpoint.properties.TableRowGetter;
import com.lanrobex.office.powerpoint.properties.TextStyles;
import com.lanrobex.office.powerpoint.styles.values.XmlPropertyTag;
import com.lanrobex.office.powerpoint.util.IntRef;
import com.lanrobex.office.powerpoint.view.paging.BlockIterator;
import com.lanrobex.office.powerpoint.view.paging.CellMetrics;
import com.lanrobex.office.powerpoint.view.paging.TableCell;
import com.lanrobex.office.powerpoint.view.paging.TableCursor;
import com.lanrobex.office.powerpoint.view.paging.TableExtent;
import com.lanrobex.office.powerpoint.view.paging.TableGrid;
import com.lanrobex.office.powerpoint.view.text.TextHost;

public final class TableLayouter extends LayoutBase {
	private TextHost measurer;
	private LineLayouter lineLayouter;
	private int availableWidth;
	/**
	 * Multipliers for converted pixel sizes: heightScale for row heights and top and bottom
	 * padding, widthScale for widths and left and right padding; both are zero until set.
	 */
	private double heightScale;
	private double widthScale;

	public TableLayouter(TextHost measurer, TextPropertySource textSource) {
		super(textSource);
		this.measurer = measurer;
		this.lineLayouter = new LineLayouter();
	}

	public final void layoutAll(TableExtent extent, ColorScheme paragraphStyle,
			ParagraphResolver resolver) {
		// Empty text gives an end offset of -1, so nothing is laid out.
		layoutRange(extent, paragraphStyle, resolver, 0,
				((TextContent) getContext()).getText().getLength() - 1, this.availableWidth);
	}

	private void layoutRange(TableExtent extent, ColorScheme paragraphStyle,
			ParagraphResolver resolver, int from, int to, int width) {
		int length;
		// Each step lays out the paragraph containing pos and then skips past it; from also serves
		// as the base offset, so line positions in the extent count from the start of the range.
		for (int pos = from; pos <= to; pos += length) {
			int start = getContext().countBefore(pos, XmlPropertyTag.ParagraphProperties);
			length = getContext().countAfter(start, XmlPropertyTag.ParagraphProperties);
			this.lineLayouter.layoutParagraph(extent, paragraphStyle, resolver,
					getContext(), from, start, length, width, this.measurer);
		}
	}

	public final void layoutTable(TableGrid grid, ColorScheme paragraphStyle,
			ParagraphResolver resolver, ShapeFlagsGetter shapeFlags,
			TextStyles textStyles) {
		// Set by the first cell whose cell properties hold that value; table properties are then
		// applied once, after the grid is built.
		boolean hasCellProperty = false;
		int cellCount = getContext().countAfter(0, XmlPropertyTag.TableProperties);
		int pos = 0;
		CellPaddingGetter cellSpacing = new CellPaddingGetter(shapeFlags, textStyles);
		while (pos < cellCount) {
			// rowEnd is the character offset just past the current row.
			int rowEnd = pos + getContext().countAfter(pos, XmlPropertyTag.TableRowProperties);
			while (pos < rowEnd) {
				TableCell cell = new TableCell();
				int cellLength = getContext().countAfter(pos, XmlPropertyTag.TableCellProperties);
				if (!hasCellProperty
						&& ((TableShape) getContext())
								.getProperty(pos, XmlPropertyTag.TableCellProperties).getValue(503) != null) {
					hasCellProperty = true;
				}
				cellSpacing.load((TableShape) getContext(), pos);
				cell.setExplicitWidth((int) (this.measurer.emuToPixels(cellSpacing.getWidth()) * this.widthScale));
				pos += cellLength;
				BlockIterator blocks = cell.blockIterator(0);
				CellMetrics metrics = new CellMetrics();
				// The placeholder block covers the cell's characters until the second pass
				// replaces it with laid-out lines.
				metrics.setLength(cellLength);
				blocks.insert(metrics);
				grid.insertCell(cell);
			}
			grid.removeCell();
		}
		if (hasCellProperty)
			grid.applyTableProperties((TableShape) getContext());

		int count = getContext().countAfter(0, XmlPropertyTag.TableProperties);
		int offset = 0;
		grid.getWidth();
		grid.getHeight();
		IntRef firstCell = new IntRef();
		IntRef lastCell = new IntRef();
		TableRowGetter rowStyle = new TableRowGetter();
		// Second pass: one iteration per row, starting from the row's first cell.
		while (offset < count) {
			rowStyle.load((TableRowSource) getContext(), offset);
			int rowHeight = (int) (this.measurer.emuToPixels(rowStyle.getRowHeight()) * this.heightScale);
			grid.getCellBounds(grid.cursorContaining(offset), firstCell, lastCell);
			TableCursor cursor = grid.cursorFrom(firstCell.value);
			cursor.currentCell();
			int row = grid.rowIndexOf(cursor);
			int nextRow;
			do {
				int index = cursor.nextIndex();
				TableCell cell = (TableCell) cursor.currentCell();
				int cellLength = getContext().countAfter(offset, XmlPropertyTag.TableCellProperties);
				int lastOffset = offset + cellLength - 1;
				// A merged cell is laid out only at its first index; its other positions only skip
				// their characters.
				if (!cell.isMerged() || cell.getMergeFirst() == index) {
					CellPaddingGetter padding = new CellPaddingGetter(shapeFlags, textStyles);
					padding.load((TableShape) getContext(), offset);
					cell.setLeftPadding((float) (this.measurer
							.emuToPixels(padding.getLeftPadding()) * this.widthScale));
					cell.setRightPadding((float) (this.measurer
							.emuToPixels(padding.getRightPadding()) * this.widthScale));
					cell.setTopPadding((float) (this.measurer
							.emuToPixels(padding.getTopPadding()) * this.heightScale));
					cell.setBottomPadding((float) (this.measurer
							.emuToPixels(padding.getBottomPadding()) * this.heightScale));
					int cellWidth = (int) (this.measurer.emuToPixels(padding.getWidth())
							* this.widthScale);
					BlockIterator blocks = cell.blockIterator(0);
					blocks.peekSegment();
					// The placeholder block from the first pass is removed before the cell's
					// paragraphs are laid out into it.
					blocks.remove();
					layoutRange(cell, paragraphStyle, resolver, offset, lastOffset, cellWidth);
				}
				offset += cellLength;
				cursor.nextCell();
				// Running past the grid ends the row with -1, so the do loop continues only while
				// the cursor stays in the same row.
				if (!cursor.hasNext()) {
					nextRow = -1;
				} else {
					nextRow = grid.rowIndexOf(cursor);
				}
			} while (nextRow == row);
			// The row height from the row properties is applied after the row's cells are laid
			// out.
			grid.ensureRowHeight(row, rowHeight);
			grid.updateRowWidth(row);
		}
	}

	public final void setAvailableWidth(int availableWidth) {
		this.availableWidth = availableWidth;
	}

	public final void setWidthScale(double widthScale) {
		this.widthScale = widthScale;
	}

	public final void setHeightScale(double heightScale) {
		this.heightScale = heightScale;
	}
}
