/*
 * Turns a cell's value into laid-out Android text and draws it inside the cell rectangle. setText
 * or setRichText first resets the paint and the alignment state from the cell style, falling back
 * to the row style, and then stores the text; rich text runs become colour, size, style, typeface,
 * underline and strikethrough spans. draw calls the superclass draw, widens the rectangle over a
 * merged area when this cell is its top-left corner, builds a StaticLayout with CreateLayout, and
 * places it with drawPrv by alignment, indent and rotation. These calls share the text and style
 * fields, so a set call must come before drawing.
 */
package com.lanrobex.sdk.view.excel.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.lanrobex.sdk.view.excel.util.UnitsConverter;
import com.lanrobex.sdk.view.excel.view.TableView;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCell;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFFont;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFRichTextString;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFStyleGetter;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;
import com.lanrobex.sdk.view.poi.hssf.util.HSSFColor;

/**
 * Draws the text of a cell (numbers, text, booleans, errors) over its style: the cell font and
 * the fonts of rich text runs, horizontal and vertical alignment, indent, wrapping and rotation.
 */
public class RichTextCellDrawer extends StyledCellDrawer {
	/** Space between the text and the cell edges, in pixels. */
	private static final int PADDING = 2;
	/** One indent level, in character widths. */
	private static final int INDENT_CHARS = 3;

	/**
	 * Never null: empty until a set call, then a String for plain text or a SpannableString when
	 * formatting runs exist.
	 */
	private CharSequence text = "";
	/**
	 * Reused from cell to cell; setFont resets every property it sets, so no font of an earlier
	 * cell carries over.
	 */
	private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private StaticLayout layout;
	/**
	 * The rectangle last given to CreateLayout; drawPrv places text against it unless it is empty.
	 */
	private final Rect layoutRect = new Rect();
	private short align, vAlign;
	/**
	 * 0 is horizontal, 0xff stacks the characters vertically, and any other value is applied as a
	 * canvas rotation in drawPrv.
	 */
	private int rotation;
	private boolean wrap;
	/**
	 * Each level is INDENT_CHARS widths of the digit 0 in the current paint.
	 */
	private int indent;

	/** A plain text in the cell font. */
	public void setText(String value, HSSFWorkbook workbook, UnitsConverter uc) {
		text = value == null ? "" : value;
		setFont(workbook, uc);
	}

	/** A text with font runs; each run takes its own font over the cell font. */
	public void setRichText(HSSFRichTextString value, HSSFWorkbook workbook, UnitsConverter uc) {
		// The cell font is set first so it stays the base paint; spans override it only over their
		// own runs.
		setFont(workbook, uc);
		String s = value == null ? "" : value.getString();
		if (s == null)
			s = "";
		int runs = value == null ? 0 : value.numFormattingRuns();
		if (runs == 0) {
			text = s;
			return;
		}
		SpannableString spans = new SpannableString(s);
		for (int i = 0; i < runs; i++) {
			int start = value.getIndexOfFormattingRun(i);
			// A run ends where the next one starts, and the last run ends at the end of the
			// string; runs at 0 and 5 in "Hello World" give spans 0..5 and 5..11.
			int end = i + 1 < runs ? value.getIndexOfFormattingRun(i + 1) : s.length();
			// Empty, reversed or out-of-range runs are skipped, and end is clamped so setSpan
			// stays within the string.
			if (start >= end || start >= s.length())
				continue;
			end = Math.min(end, s.length());
			HSSFFont font = workbook.getFontAt(value.getFontOfFormattingRun(i));
			int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
			spans.setSpan(new ForegroundColorSpan(fontColor(font)), start, end, flags);
			spans.setSpan(new AbsoluteSizeSpan(fontSize(font, uc)), start, end, flags);
			spans.setSpan(new StyleSpan(fontStyle(font)), start, end, flags);
			if (font.getFontName() != null)
				spans.setSpan(new TypefaceSpan(font.getFontName()), start, end, flags);
			if (font.getUnderline() != HSSFFont.U_NONE)
				spans.setSpan(new UnderlineSpan(), start, end, flags);
			if (font.getStrikeout())
				spans.setSpan(new StrikethroughSpan(), start, end, flags);
		}
		text = spans;
	}

	private int fontColor(HSSFFont font) {
		// A missing palette passes null to ColorToInt instead of a looked-up colour.
		return HSSFColor.ColorToInt(palette == null ? null : palette.getColor(font.getColor()));
	}

	private static int fontSize(HSSFFont font, UnitsConverter uc) {
		// At least 1 point; uc converts it to a pixel size, and without uc the point count is used
		// directly as pixels.
		int points = Math.max(1, font.getFontHeightInPoints());
		return uc == null ? points : uc.fontHeightFromPoints(points);
	}

	private static int fontStyle(HSSFFont font) {
		// Bold means a weight at or above BOLDWEIGHT_BOLD; it is combined with italic into one
		// Typeface style constant.
		boolean bold = font.getBoldweight() >= HSSFFont.BOLDWEIGHT_BOLD;
		return bold ? (font.getItalic() ? Typeface.BOLD_ITALIC : Typeface.BOLD)
				: (font.getItalic() ? Typeface.ITALIC : Typeface.NORMAL);
	}

	/** Takes the font and the alignment of the cell style. */
	private void setFont(HSSFWorkbook workbook, UnitsConverter uc) {
		HSSFCellStyle style = styleCell != null ? styleCell : rowstyleCell;
		// Defaults are opaque black, 10 points, the default typeface, general and bottom
		// alignment, and no wrap, rotation or indent; they stay when there is no style or
		// workbook.
		textPaint.setColor(0xff000000);
		textPaint.setTextSize(uc == null ? 10 : uc.fontHeightFromPoints(10));
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setUnderlineText(false);
		textPaint.setStrikeThruText(false);
		align = HSSFCellStyle.ALIGN_GENERAL;
		vAlign = HSSFCellStyle.VERTICAL_BOTTOM;
		wrap = false;
		rotation = 0;
		indent = 0;
		if (style == null || workbook == null)
			return;
		HSSFFont font = HSSFStyleGetter.getFont(style, workbook);
		if (font != null) {
			textPaint.setTypeface(Typeface.create(font.getFontName(), fontStyle(font)));
			textPaint.setTextSize(fontSize(font, uc));
			textPaint.setColor(fontColor(font));
			textPaint.setUnderlineText(font.getUnderline() != HSSFFont.U_NONE);
			textPaint.setStrikeThruText(font.getStrikeout());
		}
		align = HSSFStyleGetter.getAlignment(style);
		vAlign = HSSFStyleGetter.getVerticalAlignment(style);
		wrap = HSSFStyleGetter.getWrapText(style);
		rotation = HSSFStyleGetter.getRotation(style);
		indent = HSSFStyleGetter.getIndention(style);
	}

	@Override
	public CharSequence getText() {
		return text;
	}

	/** The horizontal alignment, with general alignment resolved by the cell's value type. */
	private short resolvedAlign() {
		if (align != HSSFCellStyle.ALIGN_GENERAL)
			return align;
		if (cell == null)
			return HSSFCellStyle.ALIGN_LEFT;
		int type = cell.getCellType();
		// A formula aligns by its cached result, so a formula giving a number is right-aligned
		// like a number.
		if (type == HSSFCell.CELL_TYPE_FORMULA)
			type = cell.getCachedFormulaResultType();
		if (type == HSSFCell.CELL_TYPE_NUMERIC)
			return HSSFCellStyle.ALIGN_RIGHT;
		if (type == HSSFCell.CELL_TYPE_BOOLEAN || type == HSSFCell.CELL_TYPE_ERROR)
			return HSSFCellStyle.ALIGN_CENTER;
		return HSSFCellStyle.ALIGN_LEFT;
	}

	/** Lays the text out for the cell rectangle: wrapped to its width, else on one line. */
	public void CreateLayout(Rect rect) {
		layoutRect.set(rect);
		// The int cast comes before multiplying: indent 2 with a '0' 7.4 px wide gives 2 * 3 * 7 =
		// 42.
		int indentPx = indent * INDENT_CHARS * (int) textPaint.measureText("0");
		int width;
		// Wrapped and vertical text get the cell width less padding and indent; other text gets
		// the width it needs plus one pixel, so it never breaks and may extend past the cell. Both
		// widths are kept at least 1.
		if (wrap || rotation == 0xff)
			width = Math.max(1, rect.width() - 2 * PADDING - indentPx);
		else
			width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)) + 1);
		CharSequence shown = text;
		if (rotation == 0xff) {
			// vertical text: one character a line
			StringBuilder sb = new StringBuilder();
			// "AB" becomes "A\nB", with no newline after the last character.
			for (int i = 0; i < text.length(); i++)
				sb.append(text.charAt(i)).append(i + 1 < text.length() ? "\n" : "");
			shown = sb;
		}
		Layout.Alignment a;
		// Both centre values map to ALIGN_CENTER and right maps to ALIGN_OPPOSITE; any other value
		// aligns to the start.
		switch (resolvedAlign()) {
		case HSSFCellStyle.ALIGN_CENTER:
		case HSSFCellStyle.ALIGN_CENTER_SELECTION:
			a = Layout.Alignment.ALIGN_CENTER;
			break;
		case HSSFCellStyle.ALIGN_RIGHT:
			a = Layout.Alignment.ALIGN_OPPOSITE;
			break;
		default:
			a = Layout.Alignment.ALIGN_NORMAL;
			break;
		}
		// Without include-pad, getHeight covers only the lines, so the vertical placement in
		// drawPrv has no extra top or bottom padding.
		layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), textPaint, width).setAlignment(a)
				.setIncludePad(false).build();
	}

	/** Draws the laid out text in the cell rectangle of CreateLayout (or rect without one). */
	public void drawPrv(Rect rect, Canvas canvas, boolean clipped) {
		if (layout == null)
			CreateLayout(rect);
		// The rectangle the text was laid out for wins over rect, so placement matches the layout
		// width.
		Rect r = layoutRect.isEmpty() ? rect : layoutRect;
		int w = layout.getWidth();
		int h = layout.getHeight();
		int indentPx = indent * INDENT_CHARS * (int) textPaint.measureText("0");
		float x;
		// For right alignment in a cell from 0 to 100 with w 30 and no indent, x = 100 - 2 - 0 -
		// 30 = 68.
		switch (resolvedAlign()) {
		case HSSFCellStyle.ALIGN_CENTER:
		case HSSFCellStyle.ALIGN_CENTER_SELECTION:
			x = r.exactCenterX() - w / 2f;
			break;
		case HSSFCellStyle.ALIGN_RIGHT:
			x = r.right - PADDING - indentPx - w;
			break;
		default:
			x = r.left + PADDING + indentPx;
			break;
		}
		float y;
		// Bottom is the fallback, matching the default vAlign that setFont sets.
		switch (vAlign) {
		case HSSFCellStyle.VERTICAL_TOP:
			y = r.top + PADDING;
			break;
		case HSSFCellStyle.VERTICAL_CENTER:
		case HSSFCellStyle.VERTICAL_JUSTIFY:
			y = r.exactCenterY() - h / 2f;
			break;
		default:
			y = r.bottom - PADDING - h;
			break;
		}
		canvas.save();
		if (rotation != 0 && rotation != 0xff) {
			// 1..90 turn up (counterclockwise), -1..-90 turn down
			canvas.rotate(-rotation, r.exactCenterX(), r.exactCenterY());
			// Rotated text is centred on the cell whatever its alignment, because the rotation
			// turns about the cell centre.
			x = r.exactCenterX() - w / 2f;
			y = r.exactCenterY() - h / 2f;
		}
		// restore afterwards undoes both this translate and any rotation, so later drawing on the
		// canvas is unaffected.
		canvas.translate(x, y);
		layout.draw(canvas);
		canvas.restore();
	}

	@Override
	public void draw(Canvas c, Paint p, Rect rect, TableView view) {
		super.draw(c, p, rect, view);
		Rect r = rect;
		// Only the merge's first cell lays out over the whole area; every other cell keeps its own
		// rectangle.
		if (merge != null && cell != null && view != null && cell.getRowIndex() == merge.getFirstRow()
				&& cell.getColumnIndex() == merge.getFirstColumn()) {
			// the text of a merge is laid out over the whole merged area
			r = new Rect(rect);
			// Each further column adds its width plus one right border; columns 2..4 add the
			// widths of 3 and 4 and two borders.
			for (int col = merge.getFirstColumn() + 1; col <= merge.getLastColumn(); col++)
				r.right += TableView.BORDER_RIGHT_SIZE + view.getColumnWidthInPixels(col);
			for (int row = merge.getFirstRow() + 1; row <= merge.getLastRow(); row++)
				r.bottom += TableView.BORDER_BOTTOM_SIZE + view.getRowHeightInPixels(row);
		}
		// The layout is rebuilt on every draw, so style or size changes since the last draw take
		// effect.
		CreateLayout(r);
		drawPrv(r, c, false);
	}
}
