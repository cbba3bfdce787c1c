/*
 * Table content model that keeps text in a TextStore and four keyed sequences of property objects
 * (span, paragraph, row and cell), plus one default table-level property object. listFor picks the
 * sequence for an ElementPropertiesType. getProperty, getPropertyCount and getRemainingCount
 * resolve a position against those sequences. getCellSpan combines them to find a cell's grid
 * position within its row and the row's position among all rows. It then reduces a bitmask of
 * enabled table-style parts to the flags that apply to that cell.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.RowProperties;
import com.lanrobex.office.powerpoint.properties.type.ElementPropertiesType;
import com.lanrobex.office.powerpoint.sequence.ChunkedList;
import com.lanrobex.office.powerpoint.sequence.IndexedSequence;
import com.lanrobex.office.powerpoint.sequence.SequenceIterator;
import com.lanrobex.office.powerpoint.text.rope.TextStore;
import com.lanrobex.office.powerpoint.text.rope.TextTree;

import java.io.IOException;

public class TableStyleModel extends TableBase implements RecordReader {

	private IndexedSequence cellPropertyLists;
	private IndexedSequence rowPropertyLists;
	private IndexedSequence paragraphPropertyLists;
	private IndexedSequence spanPropertyLists;
	private TextStore textContent;

	LineProperties defaultTableProperties = new LineProperties();

	protected TableStyleModel(PPTContext context, Key id, String name) {
		super(context, id, name);
		try {
			// makes the IOException handler below compile
			if (false) {
				throw (IOException) null;
			}
			textContent = new TextTree(id.toString(),true);
		} catch (IOException e) {
			// Wrapped unchecked so that the constructor itself declares no checked exception.
			throw new RuntimeException(e);
		}

		this.cellPropertyLists = new ChunkedList();
		this.rowPropertyLists = new ChunkedList();
		this.paragraphPropertyLists = new ChunkedList();
		this.spanPropertyLists = new ChunkedList();
	}

	/**
	 * Only the four per-element types have sequences; TableProperties or any other type throws
	 * IllegalArgumentException, so getProperty, getPropertyCount and getRemainingCount test for
	 * TableProperties first.
	 */
	private IndexedSequence listFor(final ElementPropertiesType type) {
		IndexedSequence list;
		switch (type) {
		case SpanProperties:
			list = this.spanPropertyLists;
			break;
		case ParagraphProperties:
			list = this.paragraphPropertyLists;
			break;
		case TableRowProperties:
			list = this.rowPropertyLists;
			break;
		case TableCellProperties:
			list = this.cellPropertyLists;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return list;
	}

	@Override
	public final int getCellSpan(int row, int column) {
		// row2 is previousKey(row) + 1 in the row sequence. rowLen is keyAt(row2) + 1 - row2, or
		// the text length minus row2 when keyAt is negative; the cell scan covers positions row2
		// to row2 + rowLen.
		int row2 = this.getPropertyCount(row, ElementPropertiesType.TableRowProperties);
		int rowLen = this.getRemainingCount(row2, ElementPropertiesType.TableRowProperties);
		// The cell properties at row are compared by identity in the loop to mark where the target
		// cell starts.
		ParagraphProperties paraProps = (ParagraphProperties) this.getProperty(
					row, ElementPropertiesType.TableCellProperties);
		SequenceIterator iterator = this.cellPropertyLists.listIterator(row2);
		SequenceIterator end = this.cellPropertyLists
				.listIterator(rowLen + row2);
		// finProps is the entry at the end position; the loop stops on that same object, so its
		// span is not added to gridSpan.
		ParagraphProperties finProps = null;
		if (end.hasNext()) {
			finProps = (ParagraphProperties) end.next();
		}
		boolean gotSame = false;
		// gridPos is 1-based and grows by each preceding cell's span until the target is met.
		// Example: spans 1, 2, 1 with the third cell as target give gridPos 1+1+2 = 4, and with no
		// end entry gridSpan 4, so the cell counts as last.
		int gridPos = 1;
		int gridSpan = 0;
		while (iterator.hasNext()) {
			final ParagraphProperties props = (ParagraphProperties) iterator
					.next();
			if (paraProps == props) {
				gotSame = true;
			}
			int span = 1;
			// A property under key 504, when present, replaces the default span of 1.
			final IntValue max = (IntValue) props.get(504);
			if (max != null) {
				span = max.getValue();
			}
			if (!gotSame) {
				gridPos += span;
			}
			if (finProps != null && props == finProps) {
				break;
			}
			gridSpan += span;
		}
		gotSame = false;
		RowProperties p = (RowProperties) this.getProperty(row,
				ElementPropertiesType.TableRowProperties);
		// Rows are scanned from the start of the whole row sequence. rowPos is the 1-based index
		// of the first entry identical to the row's properties, and numRows counts every entry.
		iterator = this.rowPropertyLists.listIterator(0);
		int rowPos = 1;
		int numRows = 0;
		while (iterator.hasNext()) {
			final RowProperties nextP = (RowProperties) iterator.next();
			if (p == nextP) {
				gotSame = true;
			}
			if (!gotSame) {
				rowPos++;
			}
			numRows++;
		}
		// From here, column is read as a bitmask of enabled parts, decoded into the six flags
		// below by bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20.
		int style = column;
		final boolean firstRow = (style & 0x1) == 0x1;
		final boolean lastRow = (style & 0x2) == 0x2;
		final boolean firstCol = (style & 0x4) == 0x4;
		final boolean lastCol = (style & 0x8) == 0x8;
		final boolean bandRow = (style & 0x10) == 0x10;
		final boolean bandCol = (style & 0x20) == 0x20;
		// First row: the row part is the first-row flag if enabled, else row banding, else column
		// banding, then a column part is ORed in. Example: column = 0x1 | 0x4 at gridPos 1 gives 1
		// | 4 = 5.
		if (rowPos == 1) {
			if (firstRow) {
				style = 1;
			} else if (bandRow) {
				style = 16;
			} else if (bandCol) {
				style = 32;
			} else {
				style = 0;
			}
			if (gridPos == 1) {
				if (firstCol) {
					style |= 0x4;
				} else if (bandCol) {
					style |= 0x20;
				}
			} else if (gridPos == gridSpan) {
				if (lastCol) {
					style |= 0x8;
				} else if (bandCol) {
					style |= 0x20;
				}
			} else if (bandCol) {
				style |= 0x20;
			}
		} else if (rowPos == numRows) {
			if (lastRow) {
				style = 2;
			} else if (bandRow) {
				style = 16;
			} else {
				style = 0;
			}
			if (gridPos == 1) {
				if (firstCol) {
					style |= 0x4;
				} else if (bandCol) {
					style |= 0x20;
				}
			} else if (gridPos == gridSpan) {
				if (lastCol) {
					style |= 0x8;
				} else if (bandCol) {
					style |= 0x20;
				}
			} else if (bandCol) {
				style |= 0x20;
			}
		} else if (gridPos == 1) {
			if (firstCol) {
				style = 4;
			} else if (bandRow) {
				style = 16;
			} else if (bandCol) {
				style = 32;
			} else {
				style = 0;
			}
		} else if (gridPos == gridSpan) {
			if (lastCol) {
				style = 8;
			} else if (bandRow) {
				style = 16;
			} else if (bandCol) {
				style = 32;
			} else {
				style = 0;
			}
		} else if (bandRow) {
			style = 16;
		} else if (bandCol) {
			style = 32;
		} else {
			style = 0;
		}
		// The row-band bit is kept on even rows when a first row is enabled and on odd rows
		// otherwise. Example: no first row, banded rows, middle rowPos 3 keeps 16, while rowPos 2
		// becomes 0.
		if ((style & 0x10) == 0x10) {
			if (firstRow) {
				if (rowPos % 2 == 1) {
					style &= 0x2F;
				}
			} else if (rowPos % 2 == 0) {
				style &= 0x2F;
			}
		}
		// The column-band bit follows the same parity rule using gridPos. Example: only column
		// banding, middle cell at gridPos 2 becomes 0, at gridPos 3 stays 32.
		if ((style & 0x20) == 0x20) {
			if (firstCol) {
				if (gridPos % 2 == 1) {
					style &= 0x1F;
				}
			} else if (gridPos % 2 == 0) {
				style &= 0x1F;
			}
		}
		return style;
	}

	@Override
	public final int getPropertyCount(final int i,
			final ElementPropertiesType type) {
		// Returns 0 for TableProperties without touching any sequence, otherwise previousKey(i) +
		// 1 of the type's sequence; a previousKey of 4 gives 5.
		final int count = (type == ElementPropertiesType.TableProperties) ? 0
				: (listFor(type).previousKey(i) + 1);
		return count;
	}

	@Override
	public final int getRemainingCount(final int i,
			final ElementPropertiesType type) {
		// TableProperties gives the whole text length. Other types give keyAt(i) + 1 - i, or the
		// text length minus i when keyAt is negative. Example: keyAt(3) = 7 gives 5; a negative
		// keyAt with length 20 and i = 3 gives 17.
		int pos = 0;
		if (type == ElementPropertiesType.TableProperties) {
			pos = this.textContent.getLength();
		} else {
			pos = listFor(type).keyAt(i);
			if (pos < 0) {
				pos = this.textContent.getLength() - i;
			} else {
				pos = pos + 1 - i;
			}
		}
		return pos;
	}

	public final LineProperties getDefaultTableProperties() {
		return defaultTableProperties;
	}

	@Override
	public final CharSequence getText(int start, int end) {
		return textContent.getText(start, end);
	}

	@Override
	public final ElementProperties getProperty(final int i,
			final ElementPropertiesType type) {
		ElementProperties prop;
		// TableProperties resolves to the single shared default object whatever i is.
		if (type == ElementPropertiesType.TableProperties) {
			prop = this.defaultTableProperties;
		} else {
			prop = (ElementProperties) this.listFor(type).get(i);
		}
		return prop;
	}

	public final ElementProperties getPropertyAt(final int i,
			final ElementPropertiesType type) {
		return this.getProperty(i, type);
	}

	/**
	 * These getters return the live sequences and text store, so changes made through them alter
	 * this model.
	 */
	public final IndexedSequence getParagraphLists() {
		return this.paragraphPropertyLists;
	}

	public final IndexedSequence getSpanLists() {
		return this.spanPropertyLists;
	}

	public final TextStore getTextContent() {
		return this.textContent;
	}

	public final IndexedSequence getCellLists() {
		return this.cellPropertyLists;
	}

	public final IndexedSequence getRowLists() {
		return this.rowPropertyLists;
	}

}
