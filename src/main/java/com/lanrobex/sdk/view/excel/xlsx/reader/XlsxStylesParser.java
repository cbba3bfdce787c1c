/*
 * Builds workbook cell styles from a styles XML part in one SAX pass. Start events collect number
 * format codes by id, fonts, fills and borders as lists indexed by position, and one StyleXF with
 * a rotation and an indent for each xf inside cellXfs; the current font, fill or border stays open
 * until its end tag. When styleSheet closes, makeStyles turns each xf into an HSSFCellStyle by
 * looking up its parts by id, so getStyle answers only after the whole part is parsed. Indexed
 * colours are used as given, while RGB and theme colours are matched in the palette or written
 * into free slots counted down from 63.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFCellStyle;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormat;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFPalette;
import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFWorkbook;
import com.lanrobex.sdk.view.poi.hssf.util.HSSFColor;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads the styles part (number formats, fonts, fills, borders and cell formats) and makes one
 * workbook cell style for each cell format, in order, so getStyle(s) answers a cell's s attribute.
 * RGB and theme colours go into free palette slots.
 */
public class XlsxStylesParser extends XlsxBaseHandler {
	/**
	 * The position of a name in each table is the code handed to HSSF, so reordering changes the
	 * result; unknown or missing names fall back to a default.
	 */
	private static final String[] PATTERNS = { "none", "solid", "mediumGray", "darkGray", "lightGray",
			"darkHorizontal", "darkVertical", "darkDown", "darkUp", "darkGrid", "darkTrellis", "lightHorizontal",
			"lightVertical", "lightDown", "lightUp", "lightGrid", "lightTrellis", "gray125", "gray0625" };
	private static final String[] BORDERS = { "none", "thin", "medium", "dashed", "dotted", "thick", "double",
			"hair", "mediumDashed", "dashDot", "mediumDashDot", "dashDotDot", "mediumDashDotDot", "slantDashDot" };
	private static final String[] HALIGN = { "general", "left", "center", "right", "fill", "justify",
			"centerContinuous", "distributed" };
	/**
	 * Vertical alignment defaults to index 2, bottom, when the attribute is missing.
	 */
	private static final String[] VALIGN = { "top", "center", "bottom", "justify", "distributed" };

	private final HSSFWorkbook workbook;
	private final XlsxThemeParser theme;
	private final String path;
	/**
	 * Custom format codes by numFmtId; an id without an entry is treated as a built-in format in
	 * makeStyles.
	 */
	private final Map<Integer, String> numFmts = new HashMap<Integer, String>();
	private final ArrayList<FontStyle> fonts = new ArrayList<FontStyle>();
	private final ArrayList<FillData> fills = new ArrayList<FillData>();
	private final ArrayList<Border> borders = new ArrayList<Border>();
	private final ArrayList<StyleXF> xfs = new ArrayList<StyleXF>();
	private final ArrayList<HSSFCellStyle> styles = new ArrayList<HSSFCellStyle>();
	/**
	 * Kept parallel to xfs: an entry is added for each xf and overwritten when its alignment
	 * element is read.
	 */
	private final ArrayList<Integer> rotations = new ArrayList<Integer>();
	private final ArrayList<Integer> indents = new ArrayList<Integer>();
	/**
	 * Cache from 24-bit RGB to palette index, so each colour takes a slot only once.
	 */
	private final Map<Integer, Short> colorSlots = new HashMap<Integer, Short>();
	/**
	 * Palette indexes already handed out, including indexed colours seen so far, so later custom
	 * colours skip them.
	 */
	private final Set<Short> usedSlots = new HashSet<Short>();
	/**
	 * Custom colours are written from 63 downward, and indexes below 8 are never written.
	 */
	private short nextSlot = 63;

	private FontStyle font;
	private FillData fill;
	private Border border;
	private String borderSide;
	/**
	 * xf elements count only inside cellXfs, so cellStyleXfs entries do not shift the indexes that
	 * cells' s attributes refer to.
	 */
	private boolean inCellXfs;

	public XlsxStylesParser(HSSFWorkbook workbook, XlsxThemeParser theme, String path) {
		this.workbook = workbook;
		this.theme = theme;
		this.path = path;
	}

	@Override
	protected boolean openZipEntry() {
		return m_zip != null && path != null && m_zip.openStream(path);
	}

	/** The cell style of cell format s, or null. */
	public HSSFCellStyle getStyle(int s) {
		// Indexes follow the order of xf elements in cellXfs; out-of-range indexes, or calls
		// before styleSheet has closed, give null.
		return s >= 0 && s < styles.size() ? styles.get(s) : null;
	}

	private static int indexOf(String[] names, String v, int def) {
		if (v != null)
			for (int i = 0; i < names.length; i++)
				if (names[i].equals(v))
					return i;
		return def;
	}

	private static boolean isTrue(String v) {
		return "1".equals(v) || "true".equals(v);
	}

	private static int intOf(String v, int def) {
		try {
			return v == null ? def : Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The palette index of a colour element (indexed, rgb or theme with tint); def without one. */
	private short color(Attributes a, short def) {
		String v = a.getValue("indexed");
		if (v != null) {
			// An unparsable index falls back to def; either way the index is reserved so custom
			// colours do not overwrite it.
			short idx = (short) intOf(v, def);
			usedSlots.add(idx);
			return idx;
		}
		int rgb;
		v = a.getValue("rgb");
		if (v != null) {
			// The alpha byte parsed here is masked off before the palette lookup.
			rgb = (int) Long.parseLong(v, 16);
		} else if ((v = a.getValue("theme")) != null && theme != null) {
			int t = intOf(v, 0);
			// the first two pairs (dark/light) are swapped against their order in the theme
			if (t < 4)
				t ^= 1;
			// For example theme 0 reads theme colour 1 and theme 3 reads colour 2; indexes from 4
			// up are used as given.
			rgb = theme.getColor(t);
		} else {
			return def;
		}
		String tint = a.getValue("tint");
		if (tint != null)
			rgb = ColorMagic.tintToRGB(Double.parseDouble(tint), rgb);
		return paletteIndex(rgb & 0xffffff);
	}

	private short paletteIndex(int rgb) {
		Short slot = colorSlots.get(rgb);
		if (slot != null)
			return slot;
		HSSFPalette palette = workbook.getCustomPalette();
		int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
		HSSFColor similar = palette.findSimilarColor(r, g, b);
		short index;
		// Moves the free-slot pointer past slots already taken, so a new colour goes into the
		// highest unused index at or below it.
		while (nextSlot >= 8 && usedSlots.contains(nextSlot))
			nextSlot--;
		// An exact match already in the palette is reused without using up a slot.
		if (similar != null && similar.getTriplet()[0] == r && similar.getTriplet()[1] == g
				&& similar.getTriplet()[2] == b) {
			index = similar.getIndex();
		} else if (nextSlot >= 8) {
			index = nextSlot--;
			palette.setColorAtIndex(index, (byte) r, (byte) g, (byte) b);
		} else {
			// Once slots below 8 are reached, the nearest palette colour is used, or index 8 if
			// there is none.
			index = similar == null ? 8 : similar.getIndex();
		}
		colorSlots.put(rgb, index);
		usedSlots.add(index);
		return index;
	}

	@Override
	protected boolean HandleElementStart(String uri, String tag, Attributes a) {
		if ("numFmt".equals(tag)) {
			numFmts.put(intOf(a.getValue("numFmtId"), 0), a.getValue("formatCode"));
		} else if ("font".equals(tag)) {
			font = new FontStyle();
			fonts.add(font);
		} else if (font != null && "b".equals(tag)) {
			// A b element without val means bold; val 1 or true also does, and any other value
			// clears it.
			font.setBold(a.getValue("val") == null || isTrue(a.getValue("val")));
		} else if (font != null && "i".equals(tag)) {
			font.setItalic(a.getValue("val") == null || isTrue(a.getValue("val")));
		} else if (font != null && "strike".equals(tag)) {
			font.setStrike(a.getValue("val") == null || isTrue(a.getValue("val")));
		} else if (font != null && "u".equals(tag)) {
			String v = a.getValue("val");
			// double gives 2, none gives 0, and any other value, including a missing one, gives a
			// single underline.
			font.setUnderline((byte) ("double".equals(v) ? 2 : "none".equals(v) ? 0 : 1));
		} else if (font != null && "sz".equals(tag)) {
			font.setSize(Double.parseDouble(a.getValue("val")));
		} else if (font != null && ("name".equals(tag) || "rFont".equals(tag))) {
			font.setName(a.getValue("val"));
		} else if (font != null && "color".equals(tag)) {
			// Font colour defaults to palette index 8 when the element names no colour.
			font.setColor(color(a, (short) 8));
		} else if ("fill".equals(tag)) {
			fill = new FillData();
			fills.add(fill);
		} else if (fill != null && "patternFill".equals(tag)) {
			fill.type = (short) indexOf(PATTERNS, a.getValue("patternType"), 0);
		} else if (fill != null && "fgColor".equals(tag)) {
			// fgColor and bgColor keep their previous value when the element carries no colour.
			fill.foreColor = color(a, fill.foreColor);
		} else if (fill != null && "bgColor".equals(tag)) {
			fill.backColor = color(a, fill.backColor);
		} else if ("border".equals(tag)) {
			border = new Border();
			borders.add(border);
		} else if (border != null && ("left".equals(tag) || "right".equals(tag) || "top".equals(tag)
				|| "bottom".equals(tag))) {
			// Remembered so the nested color element knows which side it belongs to.
			borderSide = tag;
			short style = (short) indexOf(BORDERS, a.getValue("style"), 0);
			if ("left".equals(tag))
				border.left = style;
			else if ("right".equals(tag))
				border.right = style;
			else if ("top".equals(tag))
				border.top = style;
			else
				border.bottom = style;
		} else if (border != null && borderSide != null && "color".equals(tag)) {
			short c = color(a, (short) 8);
			if ("left".equals(borderSide))
				border.leftColor = c;
			else if ("right".equals(borderSide))
				border.rightColor = c;
			else if ("top".equals(borderSide))
				border.topColor = c;
			else
				border.bottomColor = c;
		} else if ("cellXfs".equals(tag)) {
			inCellXfs = true;
		} else if (inCellXfs && "xf".equals(tag)) {
			StyleXF xf = new StyleXF();
			// Missing or unparsable ids become 0, the first entry of each list.
			xf.numFmtId = intOf(a.getValue("numFmtId"), 0);
			xf.fontId = intOf(a.getValue("fontId"), 0);
			xf.fillId = intOf(a.getValue("fillId"), 0);
			xf.borderId = intOf(a.getValue("borderId"), 0);
			xf.xfId = intOf(a.getValue("xfId"), 0);
			xfs.add(xf);
			// Placeholders keep rotations and indents aligned with xfs even when an xf has no
			// alignment element.
			rotations.add(0);
			indents.add(0);
		} else if (inCellXfs && "alignment".equals(tag) && !xfs.isEmpty()) {
			StyleXF xf = xfs.get(xfs.size() - 1);
			xf.applyAlignmentFound = true;
			xf.alignment = indexOf(HALIGN, a.getValue("horizontal"), 0);
			xf.alignmentV = indexOf(VALIGN, a.getValue("vertical"), 2);
			xf.wrap = isTrue(a.getValue("wrapText"));
			// alignment is a child of the last xf, so its values go to that xf's position.
			rotations.set(xfs.size() - 1, intOf(a.getValue("textRotation"), 0));
			indents.set(xfs.size() - 1, intOf(a.getValue("indent"), 0));
		}
		return true;
	}

	@Override
	protected boolean HandleElementEnd(String uri, String tag) {
		if ("font".equals(tag))
			font = null;
		else if ("fill".equals(tag))
			fill = null;
		else if ("border".equals(tag))
			border = null;
		else if ("left".equals(tag) || "right".equals(tag) || "top".equals(tag) || "bottom".equals(tag))
			borderSide = null;
		else if ("cellXfs".equals(tag))
			inCellXfs = false;
		else if ("styleSheet".equals(tag))
			makeStyles();
		return true;
	}

	/** One workbook cell style for each cell format. */
	private void makeStyles() {
		HSSFDataFormat formats = new HSSFDataFormat(workbook.getWorkbook());
		for (int i = 0; i < xfs.size(); i++) {
			StyleXF xf = xfs.get(i);
			// A style is made for every xf even when its ids point nowhere, so style i always
			// matches xf i.
			HSSFCellStyle style = workbook.createCellStyle();
			style.setUsedAll();
			if (xf.fontId >= 0 && xf.fontId < fonts.size())
				fonts.get(xf.fontId).setToStyle(workbook, style);
			if (xf.borderId >= 0 && xf.borderId < borders.size())
				borders.get(xf.borderId).setToStyle(style);
			if (xf.fillId >= 0 && xf.fillId < fills.size()) {
				FillData f = fills.get(xf.fillId);
				style.setFillPattern(f.type);
				style.setFillForegroundColor(f.foreColor);
				style.setFillBackgroundColor(f.backColor);
			}
			// A custom code wins; otherwise ids 1 to 49 are passed as built-in format indexes, and
			// 0 or larger ids leave the default.
			String code = numFmts.get(xf.numFmtId);
			if (code != null)
				style.setDataFormat(formats.getFormat(code));
			else if (xf.numFmtId > 0 && xf.numFmtId < 50)
				style.setDataFormat((short) xf.numFmtId);
			style.setAlignment((short) xf.alignment);
			style.setVerticalAlignment((short) xf.alignmentV);
			style.setWrapText(xf.wrap);
			// Example: 135 degrees becomes 90 - 135 = -45; values from 0 to 90, and 255, pass
			// unchanged.
			int rot = rotations.get(i);
			// HSSF keeps turns down as -1..-90 and vertical text as 0xff
			style.setRotation((short) (rot > 90 && rot <= 180 ? 90 - rot : rot));
			style.setIndention((short) (int) indents.get(i));
			styles.add(style);
		}
	}
}
