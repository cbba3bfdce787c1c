/*
 * Models a table shape whose cell text lives in one character sequence held by a text tree. Cell,
 * row, paragraph and span properties are kept in separate element trees positioned by character
 * offset. The range, length, count and property queries each dispatch on the properties type: the
 * table-wide properties cover the whole text as a single element, and each other type is resolved
 * through its matching tree. getCNFStyle combines those queries to find a character's row and
 * column, then turns the caller's enable bits into the conditional-format flags for that cell. A
 * nested builder produces the shape and installs its table properties after the parent build.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.text.ITextTree;
import com.lanrobex.office.powerpoint.model.text.TextTree;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TableCellProperties;
import com.lanrobex.office.powerpoint.properties.TableProperties;
import com.lanrobex.office.powerpoint.properties.TableRowProperties;
import com.lanrobex.office.powerpoint.properties.ext.ElementPropertiesType;
import com.lanrobex.office.powerpoint.tree.ElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;
import com.lanrobex.office.wio.docmodel.tree.IElementsTreeIterator;
import com.lanrobex.office.powerpoint.util.Key;

import java.io.IOException;

import javax.annotation.Nonnull;

public class TableShape extends GraphicFrameShape implements ITableShape {

	/**
	 * Table-wide properties; the constructor sets an empty instance, and the builder replaces it
	 * after construction.
	 */
	private TableProperties tableProerties;
	/**
	 * The cell, row, paragraph and span trees all index the same content text, so their positions
	 * must stay in step with contentTree.
	 */
	private IElementsTree<TableCellProperties> tableCellTree;
	private IElementsTree<TableRowProperties> tableRowTree;
	private IElementsTree<ParagraphProperties> paragraphPropTree;
	private IElementsTree<SpanProperties> spanPropTree;
	private ITextTree contentTree;

	/**
	 * Creates empty trees and properties. An IOException from creating the text tree, which is
	 * named from the ID, is rethrown unchecked, so callers of the constructor handle no checked
	 * exception.
	 */
	protected TableShape(PPTContext context, Key ID, String name) {
		super(context, ID, name);
		tableProerties = new TableProperties();
		try {
			contentTree = new TextTree(ID.toString(), true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		tableCellTree = new ElementsTree<TableCellProperties>();
		tableRowTree = new ElementsTree<TableRowProperties>();
		paragraphPropTree = new ElementsTree<ParagraphProperties>();
		spanPropTree = new ElementsTree<SpanProperties>();
	}

	public TableProperties getTableProperties() {
		return tableProerties;
	}

	@Nonnull
	public IElementsTree<ParagraphProperties> getParagraphTree() {
		return paragraphPropTree;
	}

	public IElementsTree<SpanProperties> getSpanTree() {
		return spanPropTree;
	}

	public ITextTree getContentTree() {
		return contentTree;
	}

	public IElementsTree<TableCellProperties> getTableCellTree() {
		return tableCellTree;
	}

	public IElementsTree<TableRowProperties> getTableRowTree() {
		return tableRowTree;
	}

	/**
	 * The start is one past the position the tree reports for the preceding element, so element
	 * positions act as each element's last character: if the previous row ends at 11, the row at
	 * 15 begins at 12. Table properties always start at 0.
	 */
	public int getBeginingOfElementAt(int charPosition,
			ElementPropertiesType type) {
		if (type == ElementPropertiesType.TableProperties)
			return 0;
		return getElementTree(type).getPreviousElementPosition(charPosition) + 1;
	}

	/**
	 * Counts characters from charPosition, not from the element's start, through the position the
	 * tree reports for the element, inclusive: an element ending at 9 queried at 5 gives 9 + 1 - 5
	 * = 5.
	 */
	public int howLongIsElementAt(int charPosition, ElementPropertiesType type) {
		if (type == ElementPropertiesType.TableProperties)
			return getTextLength();
		int result = getElementTree(type).getExactPositionOfElement(
				charPosition);
		// A negative result means the tree reports no position for the element, so the length is
		// taken to run to the end of the text.
		if (result < 0) {
			result = contentTree.getTextLength() - charPosition;
		} else {
			result = (result + 1 - charPosition);
		}
		return result;
	}

	/**
	 * The table-wide properties count as one element for any range.
	 */
	public int getNumElements(int start, int end, ElementPropertiesType type) {
		if (type == ElementPropertiesType.TableProperties)
			return 1;
		return getElementTree(type).getNumElements(start, end);
	}

	public ElementProperties getPropertiesAt(int charPosition,
			ElementPropertiesType type) {
		if (type == ElementPropertiesType.TableProperties)
			return tableProerties;
		return getElementTree(type).getElementAtPosition(charPosition);
	}

	/**
	 * Only the four per-range types have trees. TableProperties is answered by the callers before
	 * reaching here, and any other type raises IllegalArgumentException.
	 */
	private IElementsTree<? extends ElementProperties> getElementTree(
			ElementPropertiesType type) {
		switch (type) {
		case SpanProperties:
			return spanPropTree;
		case ParagraphProperties:
			return paragraphPropTree;
		case TableCellProperties:
			return tableCellTree;
		case TableRowProperties:
			return tableRowTree;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public CharSequence getText(int start, int length) {
		return contentTree.getText(start, length);
	}

	@Override
	public int getTextLength() {
		return contentTree.getTextLength();
	}

	/**
	 * Defaults to an empty TableProperties unless setTableProperties supplies one.
	 */
	public static class Builder extends GraphicFrameShape.Builder<TableShape> {
		private TableProperties tableProerties = new TableProperties();

		public Builder(Key ID, String name) {
			super(ID, name);
		}

		public TableShape.Builder setTableProperties(TableProperties tableProerties){
			this.tableProerties = tableProerties;
			return this;
		}
		
		@Override
		public TableShape build(PPTContext context) {
			// The parent build produces the shape; the default table properties set by its
			// constructor are then overwritten with the builder's instance.
			TableShape shape = super.build(context);
			shape.tableProerties = tableProerties;
			return shape;
		}

		/**
		 * Supplies the concrete TableShape for the given context, ID and name.
		 */
		protected TableShape createShape(PPTContext context, Key ID, String name) {
			return new TableShape(context, ID, name);
		}
	}

	/**
	 * Marker characters ending a cell and a row in the table's content text.
	 */
	public static final char CELL_END_SYMBOL = 0x06;
	public static final char ROW_END_SYMBOL = 0x07;

	/**
	 * Returns the conditional-format flags for the cell holding charPosition, considering only the
	 * bits set in cnfMode; row and column indices are 1-based.
	 */
	@Override
	public int getCNFStyle(int charPosition, int cnfMode) {
		int cnfStyle = 0;
		// find whether the charPosition is in the last row? is in the last
		// column?
		// is in the banding row? is in the banding column?
		int rowStart = this.getBeginingOfElementAt(charPosition,
				ElementPropertiesType.TableRowProperties);
		// rowEnd is the first position after the row, so an iterator there yields the next row's
		// first cell, which marks where the cell scan must stop.
		int rowEnd = rowStart
				+ this.howLongIsElementAt(rowStart,
						ElementPropertiesType.TableRowProperties);

		TableCellProperties tcProp = (TableCellProperties) this
				.getPropertiesAt(charPosition,
						ElementPropertiesType.TableCellProperties);

		IElementsTreeIterator<TableCellProperties> cell_iter = this
				.getTableCellTree().getIterator(rowStart);
		IElementsTreeIterator<TableCellProperties> nextRowFirstCell_iter = this
				.getTableCellTree().getIterator(rowEnd);
		TableCellProperties nextRowFirstCellProp = null;
		if (nextRowFirstCell_iter.hasNext()) {
			nextRowFirstCellProp = nextRowFirstCell_iter.next();
		}

		// get column number, first column or last column ?
		int columnIndex = 1;
		int columnNumbers = 0;
		int tcGridSpan = 1;
		boolean tcPropFounded = false;
		// Walks cells from the row start, adding each preceding cell's grid span to columnIndex
		// and every span to columnNumbers until the next row's first cell. For spans 1, 2, 1 and
		// the third cell, columnIndex is 1 + 1 + 2 = 4 and columnNumbers is 4. With no next row,
		// the scan runs to the last cell.
		while (cell_iter.hasNext()) {
			TableCellProperties tmp = cell_iter.next();
			// The found flag is set before the increment below, so the target cell's own span is
			// not added to its index.
			if (tcProp == tmp) {
				tcPropFounded = true;
			}
			// get gridSpan (property 504)
			int gridSpan = 1;
			IntProperty intProp = (IntProperty) tmp
					.getProperty(TableCellProperties.GridSpan);
			if(intProp != null){
				gridSpan = intProp.getValue();
			}
			if (tcProp == tmp) {
				tcGridSpan = gridSpan;
			}
			// column
			if (!tcPropFounded) {
				columnIndex += gridSpan;
			}
			// push to next row
			if (nextRowFirstCellProp != null && tmp == nextRowFirstCellProp) {
				break;
			}
			columnNumbers += gridSpan;
		}

		// get row number, first row or last row ?
		int rowIndex = 1;
		int rowNumbers = 0;
		boolean trPropFounded = false;

		TableRowProperties trProp = (TableRowProperties) this.getPropertiesAt(
				charPosition, ElementPropertiesType.TableRowProperties);
		IElementsTreeIterator<TableRowProperties> row_iter = this
				.getTableRowTree().getIterator(0);
		// Walks every row from the start of the text; rowIndex stops growing once the row at
		// charPosition is met, and rowNumbers ends as the total row count.
		while (row_iter.hasNext()) {
			TableRowProperties tmp = row_iter.next();
			if (trProp == tmp) {
				trPropFounded = true;
			}
			// row
			if (!trPropFounded) {
				rowIndex++;
			}
			rowNumbers++;
		}

		// cnfMode bits: 1 first row, 2 last row, 4 first column,
		// 8 last column, 0x10 banded rows, 0x20 banded columns
		int firstRowMask = cnfMode & 1;
		int lastRowMask = cnfMode & 2;
		int firstColumnMask = cnfMode & 4;
		int lastColumnMask = cnfMode & 8;
		int bandedRowMask = cnfMode & 0x10;
		int bandedColumnMask = cnfMode & 0x20;

		// Each flag tests its own bit, so any combination of bits in cnfMode is accepted.
		boolean firstRowEnable = firstRowMask == 1;
		boolean lastRowEnable = lastRowMask == 2;
		boolean firstColumnEnable = firstColumnMask == 4;
		boolean lastColumnEnable = lastColumnMask == 8;
		boolean bandedRowEnable = bandedRowMask == 0x10;
		boolean bandedColumnEnable = bandedColumnMask == 0x20;

		// Checked before the last-row case, so a single-row table is treated as a first row. An
		// enabled first or last row takes only its own flag. Otherwise the first and last columns,
		// when enabled, win over banding, and each remaining cell gets whichever banding bits are
		// enabled.
		if (rowIndex == 1) {
			if (firstRowEnable) {
				cnfStyle |= 1;
			} else {
				if (columnIndex == 1) {
					if (firstColumnEnable) {
						cnfStyle |= 4;
					} else {
						if (bandedColumnEnable) {
							cnfStyle |= 0x20;
						}
						if (bandedRowEnable) {
							cnfStyle |= 0x10;
						}
					}
				} else if (columnIndex + tcGridSpan - 1 == columnNumbers) {
					if (lastColumnEnable) {
						cnfStyle |= 8;
					} else {
						if (bandedColumnEnable) {
							cnfStyle |= 0x20;
						}
						if (bandedRowEnable) {
							cnfStyle |= 0x10;
						}
					}
				} else {
					if (bandedColumnEnable) {
						cnfStyle |= 0x20;
					}
					if (bandedRowEnable) {
						cnfStyle |= 0x10;
					}
				}
			}
		} else if (rowIndex == rowNumbers) {
			if (lastRowEnable) {
				cnfStyle |= 2;
			} else {
				if (columnIndex == 1) {
					if (firstColumnEnable) {
						cnfStyle |= 4;
					} else {
						if (bandedColumnEnable) {
							cnfStyle |= 0x20;
						}
						if (bandedRowEnable) {
							cnfStyle |= 0x10;
						}
					}
				} else if (columnIndex + tcGridSpan - 1 == columnNumbers) {
					if (lastColumnEnable) {
						cnfStyle |= 8;
					} else {
						if (bandedColumnEnable) {
							cnfStyle |= 0x20;
						}
						if (bandedRowEnable) {
							cnfStyle |= 0x10;
						}
					}
				} else {
					if (bandedColumnEnable) {
						cnfStyle |= 0x20;
					}
					if (bandedRowEnable) {
						cnfStyle |= 0x10;
					}
				}
			}
		} else {
			if (columnIndex == 1) {
				if (firstColumnEnable) {
					cnfStyle |= 4;
				} else {
					if (bandedColumnEnable) {
						cnfStyle |= 0x20;
					}
					if (bandedRowEnable) {
						cnfStyle |= 0x10;
					}
				}
			} else if (columnIndex + tcGridSpan - 1 == columnNumbers) {
				if (lastColumnEnable) {
					cnfStyle |= 8;
				} else {
					if (bandedColumnEnable) {
						cnfStyle |= 0x20;
					}
					if (bandedRowEnable) {
						cnfStyle |= 0x10;
					}
				}
			} else {
				if (bandedColumnEnable) {
					cnfStyle |= 0x20;
				}
				if (bandedRowEnable) {
					cnfStyle |= 0x10;
				}
			}
		}

		// filter the cnfStyle for the banding conflicts
		// 1. first row and odd banded.
		int styleBandedRow = cnfStyle & 0x10;
		boolean styleBandedRowEnabled = styleBandedRow == 0x10;
		// Banding parity depends on the first-row flag. With it enabled, odd rows lose the band
		// bit: row 3 is cleared and row 2 kept. Without it, even rows lose it: row 1 is kept and
		// row 2 cleared. The mask 0x2f clears only the 0x10 bit.
		if (styleBandedRowEnabled) {
			if (firstRowEnable) {
				if (rowIndex % 2 == 1) {
					cnfStyle = cnfStyle & 0x2f;
				}
			} else {
				if (rowIndex % 2 == 0) {
					cnfStyle = cnfStyle & 0x2f;
				}
			}
		}
		// 2. first column and odd banded.
		int styleBandedColumn = cnfStyle & 0x20;
		boolean styleBandedColumnEnabled = styleBandedColumn == 0x20;
		// Columns follow the same parity rule against the first-column flag. The mask 0x1f clears
		// the 0x20 bit, along with any higher bits.
		if (styleBandedColumnEnabled) {
			if (firstColumnEnable) {
				if (columnIndex % 2 == 1) {
					cnfStyle = cnfStyle & 0x1f;
				}
			} else {
				if (columnIndex % 2 == 0) {
					cnfStyle = cnfStyle & 0x1f;
				}
			}
		}

		return cnfStyle;
	}

	/**
	 * The level argument is not consulted; the result is the same as getPropertiesAt for the type.
	 */
	public ElementProperties getLevelPropertiesAt(int charPosition, int level,
			ElementPropertiesType type) {
		return getPropertiesAt(charPosition, type);
	}

}
