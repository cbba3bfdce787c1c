/*
 * Works out the borders and fill that one cell of a slide table ends up with, by merging what is
 * set on the cell itself with the layered table style. The constructor turns the table's enabled
 * style options into a bitmask. init then finds the cell by character position, works out its grid
 * column and row, and builds a six-entry border array at once. getProperty serves answers from
 * that array, from the cell's own properties, or from a computed style fill. For each border side
 * the cell's own line wins; otherwise a style line is picked by whether the side lies on the
 * table's outer edge or inside the grid. init must run before getProperty, because both depend on
 * the fields it sets.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.shape.ITableShape;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TableCellProperties;
import com.lanrobex.office.powerpoint.properties.TableRowProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Serves one cell's properties through the overridden getProperty. Borders and fill are merged
 * from the cell and from the regions of the table style.
 */
public class TableCellPropertiesGetter extends TableCellPropertiesGetterBase {

	/**
	 * Supplies the style regions: corners, first and last row and column, the two kinds of band,
	 * and the whole table. Every layer reads from it without a null check.
	 */
	@Nullable
	private TableStyleGetter tableStyle;
	/**
	 * The cell's own stored properties, set by init. getProperty and the own-border lookups read
	 * from it.
	 */
	private TableCellProperties props;
	/**
	 * Character position inside the table that picks the cell. It is used both for lookups in the
	 * cell and row trees and for getCNFStyle.
	 */
	private int charPosition;
	/**
	 * Bits set from the table's style options: 0x01 first row, 0x02 last row, 0x04 first column,
	 * 0x08 last column, 0x10 banded rows, 0x20 banded columns.
	 */
	private int cnfMode;
	private ITableShape table;
	/**
	 * Borders resolved by computeCellBorder. A null entry means the side has no resolved line, so
	 * getProperty falls back to the cell's stored value.
	 */
	private LineProperties[] border;// left, top, right, bottom, tl2br, tr2bl

	/**
	 * Only the table's six option flags are read here; the table getter is not kept. Example: a
	 * table with first row and banded rows enabled gives cnfMode 0x11. The same bit layout is
	 * tested against the per-cell mask from getCNFStyle, so any change must keep the two in step.
	 */
	public TableCellPropertiesGetter(@Nonnull TablePropertiesGetter table, @Nonnull TableStyleGetter tableStyle) {
		this.tableStyle = tableStyle;
		if (table.isStyleFirstRow()) {
			cnfMode |= 0x01;
		}
		if (table.isStyleLastRow()) {
			cnfMode |= 0x02;
		}
		if (table.isStyleFirstColumn()) {
			cnfMode |= 0x04;
		}
		if (table.isStyleLastColumn()) {
			cnfMode |= 0x08;
		}
		if (table.isStyleBandedRows()) {
			cnfMode |= 0x10;
		}
		if (table.isStyleBandedColumns()) {
			cnfMode |= 0x20;
		}
	}

	/**
	 * Binds this getter to one cell and resolves its borders at once, so later getProperty calls
	 * do no tree walking. It can be called again to move to another cell; all derived state is
	 * replaced.
	 */
	public void init(TableShape tableShape, int characterPosition) {
		props = (TableCellProperties) tableShape.getPropertiesAt(characterPosition,
				ElementPropertiesType.TableCellProperties);
		this.charPosition = characterPosition;
		this.table = tableShape;
		// props, charPosition and table must already be set at this point, because
		// computeCellBorder reads all three.
		LineProperties[] border = computeCellBorder();
		this.border = border;
	}

	/**
	 * Handles the six border names first. A non-null computed entry is wrapped and returned. If
	 * the entry is null, control falls through to the cell's own stored property below.
	 */
	@Override
	protected Property getProperty(int name) {
		// For example, the left border of a cell outside the first grid column is null in the
		// array. The lookup therefore returns whatever left border the cell stores, or null if it
		// stores none.
		if (name == TableCellProperties.LeftBorder) {
			if (border[0] != null) {
				return ContainerProperty.create(border[0]);
			}
		} else if (name == TableCellProperties.TopBorder) {
			if (border[1] != null) {
				return ContainerProperty.create(border[1]);
			}
		} else if (name == TableCellProperties.RightBorder) {
			if (border[2] != null) {
				return ContainerProperty.create(border[2]);
			}
		} else if (name == TableCellProperties.BottomBorder) {
			if (border[3] != null) {
				return ContainerProperty.create(border[3]);
			}
		} else if (name == TableCellProperties.TL2BRBorder) {
			if (border[4] != null) {
				return ContainerProperty.create(border[4]);
			}
		} else if (name == TableCellProperties.TR2BLBorder) {
			if (border[5] != null) {
				return ContainerProperty.create(border[5]);
			}
		}

		// A value stored on the cell always wins for names other than the resolved borders. Style
		// values are only computed when the cell has none.
		Property p = props.getProperty(name);
		if (p == null) {
			// Only CellFill has a style fallback. Any other missing name returns null.
			switch (name) {
			case TableCellProperties.CellFill:
				p = computeCellFill();
				break;
			}
		}
		return p;
	}

	/**
	 * Finds the cell's 1-based start grid column and row, and the row's grid width and the table's
	 * row count. It then picks each side's line: the cell's own line first, then a line from the
	 * style array chosen by position.
	 */
	private LineProperties[] computeCellBorder() {
		// The row is a span of character positions. rowEnd is the first position after it, which
		// is where the next row's first cell starts.
		int rowStart = table.getBeginingOfElementAt(charPosition, ElementPropertiesType.TableRowProperties);// which
																											// row
																											// this
																											// cell
																											// located
		int rowEnd = rowStart + table.howLongIsElementAt(rowStart, ElementPropertiesType.TableRowProperties);
		// This is the same lookup as in init. The cell found here is matched by reference while
		// walking the row, and its GridSpan is read again for the right border.
		TableCellProperties tcProp = (TableCellProperties) table.getPropertiesAt(charPosition,
				ElementPropertiesType.TableCellProperties);// which column this
															// cell located
		TableShape tableShape = (TableShape) table;
		IElementsTreeIterator<TableCellProperties> cell_iter = tableShape.getTableCellTree().getIterator(rowStart);
		// An iterator placed at rowEnd yields the first cell of the next row. That cell is the
		// stop marker for the row walk below.
		IElementsTreeIterator<TableCellProperties> nextRowFirstCell_iter = tableShape.getTableCellTree().getIterator(
				rowEnd);
		TableCellProperties nextRowFirstCellProp = null;
		// In the last row there is no next row, so the marker stays null and the walk runs to the
		// end of the cell tree.
		if (nextRowFirstCell_iter.hasNext()) {
			nextRowFirstCellProp = nextRowFirstCell_iter.next();
		}

		// columnIndex starts at 1 and grows by each preceding cell's span, giving the grid column
		// where this cell begins. columnNumbers adds up the spans of every cell in the row.
		int columnIndex = 1;
		int columnNumbers = 0;
		boolean tcPropFounded = false;
		while (cell_iter.hasNext()) {
			TableCellProperties tmp = cell_iter.next();
			// Matching is by object identity, not by equal contents.
			if (tcProp == tmp) {
				tcPropFounded = true;
			}

			int gridSpan = 1;
			IntProperty intProp = (IntProperty) tmp.getProperty(TableCellProperties.GridSpan);
			if (intProp != null) {
				gridSpan = intProp.getValue();
			}

			// The flag is set before this test, so the cell's own span is not added. Example:
			// spans 1, 2, 1 with the target third gives columnIndex 1+1+2 = 4 and columnNumbers 4.
			if (!tcPropFounded) {
				columnIndex += gridSpan;
			}

			// The break comes before the span is added, so the next row's first cell never counts
			// toward this row's width.
			if (nextRowFirstCellProp != null && tmp == nextRowFirstCellProp) {
				break;
			}

			columnNumbers += gridSpan;
		}

		int rowIndex = 1;
		int rowNumbers = 0;
		boolean trPropFounded = false;
		TableRowProperties trProp = (TableRowProperties) table.getPropertiesAt(charPosition,
				ElementPropertiesType.TableRowProperties);
		// Walks every row from position 0. rowIndex becomes the 1-based position of the cell's
		// row, and rowNumbers becomes the total row count.
		IElementsTreeIterator<TableRowProperties> row_iter = tableShape.getTableRowTree().getIterator(0);
		while (row_iter.hasNext()) {
			TableRowProperties tmp = row_iter.next();
			if (trProp == tmp) {
				trPropFounded = true;
			}

			if (!trPropFounded) {
				rowIndex += 1;
			}

			rowNumbers += 1;
		}

		// The result holds six sides. insideH and insideV only index the eight-entry style array,
		// where they supply lines between cells.
		LineProperties[] border = new LineProperties[6];
		final int left = 0;
		final int top = 1;
		final int right = 2;
		final int bottom = 3;
		final int tl2br = 4;
		final int tr2bl = 5;
		final int insideH = 6;
		final int insideV = 7;
		// The style lines depend on where the cell sits, so the style array is built again for
		// every cell.
		LineProperties[] tableStyleBorder = getTableStyleCellProperties(rowIndex, rowNumbers, columnIndex, columnNumbers);

		ContainerProperty<LineProperties> leftCon = (ContainerProperty<LineProperties>) props
				.getProperty(TableCellProperties.LeftBorder);
		LineProperties leftBorder = null;
		if (leftCon != null) {
			leftBorder = leftCon.getProperties();
		}
		/*
		 * The left border can only be set for the leftmost cell of a row in
		 * this case; for all others cells in the row the left border shall be
		 * ignored.
		 */
		if (columnIndex == 1) {
			// Only a cell starting in grid column 1 keeps a left line. The cell's own line wins
			// over the style's outer left line.
			if (leftBorder != null) {
				border[left] = leftBorder;
			} else {
				border[left] = tableStyleBorder[left];
			}
		} else {
			// Left sides further in are left null in the array. The neighbouring cell's right line
			// is expected to draw the shared edge.
			border[left] = null;
		}

		ContainerProperty<LineProperties> topCon = (ContainerProperty<LineProperties>) props
				.getProperty(TableCellProperties.TopBorder);
		LineProperties topBorder = null;
		if (topCon != null) {
			topBorder = topCon.getProperties();
		}

		// The top border can only be set for the top cells of a row in this
		// case; for all cells not in the first row the top border shall be
		// ignored.
		if (rowIndex == 1) {
			if (topBorder != null) {
				border[top] = topBorder;
			} else {
				border[top] = tableStyleBorder[top];
			}
		} else {
			// As with the left side, only cells in row 1 get a top line. The line between rows
			// comes from the upper row's bottom.
			border[top] = null;
		}

		ContainerProperty<LineProperties> rightCon = (ContainerProperty<LineProperties>) props
				.getProperty(TableCellProperties.RightBorder);
		LineProperties rightBorder = null;
		if (rightCon != null) {
			rightBorder = rightCon.getProperties();
		}

		// When a cell has a right border then it shall be used. When a cell
		// lacks a right border, but is located in the rightmost cell of a row
		// in this case its right border shall be retrieved using the style
		// applied to the table. When neither is true the right border shall be
		// retrieved using the inside vertical border class applied to the
		// table.
		if (rightBorder != null) {
			border[right] = rightBorder;
		} else {
			// A right border from the outer style only applies when the cell ends in the last
			// grid column. Otherwise the style's inside vertical line is used.
			int cellSpan = 1;
			// Uses the cell's span so that a merged cell reaching the last column counts as being
			// on the right edge.
			IntProperty cellSpanProp = (IntProperty) tcProp.getProperty(TableCellProperties.GridSpan);
			if (cellSpanProp != null) {
				cellSpan = cellSpanProp.getValue();
			}
			// Example: columnIndex 3 with span 2 in a 4-column row gives 3+2-1 = 4, so the outer
			// right line applies. With span 1 the result is 3, so insideV applies.
			if (columnIndex + cellSpan - 1 == columnNumbers) {
				border[right] = tableStyleBorder[right];
			} else {
				border[right] = tableStyleBorder[insideV];
			}
		}

		ContainerProperty<LineProperties> bottomCon = (ContainerProperty<LineProperties>) props
				.getProperty(TableCellProperties.BottomBorder);
		LineProperties bottomBorder = null;
		if (bottomCon != null) {
			bottomBorder = bottomCon.getProperties();
		}

		// When a cell has a bottom border then it shall be used. When a cell
		// lacks a bottom border, but is located in the bottom cell of a row in
		// this case its bottom border shall be retrieved using the style
		// applied to the table. When neither is true the bottom border shall be
		// retrieved using the inside horizontal border class applied to the
		// table.
		if (bottomBorder != null) {
			border[bottom] = bottomBorder;
		} else {
			// The last row takes the style's outer bottom line. Every other row takes insideH,
			// which is also the line each lower row leaves off as its top.
			if (rowIndex == rowNumbers) {
				border[bottom] = tableStyleBorder[bottom];
			} else {
				border[bottom] = tableStyleBorder[insideH];
			}
		}

		ContainerProperty<LineProperties> tl2brCon = (ContainerProperty<LineProperties>) props
				.getProperty(TableCellProperties.TL2BRBorder);
		LineProperties tl2brBorder = null;
		if (tl2brCon != null) {
			tl2brBorder = tl2brCon.getProperties();
		}

		// A top left to bottom right border which is applied here shall take
		// precedence over a top left to bottom right border applied on the
		// table level. When not present at either level, nothing shall be
		// displayed.
		if (tl2brBorder != null) {
			// The cell's own diagonal line wins. The style's line may itself be null, and then no
			// diagonal is drawn.
			border[tl2br] = tl2brBorder;
		} else {
			border[tl2br] = tableStyleBorder[tl2br];
		}

		ContainerProperty<LineProperties> tr2blCon = (ContainerProperty<LineProperties>) props
				.getProperty(TableCellProperties.TR2BLBorder);
		LineProperties tr2blBorder = null;
		if (tr2blCon != null) {
			tr2blBorder = tr2blCon.getProperties();
		}

		// A top right to bottom left border which is applied here shall take
		// precedence over a top right to bottom left border applied on the
		// table level. When not present at either level, nothing shall be
		// displayed.
		if (tr2blBorder != null) {
			border[tr2bl] = tr2blBorder;
		} else {
			border[tr2bl] = tableStyleBorder[tr2bl];
		}
		return border;
	}

	/**
	 * Builds eight style lines: left, top, right, bottom, the two diagonals, insideH and insideV.
	 * It layers style regions in a fixed priority order, and each layer fills only slots that are
	 * still null, so the earlier region wins. The order is the four corners, first row, last row,
	 * first column, last column, column bands, row bands, then the whole table.
	 */
	private LineProperties[] getTableStyleCellProperties(int rowIndex, int rowNumbers, int columnIndex,
			int columnNumbers) {

		// cnf marks which conditional regions this cell falls in, using the same bits as cnfMode.
		// A region applies only when the table enables it and the cell is in it.
		int cnf = table.getCNFStyle(charPosition, cnfMode);

		// A fresh array, so every slot starts null. The all-set test just below is therefore false
		// on entry.
		LineProperties[] tableStyleBorder = new LineProperties[8];
		final int left = 0;
		final int top = 1;
		final int right = 2;
		final int bottom = 3;
		final int tl2br = 4;
		final int tr2bl = 5;
		final int insideH = 6;
		final int insideV = 7;

		boolean tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
				&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null && tableStyleBorder[tl2br] != null
				&& tableStyleBorder[tr2bl] != null && tableStyleBorder[insideH] != null
				&& tableStyleBorder[insideV] != null;

		// 0x05 is first row plus first column, so this layer is the northwest corner cell. Both
		// the table option and the cell's mask must have both bits set.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x05) == 0x05 && (cnf & 0x05) == 0x05) {
			if (tableStyleBorder[top] == null) {
				// The null checks are what give earlier layers priority over later ones. Removing
				// them would let a later region overwrite a corner's lines.
				tableStyleBorder[top] = tableStyle.getNorthwestStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getNorthwestStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getNorthwestStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				tableStyleBorder[insideV] = tableStyle.getNorthwestStyle().getInsideVBorder();
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getNorthwestStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				tableStyleBorder[insideH] = tableStyle.getNorthwestStyle().getInsideHBorder();
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getNorthwestStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getNorthwestStyle().getTR2BLBorder();
			}

			// Once all eight slots hold a line, every later layer is skipped. If any slot stays
			// null, lower-priority regions still get a chance.
			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// 0x09 is first row plus last column, the northeast corner.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x09) == 0x09 && (cnf & 0x09) == 0x09) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getNortheastStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getNortheastStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getNortheastStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				tableStyleBorder[insideV] = tableStyle.getNortheastStyle().getInsideVBorder();
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getNortheastStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				tableStyleBorder[insideH] = tableStyle.getNortheastStyle().getInsideHBorder();
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getNortheastStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getNortheastStyle().getTR2BLBorder();
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// 0x06 is last row plus first column, the southwest corner.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x06) == 0x06 && (cnf & 0x06) == 0x06) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getSouthwestStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getSouthwestStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getSouthwestStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				tableStyleBorder[insideV] = tableStyle.getSouthwestStyle().getInsideVBorder();
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getSouthwestStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				tableStyleBorder[insideH] = tableStyle.getSouthwestStyle().getInsideHBorder();
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getSouthwestStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getSouthwestStyle().getTR2BLBorder();
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// 0x0a is last row plus last column, the southeast corner.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x0a) == 0x0a && (cnf & 0x0a) == 0x0a) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getSoutheastStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getSoutheastStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getSoutheastStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				tableStyleBorder[insideV] = tableStyle.getSoutheastStyle().getInsideVBorder();
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getSoutheastStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				tableStyleBorder[insideH] = tableStyle.getSoutheastStyle().getInsideHBorder();
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getSoutheastStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getSoutheastStyle().getTR2BLBorder();
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// The first-row region applies to cells that have bit 0x01 in cnf, when the table enables
		// a first row.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x01) == 0x01 && (cnf & 0x01) == 0x01) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getFirstRowStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getFirstRowStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getFirstRowStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				tableStyleBorder[insideV] = tableStyle.getFirstRowStyle().getInsideVBorder();
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getFirstRowStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				// In row 1, the line between rows is taken from the first-row style's bottom
				// border, so the line under the header follows that style.
				if (rowIndex == 1) {
					tableStyleBorder[insideH] = tableStyle.getFirstRowStyle().getBottomBorder();
				} else {
					tableStyleBorder[insideH] = tableStyle.getFirstRowStyle().getInsideHBorder();
				}
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getFirstRowStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getFirstRowStyle().getTR2BLBorder();
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// The last-row region applies to cells that have bit 0x02 in cnf.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x02) == 0x02 && (cnf & 0x02) == 0x02) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getLastRowStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getLastRowStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getLastRowStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				tableStyleBorder[insideV] = tableStyle.getLastRowStyle().getInsideVBorder();
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getLastRowStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				// In the last row, insideH is taken from the last-row style's top border.
				// computeCellBorder uses the outer bottom line for that row's bottom side.
				if (rowIndex == rowNumbers) {
					tableStyleBorder[insideH] = tableStyle.getLastRowStyle().getTopBorder();
				} else {
					tableStyleBorder[insideH] = tableStyle.getLastRowStyle().getInsideHBorder();
				}
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getLastRowStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getLastRowStyle().getTR2BLBorder();
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// The first-column region applies to cells that have bit 0x04 in cnf.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x04) == 0x04 && (cnf & 0x04) == 0x04) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getFirstColumnStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getFirstColumnStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getFirstColumnStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				// When this cell starts in the first grid column, the inside vertical line comes
				// from the first-column style's right border.
				if (columnIndex == 1) {
					tableStyleBorder[insideV] = tableStyle.getFirstColumnStyle().getRightBorder();
				} else {
					tableStyleBorder[insideV] = tableStyle.getFirstColumnStyle().getInsideVBorder();
				}
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getFirstColumnStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				tableStyleBorder[insideH] = tableStyle.getFirstColumnStyle().getInsideHBorder();
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getFirstColumnStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getFirstColumnStyle().getTR2BLBorder();
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// The last-column region applies to cells that have bit 0x08 in cnf.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x08) == 0x08 && (cnf & 0x08) == 0x08) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getLastColumnStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getLastColumnStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getLastColumnStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				// Only a cell whose start column equals the row width counts here, which means a
				// span of 1 ending in the last column. That cell takes the last-column style's
				// left border as insideV.
				if (columnIndex == columnNumbers) {
					tableStyleBorder[insideV] = tableStyle.getLastColumnStyle().getLeftBorder();
				} else {
					tableStyleBorder[insideV] = tableStyle.getLastColumnStyle().getInsideVBorder();
				}
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getLastColumnStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				tableStyleBorder[insideH] = tableStyle.getLastColumnStyle().getInsideHBorder();
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getLastColumnStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getLastColumnStyle().getTR2BLBorder();
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// Column banding needs only the table option. Cells with bit 0x20 in cnf take band 1, and
		// every other cell takes band 2, so this layer covers every cell once banding is on.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x20) == 0x20) {
			if ((cnf & 0x20) == 0x20) {
				if (tableStyleBorder[top] == null) {
					tableStyleBorder[top] = tableStyle.getBand1VerticalStyle().getTopBorder();
				}

				if (tableStyleBorder[bottom] == null) {
					tableStyleBorder[bottom] = tableStyle.getBand1VerticalStyle().getBottomBorder();
				}

				if (tableStyleBorder[left] == null) {
					tableStyleBorder[left] = tableStyle.getBand1VerticalStyle().getLeftBorder();
				}

				if (tableStyleBorder[insideV] == null) {
					tableStyleBorder[insideV] = tableStyle.getBand1VerticalStyle().getInsideVBorder();
				}

				if (tableStyleBorder[right] == null) {
					tableStyleBorder[right] = tableStyle.getBand1VerticalStyle().getRightBorder();
				}

				if (tableStyleBorder[insideH] == null) {
					tableStyleBorder[insideH] = tableStyle.getBand1VerticalStyle().getInsideHBorder();
				}

				if (tableStyleBorder[tl2br] == null) {
					tableStyleBorder[tl2br] = tableStyle.getBand1VerticalStyle().getTL2RBBorder();
				}

				if (tableStyleBorder[tr2bl] == null) {
					tableStyleBorder[tr2bl] = tableStyle.getBand1VerticalStyle().getTR2BLBorder();
				}
			} else {
				if (tableStyleBorder[top] == null) {
					tableStyleBorder[top] = tableStyle.getBand2VerticalStyle().getTopBorder();
				}

				if (tableStyleBorder[bottom] == null) {
					tableStyleBorder[bottom] = tableStyle.getBand2VerticalStyle().getBottomBorder();
				}

				if (tableStyleBorder[left] == null) {
					tableStyleBorder[left] = tableStyle.getBand2VerticalStyle().getLeftBorder();
				}

				if (tableStyleBorder[insideV] == null) {
					tableStyleBorder[insideV] = tableStyle.getBand2VerticalStyle().getInsideVBorder();
				}

				if (tableStyleBorder[right] == null) {
					tableStyleBorder[right] = tableStyle.getBand2VerticalStyle().getRightBorder();
				}

				if (tableStyleBorder[insideH] == null) {
					tableStyleBorder[insideH] = tableStyle.getBand2VerticalStyle().getInsideHBorder();
				}

				if (tableStyleBorder[tl2br] == null) {
					tableStyleBorder[tl2br] = tableStyle.getBand2VerticalStyle().getTL2RBBorder();
				}

				if (tableStyleBorder[tr2bl] == null) {
					tableStyleBorder[tr2bl] = tableStyle.getBand2VerticalStyle().getTR2BLBorder();
				}
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// Row banding works in the same way with bit 0x10, and comes after column banding, so
		// column band lines win where both apply.
		if (!tableStyleBordersAllSeted && (cnfMode & 0x10) == 0x10) {
			if ((cnf & 0x10) == 0x10) {
				if (tableStyleBorder[top] == null) {
					tableStyleBorder[top] = tableStyle.getBand1HorizontalStyle().getTopBorder();
				}

				if (tableStyleBorder[bottom] == null) {
					tableStyleBorder[bottom] = tableStyle.getBand1HorizontalStyle().getBottomBorder();
				}

				if (tableStyleBorder[left] == null) {
					tableStyleBorder[left] = tableStyle.getBand1HorizontalStyle().getLeftBorder();
				}

				if (tableStyleBorder[insideV] == null) {
					tableStyleBorder[insideV] = tableStyle.getBand1HorizontalStyle().getInsideVBorder();
				}

				if (tableStyleBorder[right] == null) {
					tableStyleBorder[right] = tableStyle.getBand1HorizontalStyle().getRightBorder();
				}

				if (tableStyleBorder[insideH] == null) {
					tableStyleBorder[insideH] = tableStyle.getBand1HorizontalStyle().getInsideHBorder();
				}

				if (tableStyleBorder[tl2br] == null) {
					tableStyleBorder[tl2br] = tableStyle.getBand1HorizontalStyle().getTL2RBBorder();
				}

				if (tableStyleBorder[tr2bl] == null) {
					tableStyleBorder[tr2bl] = tableStyle.getBand1HorizontalStyle().getTR2BLBorder();
				}
			} else {
				if (tableStyleBorder[top] == null) {
					tableStyleBorder[top] = tableStyle.getBand2HorizontalStyle().getTopBorder();
				}

				if (tableStyleBorder[bottom] == null) {
					tableStyleBorder[bottom] = tableStyle.getBand2HorizontalStyle().getBottomBorder();
				}

				if (tableStyleBorder[left] == null) {
					tableStyleBorder[left] = tableStyle.getBand2HorizontalStyle().getLeftBorder();
				}

				if (tableStyleBorder[insideV] == null) {
					tableStyleBorder[insideV] = tableStyle.getBand2HorizontalStyle().getInsideVBorder();
				}

				if (tableStyleBorder[right] == null) {
					tableStyleBorder[right] = tableStyle.getBand2HorizontalStyle().getRightBorder();
				}

				if (tableStyleBorder[insideH] == null) {
					tableStyleBorder[insideH] = tableStyle.getBand2HorizontalStyle().getInsideHBorder();
				}

				if (tableStyleBorder[tl2br] == null) {
					tableStyleBorder[tl2br] = tableStyle.getBand2HorizontalStyle().getTL2RBBorder();
				}

				if (tableStyleBorder[tr2bl] == null) {
					tableStyleBorder[tr2bl] = tableStyle.getBand2HorizontalStyle().getTR2BLBorder();
				}
			}

			tableStyleBordersAllSeted = tableStyleBorder[left] != null && tableStyleBorder[top] != null
					&& tableStyleBorder[right] != null && tableStyleBorder[bottom] != null
					&& tableStyleBorder[tl2br] != null && tableStyleBorder[tr2bl] != null
					&& tableStyleBorder[insideH] != null && tableStyleBorder[insideV] != null;
		}

		// The whole-table style is the last source. Slots it also leaves null stay null in the
		// result.
		if (!tableStyleBordersAllSeted) {
			if (tableStyleBorder[top] == null) {
				tableStyleBorder[top] = tableStyle.getWholeTableStyle().getTopBorder();
			}

			if (tableStyleBorder[bottom] == null) {
				tableStyleBorder[bottom] = tableStyle.getWholeTableStyle().getBottomBorder();
			}

			if (tableStyleBorder[left] == null) {
				tableStyleBorder[left] = tableStyle.getWholeTableStyle().getLeftBorder();
			}

			if (tableStyleBorder[insideV] == null) {
				tableStyleBorder[insideV] = tableStyle.getWholeTableStyle().getInsideVBorder();
			}

			if (tableStyleBorder[right] == null) {
				tableStyleBorder[right] = tableStyle.getWholeTableStyle().getRightBorder();
			}

			if (tableStyleBorder[insideH] == null) {
				tableStyleBorder[insideH] = tableStyle.getWholeTableStyle().getInsideHBorder();
			}

			if (tableStyleBorder[tl2br] == null) {
				tableStyleBorder[tl2br] = tableStyle.getWholeTableStyle().getTL2RBBorder();
			}

			if (tableStyleBorder[tr2bl] == null) {
				tableStyleBorder[tr2bl] = tableStyle.getWholeTableStyle().getTR2BLBorder();
			}
		}

		return tableStyleBorder;
	}

	/**
	 * Picks the first non-null fill in the same region priority as the borders, with the same
	 * two-sided bit tests. The result is never null.
	 */
	private FillProperty computeCellFill() {
		int cnf = table.getCNFStyle(charPosition, cnfMode);
		FillProperty fill = null;
		if ((cnfMode & 0x05) == 0x05 && (cnf & 0x05) == 0x05) {
			fill = tableStyle.getNorthwestStyle().getCellFill();
		}

		if (fill == null && (cnfMode & 0x09) == 0x09 && (cnf & 0x09) == 0x09) {
			fill = tableStyle.getNortheastStyle().getCellFill();
		}

		if (fill == null && (cnfMode & 0x06) == 0x06 && (cnf & 0x06) == 0x06) {
			fill = tableStyle.getSouthwestStyle().getCellFill();
		}

		if (fill == null && (cnfMode & 0x0a) == 0x0a && (cnf & 0x0a) == 0x0a) {
			fill = tableStyle.getSoutheastStyle().getCellFill();
		}

		if (fill == null && (cnfMode & 0x01) == 0x01 && (cnf & 0x01) == 0x01) {
			fill = tableStyle.getFirstRowStyle().getCellFill();
		}

		if (fill == null && (cnfMode & 0x02) == 0x02 && (cnf & 0x02) == 0x02) {
			fill = tableStyle.getLastRowStyle().getCellFill();
		}

		if (fill == null && (cnfMode & 0x04) == 0x04 && (cnf & 0x04) == 0x04) {
			fill = tableStyle.getFirstColumnStyle().getCellFill();
		}

		if (fill == null && (cnfMode & 0x08) == 0x08 && (cnf & 0x08) == 0x08) {
			fill = tableStyle.getLastColumnStyle().getCellFill();
		}

		// With column banding enabled this always assigns band 1 or band 2, though that fill may
		// itself be null and then lower layers are tried.
		if (fill == null && (cnfMode & 0x20) == 0x20) {
			if ((cnf & 0x20) == 0x20) {
				fill = tableStyle.getBand1VerticalStyle().getCellFill();
			} else {
				fill = tableStyle.getBand2VerticalStyle().getCellFill();
			}
		}

		// 0x010 is the same value as 0x10, the banded-rows bit.
		if (fill == null && (cnfMode & 0x010) == 0x010) {
			if ((cnf & 0x010) == 0x010) {
				fill = tableStyle.getBand1HorizontalStyle().getCellFill();
			} else {
				fill = tableStyle.getBand2HorizontalStyle().getCellFill();
			}
		}

		if (fill == null) {
			fill = tableStyle.getWholeTableStyle().getCellFill();
		}
		// When no style region supplies a fill, the shared no-fill instance is returned instead of
		// null. Callers therefore always receive a fill.
		if (fill == null) {
			fill = FillProperty.NoFill.getInstance();
		}

		return fill;
	}

}
