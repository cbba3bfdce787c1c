/*
 * Table shape whose text, paragraphs, spans, cells and rows are kept by character position: a
 * TextTree holds the text and four PositionalStores map positions to property sets. countBefore,
 * countAfter and getProperty pick the store for a PropertyType, while table-wide properties are
 * one object covering the whole text. computeBorders uses the row and cell stores to find a
 * character's column and row index and turns the table style bits into a border or banding mask.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.text.TextSource;
import com.lanrobex.office.powerpoint.model.text.TextTree;
import com.lanrobex.office.powerpoint.sparse.PositionIterator;
import com.lanrobex.office.powerpoint.sparse.PositionMap;
import com.lanrobex.office.powerpoint.sparse.PositionalStore;
import com.lanrobex.office.powerpoint.style.CellProperties;
import com.lanrobex.office.powerpoint.style.IntProperty;
import com.lanrobex.office.powerpoint.style.PropertySet;
import com.lanrobex.office.powerpoint.style.RowProperties;
import com.lanrobex.office.powerpoint.style.TableProperties;
import com.lanrobex.office.powerpoint.style.values.PropertyType;
import com.lanrobex.office.powerpoint.util.Key;

import java.io.IOException;

public class TableShape extends FlaggedShape implements TableTextSource {

	TableProperties tableProperties;

	private PositionalStore paragraphProperties;
	private PositionalStore spanProperties;
	private TextSource textDocument;
	private PositionalStore cellProperties;
	private PositionalStore rowProperties;

	protected TableShape(PPTContext context, Key shapeId, String name) {
		super(context, shapeId, name);

		tableProperties = new TableProperties();
		try {
			// The shape id's string form is passed to the TextTree; the checked IOException is
			// rethrown unchecked so the constructor need not declare it.
			textDocument = new TextTree(shapeId.toString(), true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		cellProperties = new PositionMap();
		rowProperties = new PositionMap();
		paragraphProperties = new PositionMap();
		spanProperties = new PositionMap();
	}

	public final TableProperties getTableProperties() {
		return tableProperties;
	}

	public final PositionalStore getParagraphProperties() {
		return paragraphProperties;
	}

	public final PositionalStore getSpanProperties() {
		return spanProperties;
	}

	public final TextSource getTextDocument() {
		return textDocument;
	}

	public final PositionalStore getCellProperties() {
		return cellProperties;
	}

	public final PositionalStore getRowProperties() {
		return rowProperties;
	}

	@Override
	public final int countBefore(int characterId, PropertyType dataType) {
		// Table properties are not positional, so nothing is counted before them.
		if(dataType == PropertyType.TableProperties) return 0;

		PositionalStore store = propertiesFor(dataType);
		// Adds one to the store's floor key: a floor key of 9 gives 10.
		return store.floorKey(characterId) + 1;
	}

	@Override
	public final int countAfter(int characterId, PropertyType dataType) {
		if(dataType == PropertyType.TableProperties) {
			return textDocument.getLength();
		}

		PositionalStore store = propertiesFor(dataType);
		// A negative ceiling key is treated as no later entry, so the count runs to the end of the
		// text: with characterId 4 and length 20 it is 16, while a ceiling key of 9 gives 9 + 1 -
		// 4 = 6.
		int ceil = store.ceilingKey(characterId);
		int count;
		if (ceil < 0) {
			count = textDocument.getLength() - characterId;
		} else {
			count = ceil + 1 - characterId;
		}
		return count;
	}

	@Override
	public final PropertySet getProperty(int characterId, PropertyType dataType) {
		if(dataType == PropertyType.TableProperties) {
			return tableProperties;
		}
		return (PropertySet) propertiesFor(dataType).get(characterId);
	}

	/**
	 * Maps each positional PropertyType to its store; TableProperties is handled by the callers
	 * before this, and any other type throws IllegalArgumentException.
	 */
	private PositionalStore propertiesFor(PropertyType dataType) {
		switch(dataType) {
		case TableCellProperties:
			return cellProperties;
		case TableRowProperties:
			return rowProperties;
		case ParagraphProperties:
			return paragraphProperties;
		case SpanProperties:
			return spanProperties;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public final CharSequence getText(int start, int end) {
		return textDocument.subSequence(start, end);
	}

	@Override
	public final int computeBorders(int characterId, int tableStyleKey) {
		int result = 0;

		int beginRowParagraph = countBefore(characterId, PropertyType.TableRowProperties);
		int endRowParagraph = beginRowParagraph + countAfter(beginRowParagraph, PropertyType.TableRowProperties);

		CellProperties cellProps = (CellProperties) getProperty(characterId, PropertyType.TableCellProperties);

		PositionalStore cellProgressionMap = cellProperties;

		PositionIterator i = cellProgressionMap.listIteratorAt(beginRowParagraph);
		PositionIterator cellProgressionEndIter = cellProgressionMap.listIteratorAt(endRowParagraph);
		// The first cell at the row's end position marks where the column count stops; null lets
		// the scan run to the last cell.
		CellProperties endCellProps = cellProgressionEndIter.hasNext() ? (CellProperties) cellProgressionEndIter.next() : null;
		int cellIndex = 1;
		int columnCount = 0;
		boolean found = false;
		while (i.hasNext()) {
			CellProperties cell = (CellProperties) i.next();
			// Cells are matched by identity, not equals; the flag is set before the index update,
			// so the target's own span is not added.
			if (cellProps == cell) found = true;

			int gridSpan = 1;
			// 504: grid span of the cell
			IntProperty props = (IntProperty) cell.getProperty(504);
			if (props != null) {
				gridSpan = props.getValue();
			}

			// cellIndex ends as the 1-based starting column of the target cell: with spans 1, 2
			// and 1 and the third cell as target it is 1 + 1 + 2 = 4.
			if (!found) cellIndex += gridSpan;

			// columnCount sums the spans of the cells scanned before the end cell; spans 1, 2 and
			// 1 give 4.
			if (endCellProps != null && cell == endCellProps) {
				break;
			} else {
				columnCount += gridSpan;
			}
		}

		int rowIndex = 1;
		int rowCount = 0;

		found = false;
		RowProperties rowProps = (RowProperties) getProperty(characterId, PropertyType.TableRowProperties);
		// Rows are scanned from position 0 across the whole table; rowIndex is the 1-based
		// position of the matching row, or rowCount + 1 when none matches.
		PositionIterator rowPropertiesIterator = rowProperties.listIteratorAt(0);
		while(rowPropertiesIterator.hasNext()) {
			if(rowProps == (RowProperties) rowPropertiesIterator.next()) {
				found = true;
			}
			if(!found) rowIndex++;
			rowCount++;
		}

		// Bit 0x01 selects top, 0x02 bottom, 0x04 left, 0x08 right, 0x10 horizontal zebra and 0x20
		// vertical zebra; each mask is then compared with its own bit value.
		int kTop = tableStyleKey & 0x01;
		int kBottom = tableStyleKey & 0x02;

		int kLeft = tableStyleKey & 0x04;
		int kRight = tableStyleKey & 0x08;

		int kHorizontal = tableStyleKey & 0x10;
		int kVertical = tableStyleKey & 0x20;

		boolean useTop = kTop == 1;
		boolean useBottom = kBottom == 2;

		boolean useLeft = kLeft == 4;
		boolean useRight = kRight == 8;

		boolean zebraHorizontal = kHorizontal == 16;
		boolean zebraVertical = kVertical == 32;

		// A first row with useTop yields only 1 and a last row with useBottom only 2; otherwise
		// the first column with useLeft yields 4, the last column with useRight 8, and any other
		// cell gets 32 and 16 for whichever zebra flags are set. A single-row table takes the
		// first-row branch, so bottom is never chosen there.
		if(rowIndex == 1) {
			if (useTop) {
				result = 1;
			} else if (cellIndex == 1) {
				if (useLeft) {
					result = 4;
				} else {
					if (zebraVertical) {
						result += 32;
					}
					if (zebraHorizontal) {
						result += 16;
					}
				}
			} else if (cellIndex == columnCount) {
				if (useRight) {
					result = 8;
				} else {
					if (zebraVertical) {
						result += 32;
					}
					if (zebraHorizontal) {
						result += 16;
					}
				}
			} else {
				if (zebraVertical) {
					result += 32;
				}
				if (zebraHorizontal) {
					result += 16;
				}

			}
		}
		else if (rowIndex == rowCount) {
			if (useBottom) {
				result = 2;
			} else if (cellIndex == 1) {
				if (useLeft) {
					result = 4;
				} else {
					if (zebraVertical) {
						result += 32;
					}
					if (zebraHorizontal) {
						result += 16;
					}
				}
			} else if (cellIndex == columnCount) {
				if (useRight) {
					result = 8;
				} else {
					if (zebraVertical) {
						result += 32;
					}
					if (zebraHorizontal) {
						result += 16;
					}
				}
			} else {
				if (zebraVertical) {
					result += 32;
				}
				if (zebraHorizontal) {
					result += 16;
				}
			}
		} else {
			if (cellIndex == 1) {
				if (useLeft) {
					result = 4;
				} else {
					if (zebraVertical) {
						result += 32;
					}
					if (zebraHorizontal) {
						result += 16;
					}
				}
			} else if (cellIndex == columnCount) {
				if (useRight) {
					result = 8;
				} else {
					if (zebraVertical) {
						result += 32;
					}
					if (zebraHorizontal) {
						result += 16;
					}
				}
			} else {
				if (zebraVertical) {
					result += 32;
				}
				if (zebraHorizontal) {
					result += 16;
				}
			}

		}

		// 47 clears bit 0x10 and 31 clears bit 0x20; whether odd or even rows and columns lose the
		// bit depends on useTop and useLeft. Example: key 0x30, row 2 of 4, cell 3 of 5 gives 48;
		// row 2 is even so 0x10 is cleared, cell 3 is odd so 0x20 stays, returning 32.
		if ((result & 0x10) == 0x10) {
			if (useTop) {
				if (rowIndex % 2 == 1) {
					result &= 47;
				}
			} else {
				if (rowIndex % 2 == 0) {
					result &= 47;
				}
			}
		}
		if ((result & 0x20) == 0x20) {
			if (useLeft) {
				if (cellIndex % 2 == 1) {
					result &= 31;
				}
			} else {
				if (cellIndex % 2 == 0) {
					result &= 31;
				}
			}
		}
		System.out.println(characterId + " :" + result);
		return result;
	}

	public PropertySet getPropertyAlias(int characterId, PropertyType dataType) {
		return getProperty(characterId, dataType);
	}
}
