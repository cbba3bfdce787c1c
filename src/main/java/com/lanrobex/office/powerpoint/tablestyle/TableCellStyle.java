package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.text.element.RecordReader;
import com.lanrobex.office.powerpoint.text.element.TableStyleModel;
import com.lanrobex.office.powerpoint.properties.types.ElementPropertiesType;

/**
 * Resolves table-cell properties for one cell. It combines the cell's own properties with a border
 * fill chosen from the style flags and the cell's position. bind must run before any lookup.
 */
public final class TableCellStyle extends BaseStyle {

	private int flags;
	private CellBorders borders;

	private ParagraphProperties properties;
	private int index;
	private RecordReader document;

	/**
	 * Packs the six booleans into bits 0 to 5: first row, last row, first column, last column,
	 * band row, band column. The masks in resolveProperty and getCellSpan depend on this exact
	 * bit layout.
	 */
	public TableCellStyle(TableStyleFlags flags, CellBorders borders) {
		this.borders = borders;
		if (flags.isFirstRow()) {
			this.flags |= 1 << 0;
		}
		if (flags.isFirstColumn()) {
			this.flags |= 1 << 2;
		}
		if (flags.isLastRow()) {
			this.flags |= 1 << 1;
		}
		if (flags.isLastColumn()) {
			this.flags |= 1 << 3;
		}
		if (flags.isBandRow()) {
			this.flags |= 1 << 4;
		}
		if (flags.isBandColumn()) {
			this.flags |= 1 << 5;
		}
	}

	@Override
	protected Property resolveProperty(int i) {
		// The cell's own property always wins; the border fallback below runs only when it is
		// absent.
		Property p = properties.lookup(i);

		if (p == null) {

			switch (i) {
			// 506 is the id getFillStyle reads. Any other missing id returns null, and BaseStyle
			// then falls back to the defaults.
			case 506: {

				// A conditional fill applies only where both the style flags and the cell position match.
				Fill fill = null;
				// edges is compared bit for bit against flags, so it uses the same bit positions.
				int edges = document.getCellSpan(index, flags);

				// Two-bit masks are checked before single bits, so a cell matching two conditions
				// takes the combined entry. For example, mask 5 (bits 0 and 2) needs both the
				// first-row and first-column flags and edge bits.
				if ((flags & 5) == 5 && (edges & 5) == 5) {
					fill = borders.getCornerBottomRight().getLine();
				}

				if (fill == null && (flags & 9) == 9 && (edges & 9) == 9) {
					fill = borders.getCornerTopLeft().getLine();
				}

				if (fill == null && (flags & 6) == 6 && (edges & 6) == 6) {
					fill = borders.getBackSlash().getLine();
				}

				if (fill == null && (flags & 10) == 10 && (edges & 10) == 10) {
					fill = borders.getSlashBottom().getLine();
				}

				if (fill == null && (flags & 1) == 1 && (edges & 1) == 1) {
					fill = borders.getInsideVertical().getLine();
				}

				if (fill == null && (flags & 2) == 2 && (edges & 2) == 2) {
					fill = borders.getSlashTop().getLine();
				}

				if (fill == null && (flags & 4) == 4 && (edges & 4) == 4) {
					fill = borders.getDiagonalUp().getLine();
				}

				if (fill == null && (flags & 8) == 8 && (edges & 8) == 8) {
					fill = borders.getInsideHorizontal().getLine();
				}

				// Once band-row is enabled, one of two edges is always consulted, depending on
				// edge bit 16. A null line still falls through to the next check.
				if (fill == null && (flags & 16) == 16) {
					if ((edges & 16) == 16) {
						fill = borders.getBottomBorder().getLine();
					} else {
						fill = borders.getLeftBorder().getLine();
					}
				}

				if (fill == null && (flags & 32) == 32) {
					if ((edges & 32) == 32) {
						fill = borders.getRightBorder().getLine();
					} else {
						fill = borders.getDiagonalDown().getLine();
					}
				}

				// The top border is the last resort before reporting no property.
				if (fill == null) {
					fill = borders.getTopBorder().getLine();
				}

				if (fill == null) {
					return NullProperty.getInstance();
				}

				p = fill;
				break;

			}
			}
		}

		return p;

	}

	/**
	 * Sets properties, index and document, which resolveProperty dereferences. Until this runs
	 * they are null.
	 */
	public final void bind(TableStyleModel target, int i) {
		properties = (ParagraphProperties) target.getProperty(i, ElementPropertiesType.TableCellProperties);
		index = i;
		document = target;
	}

}
