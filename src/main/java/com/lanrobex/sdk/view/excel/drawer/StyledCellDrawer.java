/*
 * Paints one spreadsheet cell onto an Android canvas from its cell style and row style: a solid
 * colour or a small repeating pattern tile for the background, then border lines, diagonals and a
 * small corner marker for cells that carry a comment. setStyle must be called first, because it
 * records the cell, both styles, the palette that turns colour indexes into RGB, and any merged
 * region the cell belongs to. drawBackground builds a Paint lazily from the style in effect and
 * fills the cell rectangle, stretched by one pixel into neighbouring cells. draw then hands off to
 * drawBorders, or to drawBordersMerge for merged cells, which paints only the edges on the outline
 * of the merged region. A cell style's border wins over the row style's, and the row style is
 * consulted only where the cell style has none.
 */
package com.lanrobex.sdk.view.excel.drawer;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lanrobex.sdk.view.excel.view.TableView;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFPalette;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRow;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFSheet;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFStyleGetter;
import com.lanrobex.sdk.view.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Holds per-cell state set by setStyle, so one instance describes one cell at a time; getText
 * returns an empty string, so this drawer adds no text of its own.
 */
public class StyledCellDrawer implements CellDrawer {

	/**
	 * Turns the style's short colour indexes into HSSFColor values; every colour lookup in the
	 * drawing methods goes through it, so it must be set before any draw call.
	 */
	HSSFPalette palette;

	/**
	 * The cell being drawn; when null, no merge is read and no comment marker is drawn.
	 */
	HSSFCell cell;
	/**
	 * Styles used for the background fill; for a cell below the top row of a merge and in its
	 * first column, setStyle replaces both with the styles of the merge's top-left cell and its
	 * row.
	 */
	HSSFCellStyle rowstyle;
	protected HSSFCellStyle _style;

	/**
	 * Fill paint, created on the first drawBackground call from the style in effect at that moment
	 * and reused afterwards; setStyle does not clear it.
	 */
	Paint painter;
	/**
	 * Merged region containing the cell, or null; a non-null value implies cell is non-null,
	 * because setStyle only reads it from the cell.
	 */
	CellRangeAddress merge = null;

	/**
	 * Packs the RGB triplet into an opaque ARGB int: alpha 0xff in the top byte, then red, green
	 * and blue. A triplet of 255, 128, 0 gives 0xffff8000; a null colour gives 0xffffffff, opaque
	 * white.
	 */
	protected int BackColorToInt(HSSFColor backColor) {
		return backColor != null ? 0xff << 24 | backColor.getTriplet()[0] << 16 | backColor.getTriplet()[1] << 8
				| backColor.getTriplet()[2] : 0xffffffff;
	}

	/**
	 * Builds the smallest tile for a fill pattern code, with pixels given row by row, fcolor for
	 * pattern pixels and bcolor for the gaps; createPainter repeats the tile across the cell with
	 * a BitmapShader. Codes outside 2 to 18 leave b null, which createPainter treats as a flat
	 * fill in the background colour.
	 */
	protected Bitmap createFillBitmap(short style, int fcolor, int bcolor) {
		int[] p = null;
		Bitmap b = null;

		switch (style) {
		// 2x2 checkerboard: foreground on the main diagonal, background on the other two pixels.
		case 2:
			p = new int[2 * 2];
			p[0] = fcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = fcolor;
			b = Bitmap.createBitmap(p, 2, 2, Bitmap.Config.ARGB_8888);
			break;
		case 3:
			p = new int[4 * 4];
			p[0] = fcolor;
			p[1] = fcolor;
			p[2] = bcolor;
			p[3] = fcolor;
			p[4] = bcolor;
			p[5] = fcolor;
			p[6] = fcolor;
			p[7] = fcolor;
			p[8] = fcolor;
			p[9] = fcolor;
			p[10] = bcolor;
			p[11] = fcolor;
			p[12] = bcolor;
			p[13] = fcolor;
			p[14] = fcolor;
			p[15] = fcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 4:
			p = new int[4 * 2];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = fcolor;
			p[3] = bcolor;
			p[4] = fcolor;
			p[5] = bcolor;
			p[6] = bcolor;
			p[7] = bcolor;
			b = Bitmap.createBitmap(p, 4, 2, Bitmap.Config.ARGB_8888);
			break;
		// One pixel wide and four tall: rows 0 and 1 are background and rows 2 and 3 foreground,
		// so tiling gives horizontal bands two pixels thick.
		case 5:
			p = new int[1 * 4];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = fcolor;
			p[3] = fcolor;
			b = Bitmap.createBitmap(p, 1, 4, Bitmap.Config.ARGB_8888);
			break;
		// Four wide and one tall with foreground at columns 0 and 3, so when tiled, column 3 of
		// one tile meets column 0 of the next, giving two-pixel foreground bands separated by two
		// background pixels.
		case 6:
			p = new int[4 * 1];
			p[0] = fcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = fcolor;
			b = Bitmap.createBitmap(p, 4, 1, Bitmap.Config.ARGB_8888);
			break;
		case 7:
			p = new int[4 * 4];
			p[0] = bcolor;
			p[1] = fcolor;
			p[2] = fcolor;
			p[3] = bcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = fcolor;
			p[7] = fcolor;
			p[8] = fcolor;
			p[9] = bcolor;
			p[10] = bcolor;
			p[11] = fcolor;
			p[12] = fcolor;
			p[13] = fcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 8:
			p = new int[4 * 4];
			p[0] = fcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = fcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = fcolor;
			p[7] = fcolor;
			p[8] = bcolor;
			p[9] = fcolor;
			p[10] = fcolor;
			p[11] = bcolor;
			p[12] = fcolor;
			p[13] = fcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 9:
			p = new int[4 * 4];
			p[0] = fcolor;
			p[1] = fcolor;
			p[2] = bcolor;
			p[3] = bcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = fcolor;
			p[7] = fcolor;
			p[8] = bcolor;
			p[9] = bcolor;
			p[10] = fcolor;
			p[11] = fcolor;
			p[12] = fcolor;
			p[13] = fcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 10:
			p = new int[4 * 4];
			p[0] = fcolor;
			p[1] = fcolor;
			p[2] = fcolor;
			p[3] = fcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = fcolor;
			p[7] = fcolor;
			p[8] = fcolor;
			p[9] = fcolor;
			p[10] = fcolor;
			p[11] = fcolor;
			p[12] = fcolor;
			p[13] = fcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 11:
			p = new int[1 * 4];
			p[0] = bcolor;
			p[1] = fcolor;
			p[2] = bcolor;
			p[3] = bcolor;
			b = Bitmap.createBitmap(p, 1, 4, Bitmap.Config.ARGB_8888);
			break;
		case 12:
			p = new int[4 * 1];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = fcolor;
			b = Bitmap.createBitmap(p, 4, 1, Bitmap.Config.ARGB_8888);
			break;
		case 13:
			p = new int[4 * 4];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = fcolor;
			p[3] = bcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = bcolor;
			p[7] = fcolor;
			p[8] = fcolor;
			p[9] = bcolor;
			p[10] = bcolor;
			p[11] = bcolor;
			p[12] = bcolor;
			p[13] = fcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 14:
			p = new int[4 * 4];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = fcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = fcolor;
			p[7] = bcolor;
			p[8] = bcolor;
			p[9] = fcolor;
			p[10] = bcolor;
			p[11] = bcolor;
			p[12] = fcolor;
			p[13] = bcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 15:
			p = new int[4 * 4];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = fcolor;
			p[4] = fcolor;
			p[5] = fcolor;
			p[6] = fcolor;
			p[7] = fcolor;
			p[8] = bcolor;
			p[9] = bcolor;
			p[10] = bcolor;
			p[11] = fcolor;
			p[12] = bcolor;
			p[13] = bcolor;
			p[14] = bcolor;
			p[15] = fcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 16:
			p = new int[4 * 4];
			p[0] = fcolor;
			p[1] = bcolor;
			p[2] = fcolor;
			p[3] = bcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = bcolor;
			p[7] = fcolor;
			p[8] = fcolor;
			p[9] = bcolor;
			p[10] = fcolor;
			p[11] = bcolor;
			p[12] = bcolor;
			p[13] = fcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		case 17:
			p = new int[4 * 4];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = bcolor;
			p[4] = bcolor;
			p[5] = fcolor;
			p[6] = bcolor;
			p[7] = bcolor;
			p[8] = bcolor;
			p[9] = bcolor;
			p[10] = bcolor;
			p[11] = bcolor;
			p[12] = bcolor;
			p[13] = bcolor;
			p[14] = bcolor;
			p[15] = fcolor;
			b = Bitmap.createBitmap(p, 4, 4, Bitmap.Config.ARGB_8888);
			break;
		// Eight wide and four tall with only two foreground pixels: index 11 is row 1, column 3
		// and index 31 is row 3, column 7, since index = row * 8 + column.
		case 18:
			p = new int[8 * 4];
			p[0] = bcolor;
			p[1] = bcolor;
			p[2] = bcolor;
			p[3] = bcolor;
			p[4] = bcolor;
			p[5] = bcolor;
			p[6] = bcolor;
			p[7] = bcolor;
			p[8] = bcolor;
			p[9] = bcolor;
			p[10] = bcolor;
			p[11] = fcolor;
			p[12] = bcolor;
			p[13] = bcolor;
			p[14] = bcolor;
			p[15] = bcolor;
			p[16] = bcolor;
			p[17] = bcolor;
			p[18] = bcolor;
			p[19] = bcolor;
			p[20] = bcolor;
			p[21] = bcolor;
			p[22] = bcolor;
			p[23] = bcolor;
			p[24] = bcolor;
			p[25] = bcolor;
			p[26] = bcolor;
			p[27] = bcolor;
			p[28] = bcolor;
			p[29] = bcolor;
			p[30] = bcolor;
			p[31] = fcolor;
			b = Bitmap.createBitmap(p, 8, 4, Bitmap.Config.ARGB_8888);
			break;
		// Any other code returns null.
		default:
			break;
		}

		return b;
	}

	/**
	 * Rebuilds painter from a style. Both colours start at -1, which as an ARGB int is opaque
	 * white, and stay white wherever the style supplies no colour; a null style counts as a solid
	 * fill and so paints plain white.
	 */
	protected void createPainter(HSSFCellStyle style) {
		painter = new Paint();
		painter.setStyle(Paint.Style.FILL);

		int foreColor = -1;
		int backColor = -1;

		short pattern;

		if (style == null) {
			pattern = HSSFCellStyle.SOLID_FOREGROUND;
		} else {
			pattern = HSSFStyleGetter.getFillPattern(style);

			switch (pattern) {
			// With no fill the style is dropped, so no background colour is read from it below and
			// the gap colour stays white.
			case HSSFCellStyle.NO_FILL:
				style = null;
				break;
			// A solid fill needs only the foreground colour; the background colour is never read
			// for it.
			case HSSFCellStyle.SOLID_FOREGROUND:
				foreColor = HSSFColor.BackColorToInt(palette.getColor(HSSFStyleGetter.getFillForegroundColor(style)));
				break;
			default:
				foreColor = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getFillForegroundColor(style)));
				break;
			}
		}

		// Patterned fills, and the dropped no-fill style, take this branch and need a second
		// colour for the gaps between pattern pixels.
		if (pattern != HSSFCellStyle.SOLID_FOREGROUND) {

			if (style != null) {
				HSSFColor c = palette.getColor(HSSFStyleGetter.getFillBackgroundColor(style));
				// Identity comparison against the shared automatic colour instance: an automatic
				// background leaves the gaps white.
				if (c == HSSFColor.AUTOMATIC.getInstance()) {
					backColor = -1;
				} else {
					backColor = HSSFColor.BackColorToInt(palette.getColor(HSSFStyleGetter.getFillBackgroundColor(style)));
				}

			}
			Bitmap bitmap = createFillBitmap(pattern, foreColor, backColor);

			// No tile exists for this pattern code, so fall back to a flat fill in the background
			// colour, clearing flags and any earlier shader.
			if (bitmap == null) {
				painter.setFlags(0);
				painter.setShader(null);
				painter.setStyle(Paint.Style.FILL);
				painter.setColor(backColor);
			} else {
				// REPEAT on both axes tiles the pattern over whatever rectangle is drawn; the
				// shader works in canvas coordinates, so tiles start at the canvas origin rather
				// than at the cell's corner.
				BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				painter.setShader(shader);
			}
		} else {
			// Solid fill: a flat colour with no shader and all Paint flags cleared.
			painter.setFlags(0);
			painter.setShader(null);
			painter.setColor(foreColor);
		}
	}

	/**
	 * Draws borders only; the background comes from drawBackground. The gate tests _style and
	 * rowstyle, which setStyle may have replaced for merged cells, while the border methods read
	 * styleCell and rowstyleCell.
	 */
	@Override
	public void draw(Canvas c, Paint p, Rect rect, TableView view) {
		if (_style != null || rowstyle != null)
			drawBorders(c, p, rect, view);
	}

	@Override
	public void drawBackground(Canvas c, Paint p, Rect rect) {
		if (_style != null || rowstyle != null || merge != null) {
			HSSFCellStyle used = _style;
			// With no cell style the pattern stays 0 and is compared against NO_FILL as it is.
			short pattern = 0;
			if (_style != null)
				pattern = HSSFStyleGetter.getFillPattern(_style);
			// The cell style has no fill: use the row style's fill if it has one; otherwise draw
			// nothing, unless the cell is merged, in which case it is still painted with the cell
			// style that createPainter reads as having no fill.
			if (pattern == HSSFCellStyle.NO_FILL) {

				if (rowstyle == null) {
					if (merge == null)
						return;
				} else {
					pattern = HSSFStyleGetter.getFillPattern(rowstyle);
					if (pattern == HSSFCellStyle.NO_FILL)
						return;
					used = rowstyle;
				}
			}

			// Built once; later calls reuse this paint even if the styles have changed since.
			if (painter == null) {

				createPainter(used);
			}

			// Merged cells stretch by one pixel only on the sides shared with another cell of the
			// same merge, so the fill covers the grid line between them while the region's outer
			// edges stay at the cell's own bounds.
			if (merge != null) {

				if (cell != null) {

					int top = rect.top;
					int left = rect.left;
					int right = rect.right;
					int bottom = rect.bottom;

					int row = cell.getRowIndex();
					int col = cell.getColumnIndex();

					// Example: a cell at row 3, column 2 of a merge over rows 2 to 4 and columns 2
					// to 5 moves top up and right and bottom out, but keeps left, because column 2
					// is the merge's first column.
					if (row != merge.getFirstRow()) {
						top--;
					}
					if (col != merge.getFirstColumn()) {
						left--;
					}
					if (col != merge.getLastColumn()) {
						right++;
					}
					if (row != merge.getLastRow()) {
						bottom++;
					}

					c.drawRect(left, top, right, bottom, painter);
				}
			} else {
				// Unmerged cells grow one pixel on every side, covering the band at left - 1 and
				// top - 1 where the border methods draw.
				c.drawRect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, painter);
			}
		}
	}

	/**
	 * The styles exactly as passed to setStyle, never replaced for merges; borders and the comment
	 * marker read these rather than _style and rowstyle.
	 */
	HSSFCellStyle styleCell;
	HSSFCellStyle rowstyleCell;

	/**
	 * Draws the four edges and the diagonals of an unmerged cell; merged cells go to
	 * drawBordersMerge. Each edge's kind comes from the cell style, or from the row style when the
	 * cell style has none, while its colour always comes from s. A double kind becomes two lines
	 * two pixels apart, the second inside the cell; any other kind but none becomes one line drawn
	 * with the caller's paint.
	 */
	public void drawBorders(Canvas c, Paint p, Rect rect, TableView view) {
		if (merge == null) {
			short border;
			int color;

			// Colour source is the cell style if present, else the row style; with neither,
			// nothing at all is drawn, not even the comment marker.
			HSSFCellStyle s = styleCell;
			if (s == null)
				s = rowstyleCell;

			if (s != null) {
				border = HSSFCellStyle.BORDER_NONE;
				// top
				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderTop(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderTop(rowstyleCell);
				}

				// The top edge runs along row top - 1 from left - 1 to right, inside the band the
				// background fill already covers.
				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getTopBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.right, rect.top - 1, color, border);
					else {
						drawLine(c, p, rect.left - 1, rect.top + 1, rect.right, rect.top + 1, color, border);
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.right, rect.top - 1, color, border);
					}
				}

				// bottom

				border = HSSFCellStyle.BORDER_NONE;
				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderBottom(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderBottom(rowstyleCell);
				}

				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getBottomBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.left - 1, rect.bottom, rect.right, rect.bottom, color, border);
					else {
						drawLine(c, p, rect.left - 1, rect.bottom - 2, rect.right, rect.bottom - 2, color, border);
						drawLine(c, p, rect.left - 1, rect.bottom, rect.right, rect.bottom, color, border);
					}
				}

				// left

				border = HSSFCellStyle.BORDER_NONE;
				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderLeft(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderLeft(rowstyleCell);
				}

				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getLeftBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.left - 1, rect.bottom, color, border);
					else {
						drawLine(c, p, rect.left + 1, rect.top - 1, rect.left + 1, rect.bottom, color, border);
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.left - 1, rect.bottom, color, border);
					}
				}

				// right

				border = HSSFCellStyle.BORDER_NONE;
				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderRight(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderRight(rowstyleCell);
				}

				// The right edge spans top - 1 to bottom + 1, one pixel longer than the left edge,
				// so it reaches past the bottom edge drawn at rect.bottom.
				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getRightBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.right, rect.top - 1, rect.right, rect.bottom + 1, color, border);
					else {
						drawLine(c, p, rect.right - 2, rect.top - 1, rect.right - 2, rect.bottom + 1, color, border);
						drawLine(c, p, rect.right, rect.top - 1, rect.right, rect.bottom + 1, color, border);
					}
				}

				// diagonals
				border = HSSFCellStyle.BORDER_NONE;
				// Diagonals have no row-style fallback, so border stays none whenever styleCell is
				// null; getVisibleDiagonals below is therefore only reached with a non-null
				// styleCell.
				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderDiagonals(styleCell);
				}

				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getDiagonalsColor(s)));

					// Both bits are tested separately, so both set draws a cross; each diagonal
					// runs one pixel beyond the rect's corners.
					int ds = HSSFStyleGetter.getVisibleDiagonals(styleCell);

					// bit 1: top-left to bottom-right
					if ((ds & 1) != 0) {
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1, color, border);
					}
					// bit 2: top-right to bottom-left
					if ((ds & 2) != 0) {
						drawLine(c, p, rect.right + 1, rect.top - 1, rect.left - 1, rect.bottom + 1, color, border);
					}
				}

				// A cell with a comment gets a 5x5 blue square in its top-right corner; p keeps
				// that colour when control returns to the caller.
				if (cell != null) {

					if (cell.getCellComment() != null) {
						p.setColor(Color.BLUE);
						c.drawRect(rect.right - 5, rect.top, rect.right, rect.top + 5, p);
					}
				}
			}
		} else {
			drawBordersMerge(c, p, rect, view);
		}
	}

	/**
	 * Merged form of drawBorders: each edge is drawn only when this cell lies on that edge of the
	 * merge, so interior cells draw no edges and the region shows one outline, with no diagonals.
	 * cell is non-null here because merge was read from it.
	 */
	protected void drawBordersMerge(Canvas c, Paint p, Rect rect, TableView view) {
		short border;
		int color;

		HSSFCellStyle s = styleCell;
		if (s == null)
			s = rowstyleCell;

		if (s != null) {
			int rowi = cell.getRowIndex();
			int coli = cell.getColumnIndex();

			if (merge.getFirstRow() == rowi) {
				border = HSSFCellStyle.BORDER_NONE;
				// top
				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderTop(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderTop(rowstyleCell);
				}

				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getTopBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.right, rect.top - 1, color, border);
					else {
						drawLine(c, p, rect.left - 1, rect.top + 1, rect.right, rect.top + 1, color, border);
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.right, rect.top - 1, color, border);
					}
				}
			}
			if (merge.getLastRow() == rowi) {
				// bottom
				border = HSSFCellStyle.BORDER_NONE;

				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderBottom(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderBottom(rowstyleCell);
				}

				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getBottomBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.left - 1, rect.bottom, rect.right, rect.bottom, color, border);
					else {
						drawLine(c, p, rect.left - 1, rect.bottom - 2, rect.right, rect.bottom - 2, color, border);
						drawLine(c, p, rect.left - 1, rect.bottom, rect.right, rect.bottom, color, border);
					}
				}
			}

			if (merge.getFirstColumn() == coli) {
				// left
				border = HSSFCellStyle.BORDER_NONE;

				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderLeft(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderLeft(rowstyleCell);
				}

				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getLeftBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.left - 1, rect.bottom, color, border);
					else {
						drawLine(c, p, rect.left + 1, rect.top - 1, rect.left + 1, rect.bottom, color, border);
						drawLine(c, p, rect.left - 1, rect.top - 1, rect.left - 1, rect.bottom, color, border);
					}

				}
			}

			if (merge.getLastColumn() == coli) {
				// right
				border = HSSFCellStyle.BORDER_NONE;

				if (styleCell != null) {
					border = HSSFStyleGetter.getBorderRight(styleCell);
				}

				if (border == HSSFCellStyle.BORDER_NONE && rowstyleCell != null) {
					border = HSSFStyleGetter.getBorderRight(rowstyleCell);
				}

				if (border != HSSFCellStyle.BORDER_NONE) {
					color = HSSFColor.ColorToInt(palette.getColor(HSSFStyleGetter.getRightBorderColor(s)));

					if (border != HSSFCellStyle.BORDER_DOUBLE)
						drawLine(c, p, rect.right, rect.top - 1, rect.right, rect.bottom + 1, color, border);
					else {
						drawLine(c, p, rect.right - 2, rect.top - 1, rect.right - 2, rect.bottom + 1, color, border);
						drawLine(c, p, rect.right, rect.top - 1, rect.right, rect.bottom + 1, color, border);
					}
				}

			}

			// The marker goes only on the region's top-right cell and is red, while the comment
			// itself is looked up on the top-left cell, fetched from the view by the merge's first
			// row and column.
			if (rowi == merge.getFirstRow() && coli == merge.getLastColumn()) {
				HSSFCell cl = view.getCellAt(merge.getFirstRow(), merge.getFirstColumn());
				if (cl != null) {

					if (cl.getCellComment() != null) {
						p.setColor(Color.RED);
						c.drawRect(rect.right - 5, rect.top, rect.right, rect.top + 5, p);
					}
				}
			}
		}
	}

	/**
	 * Sets the paint's colour and draws one straight segment; the border kind only decides whether
	 * to skip, so stroke width and dash come from p as the caller supplied it.
	 */
	protected final void drawLine(Canvas c, Paint p, int x0, int y0, int x1, int y1, int color, short border) {
		if (border != HSSFCellStyle.BORDER_NONE) {
			p.setColor(color);
			c.drawLine(x0, y0, x1, y1, p);
		}
	}

	@Override
	public CharSequence getText() {
		return "";
	}

	/**
	 * Must run before any drawing. Records the cell, both styles and the palette, then reads the
	 * cell's merge; for a cell below the top row of a merge in its first column, the background
	 * styles are taken from the merge's top-left cell and its row instead. A null sheet skips that
	 * substitution.
	 */
	public void setStyle(HSSFCell cell, HSSFCellStyle style, HSSFCellStyle rowStyle, HSSFPalette palette,
			HSSFSheet sheet) {
		this.cell = cell;
		_style = style;
		this.rowstyle = rowStyle;
		this.palette = palette;
		// Taken before any substitution, so borders keep the cell's own styles.
		this.rowstyleCell = rowstyle;
		this.styleCell = _style;
		// Reset on every call so a null or unmerged cell does not inherit the previous cell's
		// region.
		merge = null;

		if (this.cell != null) {
			merge = this.cell.GetMerge();
		}

		if (merge != null && sheet != null) {
			int row = cell.getRowIndex();
			int col = cell.getColumnIndex();

			// Example: for a merge over rows 2 to 4 and columns 2 to 5, cell (3, 2) takes the
			// top-left cell's styles, while cells (3, 3) and (2, 4) keep their own.
			if (row != merge.getFirstRow() && col == merge.getFirstColumn()) {

				HSSFCellStyle firstRowStyle;

				// If the merge's first row does not exist, both background styles become null, so
				// drawBackground proceeds only because merge is set.
				HSSFRow r = sheet.getRow(merge.getFirstRow());
				if (r == null) {
					firstRowStyle = null;
					_style = null;
				} else {

					firstRowStyle = r.getRowStyle();
					HSSFCell c = r.getCell(merge.getFirstColumn());
					if (c == null)
						_style = null;
					else
						_style = c.getCellStyle();
				}
				// Replaced even when the first row was missing, in which case it becomes null.
				rowstyle = firstRowStyle;
			}
		}
	}
}
