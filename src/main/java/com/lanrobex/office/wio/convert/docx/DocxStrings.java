/*
 * Holds the fixed names used when reading and writing WordprocessingML parts of a DOCX package.
 * These are element, attribute and value names kept in two forms, raw byte arrays and Strings,
 * plus namespace URIs and negative integer ids declared beside them. No logic runs here except
 * building the byte arrays once, when the class is initialised. Every member is static and shared
 * by all users of the class. The byte arrays can be compared against undecoded XML bytes, the
 * Strings against decoded text, and many names appear in both forms with the same characters.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.OOXML.OOXMLStrings;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but no instance field
 * exists and every member is reached statically, for example DocxStrings.DOCXB_tbl. Field names
 * group by kind: DOCXB_ for byte arrays, DOCXSTR_ for Strings, DOCXNS_ and NS_ for namespace URI
 * Strings, NSID_ for ints. Static fields of OOXMLStrings are also reachable through this class
 * name. A field added here with a name already used there would hide the inherited one for callers
 * going through DocxStrings, so check a new name against the parent first.
 */
public class DocxStrings extends OOXMLStrings {

	/**
	 * Each DOCXB_ array built with getBytes() is encoded with the platform default charset at
	 * class initialisation. Every name in this class is plain ASCII, so under any ASCII-compatible
	 * default (UTF-8, ISO-8859-1, windows-1252) the result has one byte per character, equal to
	 * its ASCII code. For example, "moveFrom" becomes an 8-byte array whose first byte is 0x6D for
	 * 'm'. A byte comparison against XML text stored as UTF-8 therefore matches these names only
	 * while the default charset stays ASCII-compatible.
	 */
	static public final byte[] DOCXB_moveFrom = "moveFrom".getBytes();
	static public final byte[] DOCXB_moveTo = "moveTo".getBytes();
	/**
	 * ins, del, delText, moveFrom and moveTo are the WordprocessingML revision-tracking names.
	 * Like every DOCXB_ entry they hold only the local name, with no prefix and no colon. A
	 * byte-for-byte comparison against a full qualified tag such as w:ins therefore fails; only
	 * the part after the colon lines up with these 3, 3, 7, 8 and 6 bytes.
	 */
	static public final byte[] DOCXB_ins = "ins".getBytes();
	/**
	 * Holds the same two bytes as DOCXB_vml_id further down, yet the two fields are distinct array
	 * objects, because each getBytes() call allocates a new array. For arrays, == and equals()
	 * compare references, so DOCXB_id == DOCXB_vml_id is false; only java.util.Arrays.equals finds
	 * them equal. The same holds for the other duplicated pairs, such as DOCXB_position with
	 * DOCXB_vml_position, DOCXB_fill with DOCXB_vml_fill and DOCXB_line with DOCXB_vml_line.
	 */
	static public final byte[] DOCXB_id = "id".getBytes();
	static public final byte[] DOCXB_del = "del".getBytes();
	static public final byte[] DOCXB_delText = "delText".getBytes();
	/**
	 * "font" is the first four bytes of the five-byte "fonts", so a match on DOCXB_font that does
	 * not also compare lengths would accept the root fonts element as well.
	 */
	static public final byte[] DOCXB_fonts = "fonts".getBytes();
	static public final byte[] DOCXB_font = "font".getBytes();
	static public final byte[] DOCXB_name = "name".getBytes();
	/**
	 * These 3 bytes open every tbl-prefixed property name further down, such as tblW, tblGrid,
	 * tblLook and tblStyle. As with num below, only a length check separates the table element
	 * from its properties.
	 */
	static public final byte[] DOCXB_tbl = "tbl".getBytes();
	/**
	 * Range markers come in Start/End pairs: bookmark, moveFromRange, moveToRange and, later,
	 * commentRange. The two names of a pair share their leading bytes, so a prefix comparison
	 * cannot tell them apart and the full length has to be compared. For example, bookmarkStart is
	 * 13 bytes and bookmarkEnd is 11, with the first 8 identical.
	 */
	static public final byte[] DOCXB_bookmarkStart = "bookmarkStart"
			.getBytes();
	static public final byte[] DOCXB_bookmarkEnd = "bookmarkEnd".getBytes();
	/**
	 * DOCXB_moveFrom's 8 bytes are the opening bytes of this 18-byte name, and DOCXB_moveTo's 6
	 * bytes open moveToRangeStart and moveToRangeEnd. A comparison that skips the length check
	 * would therefore treat these range markers as the move elements themselves.
	 */
	static public final byte[] DOCXB_moveFromRangeStart = "moveFromRangeStart"
			.getBytes();
	static public final byte[] DOCXB_moveFromRangeEnd = "moveFromRangeEnd"
			.getBytes();
	static public final byte[] DOCXB_moveToRangeStart = "moveToRangeStart"
			.getBytes();
	static public final byte[] DOCXB_moveToRangeEnd = "moveToRangeEnd"
			.getBytes();

	// Numbering.xml
	static public final byte[] DOCXB_numbering = "numbering".getBytes();
	/**
	 * In WordprocessingML numbering, an abstractNum groups lvl definitions, and a num element
	 * refers to one abstractNum through abstractNumId. A num may change single levels with
	 * lvlOverride and startOverride. A paragraph's numPr, in the Document.xml group below, then
	 * names a numId and an ilvl. The arrays from here to DOCXB_lvlJc follow that layout.
	 */
	static public final byte[] DOCXB_abstractNum = "abstractNum".getBytes();
	/**
	 * The 3-byte "num" also opens numFmt, numId, numPr, numStyleLink and numbering, so matching
	 * this element needs the length included in the comparison.
	 */
	static public final byte[] DOCXB_num = "num".getBytes();
	static public final byte[] DOCXB_nsid = "nsid".getBytes();
	/**
	 * Its values appear further down as DOCXB_singleLevel, DOCXB_multilevel and
	 * DOCXB_hybridMultilevel. The lowercase l in "multilevel" differs from the uppercase L in
	 * "multiLevelType", so the ninth byte of the value and of this attribute name are not equal.
	 */
	static public final byte[] DOCXB_multiLevelType = "multiLevelType"
			.getBytes();
	static public final byte[] DOCXB_tmpl = "tmpl".getBytes();
	static public final byte[] DOCXB_styleLink = "styleLink".getBytes();
	static public final byte[] DOCXB_numStyleLink = "numStyleLink".getBytes();
	/**
	 * "lvl" is 3 bytes and is the prefix of lvlRestart, lvlOverride, lvlText, lvlPicBulletId and
	 * lvlJc. Every one of these six names begins with the same three bytes, so a length check is
	 * what picks out the level element.
	 */
	static public final byte[] DOCXB_lvl = "lvl".getBytes();
	static public final byte[] DOCXB_start = "start".getBytes();
	static public final byte[] DOCXB_numFmt = "numFmt".getBytes();
	static public final byte[] DOCXB_lvlRestart = "lvlRestart".getBytes();
	static public final byte[] DOCXB_abstractNumId = "abstractNumId".getBytes();
	static public final byte[] DOCXB_ilvl = "ilvl".getBytes();
	static public final byte[] DOCXB_lvlOverride = "lvlOverride".getBytes();
	static public final byte[] DOCXB_numId = "numId".getBytes();
	static public final byte[] DOCXB_startOverride = "startOverride".getBytes();
	static public final byte[] DOCXB_isLgl = "isLgl".getBytes();
	static public final byte[] DOCXB_suff = "suff".getBytes();
	static public final byte[] DOCXB_lvlText = "lvlText".getBytes();
	static public final byte[] DOCXB_lvlPicBulletId = "lvlPicBulletId"
			.getBytes();
	static public final byte[] DOCXB_legacy = "legacy".getBytes();
	static public final byte[] DOCXB_lvlJc = "lvlJc".getBytes();

	// Document.xml
	static public final byte[] DOCXB_r = "r".getBytes();
	/**
	 * pStyle and rStyle are both 6 bytes long and differ only in byte 0, 'p' against 'r', so a
	 * comparison that starts after the first byte would confuse paragraph and run style
	 * references.
	 */
	static public final byte[] DOCXB_pStyle = "pStyle".getBytes();
	static public final byte[] DOCXB_rStyle = "rStyle".getBytes();
	static public final byte[] DOCXB_numPr = "numPr".getBytes();
	/**
	 * spacing carries before, after, line and lineRule, the next four arrays after position.
	 * lineRule takes one of the three values that follow them: auto, exact or atLeast.
	 */
	static public final byte[] DOCXB_spacing = "spacing".getBytes();
	/**
	 * ind takes left, right, hanging and firstLine, declared a few lines below. Those same left
	 * and right arrays are shared with other elements that name sides, such as pgMar.
	 */
	static public final byte[] DOCXB_ind = "ind".getBytes();
	/**
	 * Built from char literals instead of getBytes(), so its contents are the two bytes 'j' (0x6A)
	 * and 'c' (0x63) whatever the default charset. Under an ASCII-compatible default it equals
	 * what "jc".getBytes() would return, but it is a separate array object.
	 */
	static public final byte[] DOCXB_jc = new byte[] { 'j', 'c' };
	static public final byte[] DOCXB_rPr = "rPr".getBytes();
	static public final byte[] DOCXB_position = "position".getBytes();
	static public final byte[] DOCXB_before = "before".getBytes();
	static public final byte[] DOCXB_after = "after".getBytes();
	static public final byte[] DOCXB_line = "line".getBytes();
	static public final byte[] DOCXB_lineRule = "lineRule".getBytes();
	static public final byte[] DOCXB_auto = "auto".getBytes();
	static public final byte[] DOCXB_exact = "exact".getBytes();
	static public final byte[] DOCXB_atLeast = "atLeast".getBytes();
	/**
	 * left, right, top, bottom and center are generic side and alignment words. The same arrays
	 * serve paragraph indents, page margins and border children such as those under pBdr,
	 * tblBorders and tcBorders, so the enclosing element decides which property is meant.
	 */
	static public final byte[] DOCXB_left = "left".getBytes();
	static public final byte[] DOCXB_right = "right".getBytes();
	static public final byte[] DOCXB_hanging = "hanging".getBytes();
	static public final byte[] DOCXB_firstLine = "firstLine".getBytes();
	/**
	 * pgSz, pgMar, pgNumType and cols are section-property children. pgSz takes an orient value
	 * from DOCXB_landscape or DOCXB_portrait. pgMar takes sides from the shared top, bottom, left
	 * and right arrays plus header, footer and gutter.
	 */
	static public final byte[] DOCXB_pgSz = "pgSz".getBytes();
	static public final byte[] DOCXB_pgMar = "pgMar".getBytes();
	static public final byte[] DOCXB_pgNumType = "pgNumType".getBytes();
	static public final byte[] DOCXB_cols = "cols".getBytes();
	/**
	 * continuous, evenPage, nextColumn, nextPage and oddPage are the five values a section's type
	 * element takes. They sit together here so a type check can run through them in order.
	 */
	static public final byte[] DOCXB_continuous = "continuous".getBytes();
	static public final byte[] DOCXB_evenPage = "evenPage".getBytes();
	static public final byte[] DOCXB_nextColumn = "nextColumn".getBytes();
	static public final byte[] DOCXB_nextPage = "nextPage".getBytes();
	static public final byte[] DOCXB_oddPage = "oddPage".getBytes();
	/**
	 * DOCXB_w and DOCXB_h are one byte each. A single-byte name equals the first byte of every
	 * longer name starting with that letter, so any match against them must also require a length
	 * of exactly 1.
	 */
	static public final byte[] DOCXB_w = "w".getBytes();
	static public final byte[] DOCXB_h = "h".getBytes();
	static public final byte[] DOCXB_orient = "orient".getBytes();
	static public final byte[] DOCXB_landscape = "landscape".getBytes();
	static public final byte[] DOCXB_portrait = "portrait".getBytes();
	static public final byte[] DOCXB_top = "top".getBytes();
	static public final byte[] DOCXB_bottom = "bottom".getBytes();
	static public final byte[] DOCXB_center = "center".getBytes();
	static public final byte[] DOCXB_gutter = "gutter".getBytes();
	static public final byte[] DOCXB_header = "header".getBytes();
	static public final byte[] DOCXB_footer = "footer".getBytes();
	static public final byte[] DOCXB_space = "space".getBytes();
	static public final byte[] DOCXB_nothing = "nothing".getBytes();
	static public final byte[] DOCXB_sep = "sep".getBytes();
	/**
	 * br, t, noBreakHyphen, softHyphen, sym, cr and tab are run content element names. DOCXB_t is
	 * a single byte, so the same exact-length rule applies to it as to DOCXB_w and DOCXB_h.
	 */
	static public final byte[] DOCXB_br = "br".getBytes();
	static public final byte[] DOCXB_t = "t".getBytes();
	static public final byte[] DOCXB_noBreakHyphen = "noBreakHyphen".getBytes();
	static public final byte[] DOCXB_softHyphen = "softHyphen".getBytes();
	static public final byte[] DOCXB_sym = "sym".getBytes();
	static public final byte[] DOCXB_cr = "cr".getBytes();
	static public final byte[] DOCXB_tab = "tab".getBytes();
	/**
	 * object, pict, drawing and fldChar are the remaining run children that carry non-text
	 * content. DOCXB_pict is also the leading four bytes of nothing else here, so a match on it
	 * stays unambiguous even without a length check.
	 */
	static public final byte[] DOCXB_object = "object".getBytes();
	static public final byte[] DOCXB_pict = "pict".getBytes();
	static public final byte[] DOCXB_fldChar = "fldChar".getBytes();
	static public final byte[] DOCXB_drawing = "drawing".getBytes();
	/**
	 * rFonts carries four font slots, ascii, hAnsi, eastAsia and cs, each followed here by a theme
	 * counterpart. DOCXB_cs is 2 bytes and opens the theme name listed after it. DOCXB_ascii is
	 * the first five bytes of DOCXB_asciiTheme, so these pairs again need length-aware matching.
	 */
	static public final byte[] DOCXB_rFonts = "rFonts".getBytes();
	/**
	 * DOCXB_b, DOCXB_i and DOCXB_u are one-byte arrays. Under the exact-length rule above, b
	 * matches only a name that is exactly "b", and never the first letter of bar, bdr, before or
	 * between.
	 */
	static public final byte[] DOCXB_b = "b".getBytes();
	static public final byte[] DOCXB_i = "i".getBytes();
	static public final byte[] DOCXB_strike = "strike".getBytes();
	static public final byte[] DOCXB_dstrike = "dstrike".getBytes();
	static public final byte[] DOCXB_color = "color".getBytes();
	static public final byte[] DOCXB_sz = "sz".getBytes();
	static public final byte[] DOCXB_highlight = "highlight".getBytes();
	/**
	 * vertAlign takes one of the three values declared a few lines below: superscript, subscript
	 * or baseline. The u element has its own style values, which appear only as Strings further
	 * down, such as single, double and wave.
	 */
	static public final byte[] DOCXB_u = "u".getBytes();
	static public final byte[] DOCXB_vertAlign = "vertAlign".getBytes();
	static public final byte[] DOCXB_ascii = "ascii".getBytes();
	static public final byte[] DOCXB_hAnsi = "hAnsi".getBytes();
	static public final byte[] DOCXB_eastAsia = "eastAsia".getBytes();
	static public final byte[] DOCXB_cs = "cs".getBytes();
	static public final byte[] DOCXB_asciiTheme = "asciiTheme".getBytes();
	static public final byte[] DOCXB_hAnsiTheme = "hAnsiTheme".getBytes();
	static public final byte[] DOCXB_eastAsiaTheme = "eastAsiaTheme".getBytes();
	static public final byte[] DOCXB_csTheme = "cstheme".getBytes();
	static public final byte[] DOCXB_superscript = "superscript".getBytes();
	static public final byte[] DOCXB_subscript = "subscript".getBytes();
	static public final byte[] DOCXB_baseline = "baseline".getBytes();
	/**
	 * themeColor, themeTint and themeShade are colour attributes. The fill versions with the same
	 * pattern, themeFill, themeFillTint and themeFillShade, follow under shd.
	 */
	static public final byte[] DOCXB_themeColor = "themeColor".getBytes();
	static public final byte[] DOCXB_themeTint = "themeTint".getBytes();
	static public final byte[] DOCXB_themeShade = "themeShade".getBytes();
	/**
	 * type is shared by several elements. A br type takes page, textWrapping or column, while a
	 * style type takes character, paragraph or table, all declared next. The same six-byte type
	 * array serves both, so the parent element decides which value set applies.
	 */
	static public final byte[] DOCXB_type = "type".getBytes();
	static public final byte[] DOCXB_page = "page".getBytes();
	static public final byte[] DOCXB_textWrapping = "textWrapping".getBytes();
	static public final byte[] DOCXB_column = "column".getBytes();
	/**
	 * basedOn, link, styleId and default belong to style definitions. A style names its parent
	 * style's id in basedOn, and default marks the style used when none is named.
	 */
	static public final byte[] DOCXB_basedOn = "basedOn".getBytes();
	static public final byte[] DOCXB_link = "link".getBytes();
	static public final byte[] DOCXB_character = "character".getBytes();
	static public final byte[] DOCXB_paragraph = "paragraph".getBytes();
	static public final byte[] DOCXB_table = "table".getBytes();
	static public final byte[] DOCXB_styleId = "styleId".getBytes();
	static public final byte[] DOCXB_default = "default".getBytes();
	static public final byte[] DOCXB_tblStyle = "tblStyle".getBytes();
	static public final byte[] DOCXB_tblLook = "tblLook".getBytes();
	static public final byte[] DOCXB_tblStylePr = "tblStylePr".getBytes();
	/**
	 * tblW and tcW pair a width value with a type drawn from dxa, nil or pct just below, or from
	 * DOCXB_auto declared earlier. Since auto was already declared for lineRule, one array covers
	 * both uses.
	 */
	static public final byte[] DOCXB_tblW = "tblW".getBytes();
	static public final byte[] DOCXB_tcW = "tcW".getBytes();
	static public final byte[] DOCXB_tblGrid = "tblGrid".getBytes();
	static public final byte[] DOCXB_dxa = "dxa".getBytes();
	static public final byte[] DOCXB_nil = "nil".getBytes();
	static public final byte[] DOCXB_pct = "pct".getBytes();
	/**
	 * tr and tc are 2 bytes each. tr opens trHeight and tr2bl, and tc opens tcW, tcBorders and
	 * tcMar, so the row and cell elements are only told apart from their properties by length.
	 */
	static public final byte[] DOCXB_tr = "tr".getBytes();
	static public final byte[] DOCXB_tc = "tc".getBytes();
	/**
	 * A complex field is spread across runs. A fldChar of type begin comes first, then instrText
	 * with the field code, then an optional separate before the displayed result, and finally end.
	 * Code walking runs relies on seeing these three values in that order to know which part of
	 * the field a run belongs to.
	 */
	static public final byte[] DOCXB_fldCharType = "fldCharType".getBytes();
	static public final byte[] DOCXB_begin = "begin".getBytes();
	static public final byte[] DOCXB_end = "end".getBytes();
	static public final byte[] DOCXB_separate = "separate".getBytes();
	static public final byte[] DOCXB_instrText = "instrText".getBytes();
	static public final byte[] DOCXB_instr = "instr".getBytes();
	/**
	 * caps through vanish are run-level toggle properties. Each is an element whose mere presence
	 * switches the effect on, with no value needed.
	 */
	static public final byte[] DOCXB_caps = "caps".getBytes();
	static public final byte[] DOCXB_smallCaps = "smallCaps".getBytes();
	static public final byte[] DOCXB_outline = "outline".getBytes();
	static public final byte[] DOCXB_shadow = "shadow".getBytes();
	static public final byte[] DOCXB_emboss = "emboss".getBytes();
	static public final byte[] DOCXB_vanish = "vanish".getBytes();
	/**
	 * pBdr holds border children for a paragraph. Besides the four sides, it uses between, for the
	 * line between adjacent bordered paragraphs, and bar.
	 */
	static public final byte[] DOCXB_pBdr = "pBdr".getBytes();
	static public final byte[] DOCXB_between = "between".getBytes();
	static public final byte[] DOCXB_bar = "bar".getBytes();
	static public final byte[] DOCXB_bdr = "bdr".getBytes();
	/**
	 * shd sets shading with a fill colour, or with themeFill adjusted by themeFillTint or
	 * themeFillShade, matching the themeColor, themeTint and themeShade trio used for text colour.
	 */
	static public final byte[] DOCXB_shd = "shd".getBytes();
	static public final byte[] DOCXB_fill = "fill".getBytes();
	static public final byte[] DOCXB_themeFill = "themeFill".getBytes();
	static public final byte[] DOCXB_themeFillTint = "themeFillTint".getBytes();
	static public final byte[] DOCXB_themeFillShade = "themeFillShade"
			.getBytes();
	static public final byte[] DOCXB_imprint = "imprint".getBytes();
	/**
	 * Comments, footnotes and endnotes each have a reference element in the body run
	 * (commentReference, footnoteReference, endnoteReference). Each also has a mark inside the
	 * note's own text (annotationRef, footnoteRef, endnoteRef). The comment's covered text is
	 * bounded by commentRangeStart and commentRangeEnd.
	 */
	static public final byte[] DOCXB_comment = "comment".getBytes();
	static public final byte[] DOCXB_commentRangeStart = "commentRangeStart"
			.getBytes();
	static public final byte[] DOCXB_commentRangeEnd = "commentRangeEnd"
			.getBytes();
	static public final byte[] DOCXB_footnote = "footnote".getBytes();
	static public final byte[] DOCXB_endnote = "endnote".getBytes();
	static public final byte[] DOCXB_commentReference = "commentReference"
			.getBytes();
	static public final byte[] DOCXB_footnoteReference = "footnoteReference"
			.getBytes();
	static public final byte[] DOCXB_endnoteReference = "endnoteReference"
			.getBytes();
	static public final byte[] DOCXB_footnoteRef = "footnoteRef".getBytes();
	static public final byte[] DOCXB_endnoteRef = "endnoteRef".getBytes();
	static public final byte[] DOCXB_annotationRef = "annotationRef".getBytes();
	/**
	 * trHeight is read together with hRule, declared a few lines below, which says whether the row
	 * height is exact, a minimum or automatic. The exact and atLeast arrays declared earlier serve
	 * as its values.
	 */
	static public final byte[] DOCXB_trHeight = "trHeight".getBytes();
	static public final byte[] DOCXB_tblHeader = "tblHeader".getBytes();
	static public final byte[] DOCXB_tblCellSpacing = "tblCellSpacing"
			.getBytes();
	static public final byte[] DOCXB_hidden = "hidden".getBytes();
	static public final byte[] DOCXB_hRule = "hRule".getBytes();
	static public final byte[] DOCXB_tblInd = "tblInd".getBytes();
	static public final byte[] DOCXB_tblBorders = "tblBorders".getBytes();
	/**
	 * insideH and insideV are the interior horizontal and vertical border children, used inside
	 * tblBorders alongside the four outer sides.
	 */
	static public final byte[] DOCXB_insideH = "insideH".getBytes();
	static public final byte[] DOCXB_insideV = "insideV".getBytes();
	static public final byte[] DOCXB_tblCellMar = "tblCellMar".getBytes();
	static public final byte[] DOCXB_tcBorders = "tcBorders".getBytes();
	static public final byte[] DOCXB_tcMar = "tcMar".getBytes();
	static public final byte[] DOCXB_vAlign = "vAlign".getBytes();
	static public final byte[] DOCXB_both = "both".getBytes();
	/**
	 * gridCol entries under tblGrid give column widths in order, so a cell with a gridSpan larger
	 * than 1 covers that many consecutive gridCol widths.
	 */
	static public final byte[] DOCXB_gridCol = "gridCol".getBytes();
	static public final byte[] DOCXB_char = "char".getBytes();
	static public final byte[] DOCXB_customMarkFollows = "customMarkFollows"
			.getBytes();
	/**
	 * dxaOrig and dyaOrig are the object size attributes. They are kept as a pair because both are
	 * read together from the same element.
	 */
	static public final byte[] DOCXB_dxaOrig = "dxaOrig".getBytes();
	static public final byte[] DOCXB_dyaOrig = "dyaOrig".getBytes();
	/**
	 * customStyle, next, uiPriority, semiHidden, unhideWhenUsed, locked and qFormat are
	 * style-level attributes and flags. They sit beside the style names declared earlier so all
	 * style metadata can be matched from one place.
	 */
	static public final byte[] DOCXB_customStyle = "customStyle".getBytes();
	static public final byte[] DOCXB_next = "next".getBytes();
	static public final byte[] DOCXB_uiPriority = "uiPriority".getBytes();
	static public final byte[] DOCXB_semiHidden = "semiHidden".getBytes();
	static public final byte[] DOCXB_unhideWhenUsed = "unhideWhenUsed"
			.getBytes();
	static public final byte[] DOCXB_locked = "locked".getBytes();
	static public final byte[] DOCXB_clear = "clear".getBytes();
	/**
	 * bidi, rtl, lang and bidiVisual cover right-to-left text. bidi and bidiVisual apply at
	 * paragraph and table level, while rtl applies to runs. DOCXB_bidi is the first four bytes of
	 * DOCXB_bidiVisual, so the two need length-aware matching.
	 */
	static public final byte[] DOCXB_bidi = "bidi".getBytes();
	static public final byte[] DOCXB_rtl = "rtl".getBytes();
	static public final byte[] DOCXB_lang = "lang".getBytes();
	static public final byte[] DOCXB_bidiVisual = "bidiVisual".getBytes();
	/**
	 * These three arrays are the possible values of multiLevelType from the numbering group above.
	 * As noted there, "multilevel" here uses a lowercase l.
	 */
	static public final byte[] DOCXB_singleLevel = "singleLevel".getBytes();
	static public final byte[] DOCXB_multilevel = "multilevel".getBytes();
	static public final byte[] DOCXB_hybridMultilevel = "hybridMultilevel"
			.getBytes();
	static public final byte[] DOCXB_qFormat = "qFormat".getBytes();
	/**
	 * tabs holds tab stop children; each stop gives a pos and a leader. DOCXB_pos is also the
	 * 3-byte start of DOCXB_position declared earlier.
	 */
	static public final byte[] DOCXB_tabs = "tabs".getBytes();
	static public final byte[] DOCXB_leader = "leader".getBytes();
	static public final byte[] DOCXB_pos = "pos".getBytes();
	/**
	 * footnotePr and endnotePr hold numStart, numRestart and a pos. numRestart takes continuous,
	 * eachSect or eachPage, and pos takes pageBottom, beneathText, sectEnd or docEnd, all declared
	 * further down.
	 */
	static public final byte[] DOCXB_footnotePr = "footnotePr".getBytes();
	static public final byte[] DOCXB_endnotePr = "endnotePr".getBytes();
	static public final byte[] DOCXB_numStart = "numStart".getBytes();
	static public final byte[] DOCXB_numRestart = "numRestart".getBytes();
	/**
	 * gridSpan and vMerge describe merged cells. vMerge takes restart on the first cell of a
	 * vertical merge and continue on the cells below it, both declared further down.
	 */
	static public final byte[] DOCXB_cantSplit = "cantSplit".getBytes();
	static public final byte[] DOCXB_gridSpan = "gridSpan".getBytes();
	static public final byte[] DOCXB_vMerge = "vMerge".getBytes();
	/**
	 * One byte holding the character '1' (0x31), not the number 1. A comparison against it matches
	 * an attribute whose text is exactly "1", while an attribute written as "true" or "on" gives
	 * different bytes and does not match.
	 */
	static public final byte[] DOCXB_1 = new byte[] { '1' };
	/**
	 * These are the conditional part names a tblStylePr type can take, from wholeTable through the
	 * four corner cells. A table style applies each part's formatting only to the matching region
	 * of the table.
	 */
	static public final byte[] DOCXB_wholeTable = "wholeTable".getBytes();
	static public final byte[] DOCXB_firstRow = "firstRow".getBytes();
	static public final byte[] DOCXB_lastRow = "lastRow".getBytes();
	static public final byte[] DOCXB_firstCol = "firstCol".getBytes();
	static public final byte[] DOCXB_lastCol = "lastCol".getBytes();
	static public final byte[] DOCXB_band1Vert = "band1Vert".getBytes();
	static public final byte[] DOCXB_band2Vert = "band2Vert".getBytes();
	static public final byte[] DOCXB_band1Horz = "band1Horz".getBytes();
	static public final byte[] DOCXB_band2Horz = "band2Horz".getBytes();
	static public final byte[] DOCXB_neCell = "neCell".getBytes();
	static public final byte[] DOCXB_nwCell = "nwCell".getBytes();
	static public final byte[] DOCXB_swCell = "swCell".getBytes();
	static public final byte[] DOCXB_seCell = "seCell".getBytes();
	/**
	 * The major and minor sets name theme font slots, one for each of the four rFonts slots. Under
	 * an ASCII-compatible default, majorAscii and minorAscii differ in their first two bytes, "ma"
	 * against "mi".
	 */
	static public final byte[] DOCXB_majorAscii = "majorAscii".getBytes();
	static public final byte[] DOCXB_majorHAnsi = "majorHAnsi".getBytes();
	static public final byte[] DOCXB_majorBidi = "majorBidi".getBytes();
	static public final byte[] DOCXB_majorEastAsia = "majorEastAsia".getBytes();
	static public final byte[] DOCXB_minorAscii = "minorAscii".getBytes();
	static public final byte[] DOCXB_minorHAnsi = "minorHAnsi".getBytes();
	static public final byte[] DOCXB_minorBidi = "minorBidi".getBytes();
	static public final byte[] DOCXB_minorEastAsia = "minorEastAsia".getBytes();
	static public final byte[] DOCXB_continue = "continue".getBytes();
	static public final byte[] DOCXB_restart = "restart".getBytes();
	/**
	 * tl2br and tr2bl are the two diagonal cell borders, one running from the top-left corner and
	 * one from the top-right. They are named here beside the end and position values only by
	 * declaration order.
	 */
	static public final byte[] DOCXB_tl2br = "tl2br".getBytes();
	static public final byte[] DOCXB_tr2bl = "tr2bl".getBytes();
	static public final byte[] DOCXB_pageBottom = "pageBottom".getBytes();
	static public final byte[] DOCXB_beneathText = "beneathText".getBytes();
	static public final byte[] DOCXB_sectEnd = "sectEnd".getBytes();
	static public final byte[] DOCXB_docEnd = "docEnd".getBytes();
	static public final byte[] DOCXB_eachSect = "eachSect".getBytes();
	static public final byte[] DOCXB_eachPage = "eachPage".getBytes();
	/**
	 * col children of cols each give one column's width and space. equalWidth says whether those
	 * individual widths apply or the columns are spread evenly.
	 */
	static public final byte[] DOCXB_col = "col".getBytes();
	static public final byte[] DOCXB_equalWidth = "equalWidth".getBytes();
	/**
	 * author, initials and date are comment attributes. The same arrays could serve tracked-change
	 * elements, which carry author and date too.
	 */
	static public final byte[] DOCXB_author = "author".getBytes();
	static public final byte[] DOCXB_initials = "initials".getBytes();
	static public final byte[] DOCXB_date = "date".getBytes();
	/**
	 * separator, continuationSeparator and continuationNotice are the special note types that hold
	 * the line drawn above notes. continuationSeparator is 21 bytes, the longest name in this
	 * group.
	 */
	static public final byte[] DOCXB_separator = "separator".getBytes();
	static public final byte[] DOCXB_continuationSeparator = "continuationSeparator"
			.getBytes();
	static public final byte[] DOCXB_continuationNotice = "continuationNotice"
			.getBytes();
	/**
	 * headerReference and footerReference select a part by type, taking default, even or first.
	 * The first-page variant is used only when the section has titlePg, declared a few lines
	 * below.
	 */
	static public final byte[] DOCXB_headerReference = "headerReference"
			.getBytes();
	static public final byte[] DOCXB_footerReference = "footerReference"
			.getBytes();
	static public final byte[] DOCXB_even = "even".getBytes();
	static public final byte[] DOCXB_first = "first".getBytes();
	static public final byte[] DOCXB_hdr = "hdr".getBytes();
	static public final byte[] DOCXB_ftr = "ftr".getBytes();
	static public final byte[] DOCXB_titlePg = "titlePg".getBytes();
	/**
	 * altName, panose1, charset, family, notTrueType, pitch and sig are font-table entries for one
	 * font. sig holds the six bitfield attributes that follow.
	 */
	static public final byte[] DOCXB_altName = "altName".getBytes();
	static public final byte[] DOCXB_panose1 = "panose1".getBytes();
	static public final byte[] DOCXB_charset = "charset".getBytes();
	static public final byte[] DOCXB_family = "family".getBytes();
	static public final byte[] DOCXB_notTrueType = "notTrueType".getBytes();
	static public final byte[] DOCXB_pitch = "pitch".getBytes();
	static public final byte[] DOCXB_sig = "sig".getBytes();
	/**
	 * usb0 through usb3 and csb0 and csb1 are 4 bytes each and differ only in their last one or
	 * two bytes. For example, usb0 and usb3 are equal in bytes 0 to 2, so a comparison has to
	 * reach the final byte to tell them apart.
	 */
	static public final byte[] DOCXB_usb0 = "usb0".getBytes();
	static public final byte[] DOCXB_usb1 = "usb1".getBytes();
	static public final byte[] DOCXB_usb2 = "usb2".getBytes();
	static public final byte[] DOCXB_usb3 = "usb3".getBytes();
	static public final byte[] DOCXB_csb0 = "csb0".getBytes();
	static public final byte[] DOCXB_csb1 = "csb1".getBytes();
	/**
	 * DOCXB_fixed is the layout type value for tblLayout. With it, the grid widths stay as given
	 * rather than being resized to fit cell content.
	 */
	static public final byte[] DOCXB_tblLayout = "tblLayout".getBytes();
	static public final byte[] DOCXB_fixed = "fixed".getBytes();

	/**
	 * keepNext, keepLines and pageBreakBefore are paragraph pagination flags. They are set by
	 * their presence, like the run toggles above.
	 */
	static public final byte[] DOCXB_keepNext = "keepNext".getBytes();
	static public final byte[] DOCXB_keepLines = "keepLines".getBytes();
	static public final byte[] DOCXB_pageBreakBefore = "pageBreakBefore"
			.getBytes();

	/**
	 * The DOCXB_vml_ arrays hold VML element and attribute names. Several repeat the text of
	 * earlier DOCXB_ fields: position, left, fill, type, line and id. Each is still its own array,
	 * so code that checks identity has to use the matching field, while code using Arrays.equals
	 * treats the pair as one name.
	 */
	static public final byte[] DOCXB_vml_oval = "oval".getBytes();
	static public final byte[] DOCXB_vml_style = "style".getBytes();
	/**
	 * The hyphenated names margin-left, margin-top, text-align and z-index are properties inside a
	 * VML style attribute value, written in CSS syntax, not XML attribute names. Matching them
	 * needs the style text split at ';' between declarations and at ':' between name and value.
	 */
	static public final byte[] DOCXB_vml_marginLeft = "margin-left".getBytes();
	static public final byte[] DOCXB_vml_marginTop = "margin-top".getBytes();
	static public final byte[] DOCXB_vml_width = "width".getBytes();
	static public final byte[] DOCXB_vml_height = "height".getBytes();
	static public final byte[] DOCXB_vml_position = "position".getBytes();
	static public final byte[] DOCXB_vml_left = "left".getBytes();
	static public final byte[] DOCXB_vml_textAlign = "text-align".getBytes();
	static public final byte[] DOCXB_vml_id = "id".getBytes();
	static public final byte[] DOCXB_vml_rotation = "rotation".getBytes();
	static public final byte[] DOCXB_vml_flip = "flip".getBytes();
	static public final byte[] DOCXB_vml_fillcolor = "fillcolor".getBytes();
	static public final byte[] DOCXB_vml_strokecolor = "strokecolor".getBytes();
	/**
	 * The four border colour names and the four border names that follow exist only as byte
	 * arrays. No DOCXSTR_vml_ String in this class carries the same text.
	 */
	static public final byte[] DOCXB_vml_bordertopcolor = "bordertopcolor"
			.getBytes();
	static public final byte[] DOCXB_vml_borderleftcolor = "borderleftcolor"
			.getBytes();
	static public final byte[] DOCXB_vml_borderbottomcolor = "borderbottomcolor"
			.getBytes();
	static public final byte[] DOCXB_vml_borderrightcolor = "borderrightcolor"
			.getBytes();
	static public final byte[] DOCXB_vml_bordertop = "bordertop".getBytes();
	static public final byte[] DOCXB_vml_borderleft = "borderleft".getBytes();
	static public final byte[] DOCXB_vml_borderbottom = "borderbottom"
			.getBytes();
	static public final byte[] DOCXB_vml_borderright = "borderright".getBytes();
	static public final byte[] DOCXB_vml_strokeweight = "strokeweight"
			.getBytes();
	/**
	 * fill, type, color2, rotate, opacity, method, opacity2, focus, colors, angle, focussize and
	 * focusposition are attributes of a VML fill child. Up to focusposition they have matching
	 * DOCXSTR_vml_ Strings declared in the same order.
	 */
	static public final byte[] DOCXB_vml_fill = "fill".getBytes();
	static public final byte[] DOCXB_vml_type = "type".getBytes();
	static public final byte[] DOCXB_vml_color2 = "color2".getBytes();
	static public final byte[] DOCXB_vml_rotate = "rotate".getBytes();
	static public final byte[] DOCXB_vml_opacity = "opacity".getBytes();
	static public final byte[] DOCXB_vml_method = "method".getBytes();
	static public final byte[] DOCXB_vml_opacity2 = "opacity2".getBytes();
	static public final byte[] DOCXB_vml_focus = "focus".getBytes();
	static public final byte[] DOCXB_vml_colors = "colors".getBytes();
	static public final byte[] DOCXB_vml_angle = "angle".getBytes();
	static public final byte[] DOCXB_vml_focussize = "focussize".getBytes();
	static public final byte[] DOCXB_vml_focusposition = "focusposition"
			.getBytes();
	static public final byte[] DOCXB_vml_ext = "ext".getBytes();
	/**
	 * stroke's attributes run from dashstyle to miterlimit. The start arrow and end arrow groups
	 * each have a length and a width, kept as separate arrays per end.
	 */
	static public final byte[] DOCXB_vml_stroke = "stroke".getBytes();
	static public final byte[] DOCXB_vml_dashstyle = "dashstyle".getBytes();
	static public final byte[] DOCXB_vml_endcap = "endcap".getBytes();
	static public final byte[] DOCXB_vml_startarrow = "startarrow".getBytes();
	static public final byte[] DOCXB_vml_startarrowlength = "startarrowlength"
			.getBytes();
	static public final byte[] DOCXB_vml_startarrowwidth = "startarrowwidth"
			.getBytes();
	static public final byte[] DOCXB_vml_endarrow = "endarrow".getBytes();
	static public final byte[] DOCXB_vml_endarrowlength = "endarrowlength"
			.getBytes();
	static public final byte[] DOCXB_vml_endarrowwidth = "endarrowwidth"
			.getBytes();
	static public final byte[] DOCXB_vml_linestyle = "linestyle".getBytes();
	static public final byte[] DOCXB_vml_joinstyle = "joinstyle".getBytes();
	static public final byte[] DOCXB_vml_miterlimit = "miterlimit".getBytes();
	/**
	 * These are attribute names of a VML lock element, from adjusthandles through verticies. They
	 * are declared in the same order as their String copies, so one list can be checked against
	 * the other line by line.
	 */
	static public final byte[] DOCXB_vml_adjusthandles = "adjusthandles"
			.getBytes();
	static public final byte[] DOCXB_vml_aspectratio = "aspectratio".getBytes();
	static public final byte[] DOCXB_vml_cropping = "cropping".getBytes();
	static public final byte[] DOCXB_vml_grouping = "grouping".getBytes();
	static public final byte[] DOCXB_vml_selection = "selection".getBytes();
	static public final byte[] DOCXB_vml_shapetype = "shapetype".getBytes();
	static public final byte[] DOCXB_vml_text = "text".getBytes();
	static public final byte[] DOCXB_vml_ungrouping = "ungrouping".getBytes();
	static public final byte[] DOCXB_vml_verticies = "verticies".getBytes();
	static public final byte[] DOCXB_vml_lock = "lock".getBytes();
	static public final byte[] DOCXB_vml_spt = "spt".getBytes();
	static public final byte[] DOCXB_vml_image = "image".getBytes();
	/**
	 * imagedata carries cropleft, croptop, cropright and cropbottom as separate attributes, plus a
	 * relationship id in relid that points at the image part.
	 */
	static public final byte[] DOCXB_vml_imagedata = "imagedata".getBytes();
	static public final byte[] DOCXB_vml_cropleft = "cropleft".getBytes();
	static public final byte[] DOCXB_vml_croptop = "croptop".getBytes();
	static public final byte[] DOCXB_vml_cropright = "cropright".getBytes();
	static public final byte[] DOCXB_vml_cropbottom = "cropbottom".getBytes();
	static public final byte[] DOCXB_vml_relid = "relid".getBytes();
	static public final byte[] DOCXB_vml_rect = "rect".getBytes();
	static public final byte[] DOCXB_vml_roundrect = "roundrect".getBytes();
	/**
	 * arcsize belongs to roundrect; it is declared with a roundrect_ infix in the field name, but
	 * the stored text is just "arcsize".
	 */
	static public final byte[] DOCXB_vml_roundrect_arcsize = "arcsize"
			.getBytes();
	static public final byte[] DOCXB_vml_shape = "shape".getBytes();
	static public final byte[] DOCXB_vml_adj = "adj".getBytes();
	static public final byte[] DOCXB_vml_coordsize = "coordsize".getBytes();
	static public final byte[] DOCXB_vml_path = "path".getBytes();
	static public final byte[] DOCXB_vml_connectlocs = "connectlocs".getBytes();
	static public final byte[] DOCXB_vml_arrowok = "arrowok".getBytes();
	static public final byte[] DOCXB_vml_group = "group".getBytes();
	static public final byte[] DOCXB_vml_coordorigin = "coordorigin".getBytes();
	static public final byte[] DOCXB_vml_title = "title".getBytes();
	static public final byte[] DOCXB_vml_recolor = "recolor".getBytes();
	// Vml Word
	static public final byte[] DOCXB_vml_filltype = "filltype".getBytes();
	/**
	 * This block under the Vml Word heading holds wrap settings with side and the anchor
	 * attributes. Its String counterparts add the eight mso-position and mso-wrap-distance style
	 * properties, which have no byte form in this class.
	 */
	static public final byte[] DOCXB_vml_wrap = "wrap".getBytes();
	static public final byte[] DOCXB_vml_side = "side".getBytes();
	static public final byte[] DOCXB_vml_anchorx = "anchorx".getBytes();
	static public final byte[] DOCXB_vml_anchory = "anchory".getBytes();
	/**
	 * Like margin-left, "z-index" is a style property rather than an attribute name, so it only
	 * appears after a style value has been split into its declarations.
	 */
	static public final byte[] DOCXB_vml_zIndex = "z-index".getBytes();
	static public final byte[] DOCXB_vml_anchorlock = "anchorlock".getBytes();
	static public final byte[] DOCXB_vml_stroked = "stroked".getBytes();
	static public final byte[] DOCXB_vml_filled = "filled".getBytes();
	// Vml Office
	static public final byte[] DOCXB_vml_polyline = "polyline".getBytes();
	/**
	 * The Vml Office block covers polyline points, arc start and end angles, and line from and to.
	 * It also has editas, textbox and inset. Only textbox and inset among these lack a
	 * DOCXSTR_vml_ counterpart, although DOCXSTR_inset holds the same text as a non-VML String.
	 */
	static public final byte[] DOCXB_vml_points = "points".getBytes();
	static public final byte[] DOCXB_vml_arc = "arc".getBytes();
	static public final byte[] DOCXB_vml_startangle = "startangle".getBytes();
	static public final byte[] DOCXB_vml_endangle = "endangle".getBytes();
	static public final byte[] DOCXB_vml_line = "line".getBytes();
	static public final byte[] DOCXB_vml_from = "from".getBytes();
	static public final byte[] DOCXB_vml_to = "to".getBytes();
	static public final byte[] DOCXB_vml_editas = "editas".getBytes();
	static public final byte[] DOCXB_vml_textbox = "textbox".getBytes();
	static public final byte[] DOCXB_vml_inset = "inset".getBytes();

	/**
	 * The main WordprocessingML namespace URI. Element names such as DOCXB_p and DOCXSTR_p are
	 * only meaningful once an element's namespace has been checked against this value.
	 */
	static public final String DOCXNS_main = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	/**
	 * The Dublin Core elements namespace, used for core document properties. The creator, title,
	 * subject and description Strings below are element names from that namespace.
	 */
	static public final String DOCXNS_DCES = "http://purl.org/dc/elements/1.1/";

	/**
	 * From here to DOCXSTR_zoom the Strings run in ASCII order of the field name suffix, with
	 * digits before uppercase and uppercase before lowercase. For example, hRule falls between
	 * hAnsiTheme and hanging, and pct5 falls after pct45. Each is a compile-time constant, so
	 * javac copies its value into every class that uses it, and changing a value here reaches
	 * compiled callers only after they are recompiled. The DOCXB_ arrays above are not constants
	 * in that sense and are read from this class at run time.
	 */
	static public final String DOCXSTR_1 = "1";
	static public final String DOCXSTR_abstractNum = "abstractNum";
	static public final String DOCXSTR_abstractNumId = "abstractNumId";
	/**
	 * accent1 to accent6, with dk1, dk2, lt1, lt2, bg1, bg2, hlink and folHlink further down, are
	 * colour slot names. They appear in theme colour references and in clrSchemeMapping.
	 */
	static public final String DOCXSTR_accent1 = "accent1";
	static public final String DOCXSTR_accent2 = "accent2";
	static public final String DOCXSTR_accent3 = "accent3";
	static public final String DOCXSTR_accent4 = "accent4";
	static public final String DOCXSTR_accent5 = "accent5";
	static public final String DOCXSTR_accent6 = "accent6";
	static public final String DOCXSTR_after = "after";
	/**
	 * aiueo, the arabic, chinese, decimal, hindi, ideograph, korean, thai and similar entries are
	 * values of a numbering level's numFmt. Because the list is sorted by name, those format
	 * values are scattered through it rather than grouped together.
	 */
	static public final String DOCXSTR_aiueo = "aiueo";
	static public final String DOCXSTR_aiueoFullWidth = "aiueoFullWidth";
	static public final String DOCXSTR_altName = "altName";
	static public final String DOCXSTR_anchor = "anchor";
	static public final String DOCXSTR_annotationRef = "annotationRef";
	static public final String DOCXSTR_arabicAbjad = "arabicAbjad";
	static public final String DOCXSTR_arabicAlpha = "arabicAlpha";
	static public final String DOCXSTR_ascii = "ascii";
	static public final String DOCXSTR_asciiTheme = "asciiTheme";
	static public final String DOCXSTR_atLeast = "atLeast";
	static public final String DOCXSTR_author = "author";
	static public final String DOCXSTR_auto = "auto";
	static public final String DOCXSTR_b = "b";
	static public final String DOCXSTR_background = "background";
	static public final String DOCXSTR_band1Horz = "band1Horz";
	static public final String DOCXSTR_band1Vert = "band1Vert";
	static public final String DOCXSTR_band2Horz = "band2Horz";
	static public final String DOCXSTR_band2Vert = "band2Vert";
	static public final String DOCXSTR_bar = "bar";
	static public final String DOCXSTR_basedOn = "basedOn";
	static public final String DOCXSTR_baseline = "baseline";
	static public final String DOCXSTR_bdr = "bdr";
	static public final String DOCXSTR_before = "before";
	static public final String DOCXSTR_begin = "begin";
	static public final String DOCXSTR_beneathText = "beneathText";
	static public final String DOCXSTR_between = "between";
	static public final String DOCXSTR_bg1 = "bg1";
	static public final String DOCXSTR_bg2 = "bg2";
	static public final String DOCXSTR_bidi = "bidi";
	static public final String DOCXSTR_bidiVisual = "bidiVisual";
	static public final String DOCXSTR_body = "body";
	static public final String DOCXSTR_bookmarkEnd = "bookmarkEnd";
	static public final String DOCXSTR_bookmarkStart = "bookmarkStart";
	static public final String DOCXSTR_both = "both";
	static public final String DOCXSTR_bottom = "bottom";
	static public final String DOCXSTR_br = "br";
	static public final String DOCXSTR_bullet = "bullet";
	static public final String DOCXSTR_cantSplit = "cantSplit";
	static public final String DOCXSTR_caps = "caps";
	static public final String DOCXSTR_cardinalText = "cardinalText";
	static public final String DOCXSTR_center = "center";
	static public final String DOCXSTR_char = "char";
	static public final String DOCXSTR_character = "character";
	static public final String DOCXSTR_charset = "charset";
	static public final String DOCXSTR_chicago = "chicago";
	static public final String DOCXSTR_chineseCounting = "chineseCounting";
	static public final String DOCXSTR_chineseCountingThousand = "chineseCountingThousand";
	static public final String DOCXSTR_chineseLegalSimplified = "chineseLegalSimplified";
	static public final String DOCXSTR_chosung = "chosung";
	static public final String DOCXSTR_clear = "clear";
	/**
	 * clrSchemeMapping maps colour roles such as t1, t2, bg1 and bg2 onto theme slots like dk1 and
	 * lt1. The two sides use different names, so the mapping cannot be an identity lookup.
	 */
	static public final String DOCXSTR_clrSchemeMapping = "clrSchemeMapping";
	static public final String DOCXSTR_cnfStyle = "cnfStyle";
	static public final String DOCXSTR_col = "col";
	static public final String DOCXSTR_colFirst = "colFirst";
	static public final String DOCXSTR_colLast = "colLast";
	static public final String DOCXSTR_color = "color";
	static public final String DOCXSTR_cols = "cols";
	static public final String DOCXSTR_column = "column";
	static public final String DOCXSTR_comment = "comment";
	static public final String DOCXSTR_commentRangeEnd = "commentRangeEnd";
	static public final String DOCXSTR_commentRangeStart = "commentRangeStart";
	static public final String DOCXSTR_commentReference = "commentReference";
	static public final String DOCXSTR_comments = "comments";
	static public final String DOCXSTR_continuationNotice = "continuationNotice";
	static public final String DOCXSTR_continuationSeparator = "continuationSeparator";
	static public final String DOCXSTR_continue = "continue";
	static public final String DOCXSTR_continuous = "continuous";
	static public final String DOCXSTR_coreProperties = "coreProperties";
	static public final String DOCXSTR_cr = "cr";
	static public final String DOCXSTR_creator = "creator";
	static public final String DOCXSTR_cs = "cs";
	static public final String DOCXSTR_csTheme = "cstheme";
	static public final String DOCXSTR_csb0 = "csb0";
	static public final String DOCXSTR_csb1 = "csb1";
	static public final String DOCXSTR_customMarkFollows = "customMarkFollows";
	static public final String DOCXSTR_customStyle = "customStyle";
	static public final String DOCXSTR_customXml = "customXml";
	/**
	 * dash through dashedHeavy, together with dot, double, thick, triple, wave and the thin and
	 * thick gap names further down, are line style values. They serve as underline and border
	 * types, each kept as its own constant rather than built from parts.
	 */
	static public final String DOCXSTR_dash = "dash";
	static public final String DOCXSTR_dashDotDotHeavy = "dashDotDotHeavy";
	static public final String DOCXSTR_dashDotHeavy = "dashDotHeavy";
	static public final String DOCXSTR_dashDotStroked = "dashDotStroked";
	static public final String DOCXSTR_dashLong = "dashLong";
	static public final String DOCXSTR_dashLongHeavy = "dashLongHeavy";
	static public final String DOCXSTR_dashSmallGap = "dashSmallGap";
	static public final String DOCXSTR_dashed = "dashed";
	static public final String DOCXSTR_dashedHeavy = "dashedHeavy";
	static public final String DOCXSTR_date = "date";
	static public final String DOCXSTR_decimal = "decimal";
	static public final String DOCXSTR_decimalEnclosedCircle = "decimalEnclosedCircle";
	static public final String DOCXSTR_decimalEnclosedCircleChinese = "decimalEnclosedCircleChinese";
	static public final String DOCXSTR_decimalEnclosedFullstop = "decimalEnclosedFullstop";
	static public final String DOCXSTR_decimalEnclosedParen = "decimalEnclosedParen";
	static public final String DOCXSTR_decimalFullWidth = "decimalFullWidth";
	static public final String DOCXSTR_decimalFullWidth2 = "decimalFullWidth2";
	static public final String DOCXSTR_decimalHalfWidth = "decimalHalfWidth";
	static public final String DOCXSTR_decimalZero = "decimalZero";
	static public final String DOCXSTR_default = "default";
	static public final String DOCXSTR_defaultTabStop = "defaultTabStop";
	static public final String DOCXSTR_del = "del";
	static public final String DOCXSTR_description = "description";
	static public final String DOCXSTR_diagCross = "diagCross";
	static public final String DOCXSTR_diagStripe = "diagStripe";
	static public final String DOCXSTR_distribute = "distribute";
	static public final String DOCXSTR_dk1 = "dk1";
	static public final String DOCXSTR_dk2 = "dk2";
	static public final String DOCXSTR_docDefaults = "docDefaults";
	static public final String DOCXSTR_docEnd = "docEnd";
	static public final String DOCXSTR_document = "document";
	static public final String DOCXSTR_dot = "dot";
	static public final String DOCXSTR_dotDash = "dotDash";
	static public final String DOCXSTR_dotDotDash = "dotDotDash";
	static public final String DOCXSTR_dotted = "dotted";
	static public final String DOCXSTR_dottedHeavy = "dottedHeavy";
	static public final String DOCXSTR_double = "double";
	static public final String DOCXSTR_doubleWave = "doubleWave";
	static public final String DOCXSTR_drawing = "drawing";
	static public final String DOCXSTR_dstrike = "dstrike";
	static public final String DOCXSTR_dxa = "dxa";
	static public final String DOCXSTR_dxaOrig = "dxaOrig";
	static public final String DOCXSTR_dyaOrig = "dyaOrig";
	static public final String DOCXSTR_eachPage = "eachPage";
	static public final String DOCXSTR_eachSect = "eachSect";
	static public final String DOCXSTR_eastAsia = "eastAsia";
	static public final String DOCXSTR_eastAsiaTheme = "eastAsiaTheme";
	static public final String DOCXSTR_embedBold = "embedBold";
	static public final String DOCXSTR_embedBoldItalic = "embedBoldItalic";
	static public final String DOCXSTR_embedItalic = "embedItalic";
	static public final String DOCXSTR_embedRegular = "embedRegular";
	static public final String DOCXSTR_emboss = "emboss";
	static public final String DOCXSTR_end = "end";
	static public final String DOCXSTR_endnote = "endnote";
	static public final String DOCXSTR_endnotePr = "endnotePr";
	static public final String DOCXSTR_endnoteRef = "endnoteRef";
	static public final String DOCXSTR_endnoteReference = "endnoteReference";
	static public final String DOCXSTR_endnotes = "endnotes";
	static public final String DOCXSTR_equalWidth = "equalWidth";
	static public final String DOCXSTR_even = "even";
	static public final String DOCXSTR_evenPage = "evenPage";
	static public final String DOCXSTR_exact = "exact";
	static public final String DOCXSTR_family = "family";
	static public final String DOCXSTR_fill = "fill";
	static public final String DOCXSTR_first = "first";
	static public final String DOCXSTR_firstCol = "firstCol";
	static public final String DOCXSTR_firstLine = "firstLine";
	static public final String DOCXSTR_firstRow = "firstRow";
	static public final String DOCXSTR_fixed = "fixed";
	static public final String DOCXSTR_fldChar = "fldChar";
	static public final String DOCXSTR_fldCharType = "fldCharType";
	static public final String DOCXSTR_fldSimple = "fldSimple";
	static public final String DOCXSTR_folHlink = "folHlink";
	static public final String DOCXSTR_followedHyperlink = "followedHyperlink";
	static public final String DOCXSTR_font = "font";
	static public final String DOCXSTR_fonts = "fonts";
	static public final String DOCXSTR_footer = "footer";
	static public final String DOCXSTR_footerReference = "footerReference";
	static public final String DOCXSTR_footnote = "footnote";
	static public final String DOCXSTR_footnotePr = "footnotePr";
	static public final String DOCXSTR_footnoteRef = "footnoteRef";
	static public final String DOCXSTR_footnoteReference = "footnoteReference";
	static public final String DOCXSTR_footnotes = "footnotes";
	static public final String DOCXSTR_ftr = "ftr";
	static public final String DOCXSTR_ganada = "ganada";
	static public final String DOCXSTR_gridCol = "gridCol";
	static public final String DOCXSTR_gridSpan = "gridSpan";
	static public final String DOCXSTR_gutter = "gutter";
	static public final String DOCXSTR_h = "h";
	static public final String DOCXSTR_hAnsi = "hAnsi";
	static public final String DOCXSTR_hAnsiTheme = "hAnsiTheme";
	static public final String DOCXSTR_hRule = "hRule";
	static public final String DOCXSTR_hanging = "hanging";
	static public final String DOCXSTR_hdr = "hdr";
	static public final String DOCXSTR_header = "header";
	static public final String DOCXSTR_headerReference = "headerReference";
	static public final String DOCXSTR_heavy = "heavy";
	static public final String DOCXSTR_hebrew1 = "hebrew1";
	static public final String DOCXSTR_hebrew2 = "hebrew2";
	static public final String DOCXSTR_hex = "hex";
	static public final String DOCXSTR_hidden = "hidden";
	static public final String DOCXSTR_highlight = "highlight";
	static public final String DOCXSTR_hindiConsonants = "hindiConsonants";
	static public final String DOCXSTR_hindiCounting = "hindiCounting";
	static public final String DOCXSTR_hindiNumbers = "hindiNumbers";
	static public final String DOCXSTR_hindiVowels = "hindiVowels";
	static public final String DOCXSTR_hlink = "hlink";
	static public final String DOCXSTR_horzCross = "horzCross";
	static public final String DOCXSTR_horzStripe = "horzStripe";
	static public final String DOCXSTR_hybridMultilevel = "hybridMultilevel";
	static public final String DOCXSTR_hyperlink = "hyperlink";
	static public final String DOCXSTR_hyphen = "hyphen";
	static public final String DOCXSTR_i = "i";
	static public final String DOCXSTR_id = "id";
	static public final String DOCXSTR_ideographDigital = "ideographDigital";
	static public final String DOCXSTR_ideographEnclosedCircle = "ideographEnclosedCircle";
	static public final String DOCXSTR_ideographLegalTraditional = "ideographLegalTraditional";
	static public final String DOCXSTR_ideographTraditional = "ideographTraditional";
	static public final String DOCXSTR_ideographZodiac = "ideographZodiac";
	static public final String DOCXSTR_ideographZodiacTraditional = "ideographZodiacTraditional";
	static public final String DOCXSTR_ilvl = "ilvl";
	static public final String DOCXSTR_imagedata = "imagedata";
	static public final String DOCXSTR_imprint = "imprint";
	static public final String DOCXSTR_ind = "ind";
	static public final String DOCXSTR_initials = "initials";
	static public final String DOCXSTR_ins = "ins";
	static public final String DOCXSTR_inset = "inset";
	static public final String DOCXSTR_insideH = "insideH";
	static public final String DOCXSTR_insideV = "insideV";
	static public final String DOCXSTR_instr = "instr";
	static public final String DOCXSTR_instrText = "instrText";
	static public final String DOCXSTR_iroha = "iroha";
	static public final String DOCXSTR_irohaFullWidth = "irohaFullWidth";
	static public final String DOCXSTR_isLgl = "isLgl";
	static public final String DOCXSTR_japaneseCounting = "japaneseCounting";
	static public final String DOCXSTR_japaneseDigitalTenThousand = "japaneseDigitalTenThousand";
	static public final String DOCXSTR_japaneseLegal = "japaneseLegal";
	static public final String DOCXSTR_jc = "jc";
	static public final String DOCXSTR_keepLines = "keepLines";
	static public final String DOCXSTR_keepNext = "keepNext";
	static public final String DOCXSTR_koreanCounting = "koreanCounting";
	static public final String DOCXSTR_koreanDigital = "koreanDigital";
	static public final String DOCXSTR_koreanDigital2 = "koreanDigital2";
	static public final String DOCXSTR_koreanLegal = "koreanLegal";
	static public final String DOCXSTR_landscape = "landscape";
	static public final String DOCXSTR_lang = "lang";
	static public final String DOCXSTR_lastCol = "lastCol";
	static public final String DOCXSTR_lastRow = "lastRow";
	static public final String DOCXSTR_leader = "leader";
	static public final String DOCXSTR_left = "left";
	static public final String DOCXSTR_legacy = "legacy";
	static public final String DOCXSTR_line = "line";
	static public final String DOCXSTR_lineRule = "lineRule";
	static public final String DOCXSTR_link = "link";
	static public final String DOCXSTR_locked = "locked";
	static public final String DOCXSTR_lowerLetter = "lowerLetter";
	static public final String DOCXSTR_lowerRoman = "lowerRoman";
	static public final String DOCXSTR_lt1 = "lt1";
	static public final String DOCXSTR_lt2 = "lt2";
	static public final String DOCXSTR_lvl = "lvl";
	static public final String DOCXSTR_lvlJc = "lvlJc";
	static public final String DOCXSTR_lvlOverride = "lvlOverride";
	static public final String DOCXSTR_lvlPicBulletId = "lvlPicBulletId";
	static public final String DOCXSTR_lvlRestart = "lvlRestart";
	static public final String DOCXSTR_lvlText = "lvlText";
	static public final String DOCXSTR_majorAscii = "majorAscii";
	static public final String DOCXSTR_majorBidi = "majorBidi";
	static public final String DOCXSTR_majorEastAsia = "majorEastAsia";
	static public final String DOCXSTR_majorHAnsi = "majorHAnsi";
	static public final String DOCXSTR_middleDot = "middleDot";
	static public final String DOCXSTR_minorAscii = "minorAscii";
	static public final String DOCXSTR_minorBidi = "minorBidi";
	static public final String DOCXSTR_minorEastAsia = "minorEastAsia";
	static public final String DOCXSTR_minorHAnsi = "minorHAnsi";
	static public final String DOCXSTR_moveFrom = "moveFrom";
	static public final String DOCXSTR_moveTo = "moveTo";
	static public final String DOCXSTR_multiLevelType = "multiLevelType";
	static public final String DOCXSTR_multilevel = "multilevel";
	static public final String DOCXSTR_name = "name";
	static public final String DOCXSTR_neCell = "neCell";
	static public final String DOCXSTR_next = "next";
	static public final String DOCXSTR_nextColumn = "nextColumn";
	static public final String DOCXSTR_nextPage = "nextPage";
	static public final String DOCXSTR_nil = "nil";
	static public final String DOCXSTR_noBreakHyphen = "noBreakHyphen";
	static public final String DOCXSTR_none = "none";
	static public final String DOCXSTR_notTrueType = "notTrueType";
	static public final String DOCXSTR_nothing = "nothing";
	/**
	 * The only DOCXSTR_ entry holding a full URI. It ends in the same
	 * officeDocument/2006/relationships path that every DOCXSTR_streamName_ value begins with.
	 */
	static public final String DOCXSTR_ns_relationships = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	static public final String DOCXSTR_nsid = "nsid";
	static public final String DOCXSTR_num = "num";
	static public final String DOCXSTR_numFmt = "numFmt";
	static public final String DOCXSTR_numId = "numId";
	static public final String DOCXSTR_numPr = "numPr";
	static public final String DOCXSTR_numRestart = "numRestart";
	static public final String DOCXSTR_numStart = "numStart";
	static public final String DOCXSTR_numStyleLink = "numStyleLink";
	static public final String DOCXSTR_numberInDash = "numberInDash";
	static public final String DOCXSTR_numbering = "numbering";
	static public final String DOCXSTR_nwCell = "nwCell";
	static public final String DOCXSTR_object = "object";
	static public final String DOCXSTR_oddPage = "oddPage";
	static public final String DOCXSTR_ordinal = "ordinal";
	static public final String DOCXSTR_ordinalText = "ordinalText";
	static public final String DOCXSTR_orient = "orient";
	static public final String DOCXSTR_outline = "outline";
	static public final String DOCXSTR_outset = "outset";
	static public final String DOCXSTR_p = "p";
	static public final String DOCXSTR_pBdr = "pBdr";
	static public final String DOCXSTR_pPr = "pPr";
	static public final String DOCXSTR_pPrDefault = "pPrDefault";
	static public final String DOCXSTR_pStyle = "pStyle";
	static public final String DOCXSTR_page = "page";
	static public final String DOCXSTR_pageBottom = "pageBottom";
	static public final String DOCXSTR_pageBreakBefore = "pageBreakBefore";
	static public final String DOCXSTR_panose1 = "panose1";
	static public final String DOCXSTR_paragraph = "paragraph";
	static public final String DOCXSTR_pct = "pct";
	/**
	 * The pct entries are shading pattern names given as percentages. Ordered by field name, pct5
	 * comes after pct45, and pct12, pct37, pct62 and pct87 sit among the round values in plain
	 * ASCII order.
	 */
	static public final String DOCXSTR_pct10 = "pct10";
	static public final String DOCXSTR_pct12 = "pct12";
	static public final String DOCXSTR_pct15 = "pct15";
	static public final String DOCXSTR_pct20 = "pct20";
	static public final String DOCXSTR_pct25 = "pct25";
	static public final String DOCXSTR_pct30 = "pct30";
	static public final String DOCXSTR_pct35 = "pct35";
	static public final String DOCXSTR_pct37 = "pct37";
	static public final String DOCXSTR_pct40 = "pct40";
	static public final String DOCXSTR_pct45 = "pct45";
	static public final String DOCXSTR_pct5 = "pct5";
	static public final String DOCXSTR_pct50 = "pct50";
	static public final String DOCXSTR_pct55 = "pct55";
	static public final String DOCXSTR_pct60 = "pct60";
	static public final String DOCXSTR_pct62 = "pct62";
	static public final String DOCXSTR_pct65 = "pct65";
	static public final String DOCXSTR_pct70 = "pct70";
	static public final String DOCXSTR_pct75 = "pct75";
	static public final String DOCXSTR_pct80 = "pct80";
	static public final String DOCXSTR_pct85 = "pct85";
	static public final String DOCXSTR_pct87 = "pct87";
	static public final String DOCXSTR_pct90 = "pct90";
	static public final String DOCXSTR_pct95 = "pct95";
	static public final String DOCXSTR_percent = "percent";
	static public final String DOCXSTR_pgMar = "pgMar";
	static public final String DOCXSTR_pgNumType = "pgNumType";
	static public final String DOCXSTR_pgSz = "pgSz";
	static public final String DOCXSTR_pict = "pict";
	static public final String DOCXSTR_pitch = "pitch";
	static public final String DOCXSTR_portrait = "portrait";
	static public final String DOCXSTR_pos = "pos";
	static public final String DOCXSTR_position = "position";
	static public final String DOCXSTR_qFormat = "qFormat";
	static public final String DOCXSTR_r = "r";
	static public final String DOCXSTR_rFonts = "rFonts";
	static public final String DOCXSTR_rPr = "rPr";
	static public final String DOCXSTR_rPrDefault = "rPrDefault";
	static public final String DOCXSTR_rStyle = "rStyle";
	static public final String DOCXSTR_restart = "restart";
	static public final String DOCXSTR_reverseDiagStripe = "reverseDiagStripe";
	static public final String DOCXSTR_right = "right";
	static public final String DOCXSTR_rsidDel = "rsidDel";
	static public final String DOCXSTR_rtl = "rtl";
	static public final String DOCXSTR_russianLower = "russianLower";
	static public final String DOCXSTR_russianUpper = "russianUpper";
	static public final String DOCXSTR_sdt = "sdt";
	static public final String DOCXSTR_sdtContent = "sdtContent";
	static public final String DOCXSTR_seCell = "seCell";
	static public final String DOCXSTR_sectEnd = "sectEnd";
	static public final String DOCXSTR_sectPr = "sectPr";
	static public final String DOCXSTR_semiHidden = "semiHidden";
	static public final String DOCXSTR_sep = "sep";
	static public final String DOCXSTR_separate = "separate";
	static public final String DOCXSTR_separator = "separator";
	static public final String DOCXSTR_settings = "settings";
	static public final String DOCXSTR_shadow = "shadow";
	static public final String DOCXSTR_shape = "shape";
	/**
	 * public static final and static public final are the same modifiers in a different order, so
	 * this field behaves exactly like its neighbours.
	 */
	public static final String DOCXSTR_shd = "shd";
	static public final String DOCXSTR_sig = "sig";
	static public final String DOCXSTR_single = "single";
	static public final String DOCXSTR_singleLevel = "singleLevel";
	static public final String DOCXSTR_smallCaps = "smallCaps";
	static public final String DOCXSTR_smartTag = "smartTag";
	static public final String DOCXSTR_smartTagPr = "smartTagPr";
	static public final String DOCXSTR_softHyphen = "softHyphen";
	static public final String DOCXSTR_solid = "solid";
	static public final String DOCXSTR_space = "space";
	static public final String DOCXSTR_spacing = "spacing";
	static public final String DOCXSTR_start = "start";
	static public final String DOCXSTR_startOverride = "startOverride";
	/**
	 * These relationship types carry no scheme or host. Appending "/comments" to
	 * DOCXSTR_ns_relationships gives a URI that ends with DOCXSTR_streamName_comments but is not
	 * equal to it. A lookup using these values therefore has to match on the tail of a full type,
	 * or first prepend the missing base.
	 */
	static public final String DOCXSTR_streamName_comments = "officeDocument/2006/relationships/comments";
	static public final String DOCXSTR_streamName_endnotes = "officeDocument/2006/relationships/endnotes";
	static public final String DOCXSTR_streamName_fontTable = "officeDocument/2006/relationships/fontTable";
	static public final String DOCXSTR_streamName_footer = "officeDocument/2006/relationships/footer";
	static public final String DOCXSTR_streamName_footnotes = "officeDocument/2006/relationships/footnotes";
	static public final String DOCXSTR_streamName_header = "officeDocument/2006/relationships/header";
	static public final String DOCXSTR_streamName_image = "officeDocument/2006/relationships/image";
	static public final String DOCXSTR_streamName_numbering = "officeDocument/2006/relationships/numbering";
	static public final String DOCXSTR_streamName_settings = "officeDocument/2006/relationships/settings";
	static public final String DOCXSTR_streamName_styles = "officeDocument/2006/relationships/styles";
	static public final String DOCXSTR_streamName_theme = "officeDocument/2006/relationships/theme";
	static public final String DOCXSTR_strike = "strike";
	static public final String DOCXSTR_style = "style";
	static public final String DOCXSTR_styleId = "styleId";
	static public final String DOCXSTR_styleLink = "styleLink";
	static public final String DOCXSTR_styles = "styles";
	static public final String DOCXSTR_subject = "subject";
	static public final String DOCXSTR_subscript = "subscript";
	static public final String DOCXSTR_suff = "suff";
	static public final String DOCXSTR_superscript = "superscript";
	static public final String DOCXSTR_swCell = "swCell";
	static public final String DOCXSTR_sym = "sym";
	static public final String DOCXSTR_sz = "sz";
	static public final String DOCXSTR_t = "t";
	static public final String DOCXSTR_t1 = "t1";
	static public final String DOCXSTR_t2 = "t2";
	static public final String DOCXSTR_tab = "tab";
	static public final String DOCXSTR_table = "table";
	static public final String DOCXSTR_tabs = "tabs";
	static public final String DOCXSTR_taiwaneseCounting = "taiwaneseCounting";
	static public final String DOCXSTR_taiwaneseCountingThousand = "taiwaneseCountingThousand";
	static public final String DOCXSTR_taiwaneseDigital = "taiwaneseDigital";
	static public final String DOCXSTR_tbl = "tbl";
	static public final String DOCXSTR_tblBorders = "tblBorders";
	static public final String DOCXSTR_tblCellMar = "tblCellMar";
	static public final String DOCXSTR_tblCellSpacing = "tblCellSpacing";
	static public final String DOCXSTR_tblGrid = "tblGrid";
	static public final String DOCXSTR_tblHeader = "tblHeader";
	static public final String DOCXSTR_tblInd = "tblInd";
	static public final String DOCXSTR_tblLayout = "tblLayout";
	static public final String DOCXSTR_tblPr = "tblPr";
	static public final String DOCXSTR_tblPrEx = "tblPrEx";
	static public final String DOCXSTR_tblStyle = "tblStyle";
	static public final String DOCXSTR_tblStylePr = "tblStylePr";
	static public final String DOCXSTR_tblW = "tblW";
	static public final String DOCXSTR_tc = "tc";
	static public final String DOCXSTR_tcBorders = "tcBorders";
	static public final String DOCXSTR_tcMar = "tcMar";
	static public final String DOCXSTR_tcPr = "tcPr";
	static public final String DOCXSTR_tcW = "tcW";
	static public final String DOCXSTR_textWrapping = "textWrapping";
	static public final String DOCXSTR_thaiCounting = "thaiCounting";
	static public final String DOCXSTR_thaiLetters = "thaiLetters";
	static public final String DOCXSTR_thaiNumbers = "thaiNumbers";
	static public final String DOCXSTR_themeColor = "themeColor";
	static public final String DOCXSTR_themeFill = "themeFill";
	static public final String DOCXSTR_themeFillShade = "themeFillShade";
	static public final String DOCXSTR_themeFillTint = "themeFillTint";
	static public final String DOCXSTR_themeShade = "themeShade";
	static public final String DOCXSTR_themeTint = "themeTint";
	static public final String DOCXSTR_thick = "thick";
	static public final String DOCXSTR_thickThinLargeGap = "thickThinLargeGap";
	static public final String DOCXSTR_thickThinMediumGap = "thickThinMediumGap";
	static public final String DOCXSTR_thickThinSmallGap = "thickThinSmallGap";
	static public final String DOCXSTR_thinDiagCross = "thinDiagCross";
	static public final String DOCXSTR_thinDiagStripe = "thinDiagStripe";
	static public final String DOCXSTR_thinHorzCross = "thinHorzCross";
	static public final String DOCXSTR_thinHorzStripe = "thinHorzStripe";
	static public final String DOCXSTR_thinReverseDiagStripe = "thinReverseDiagStripe";
	static public final String DOCXSTR_thinThickLargeGap = "thinThickLargeGap";
	static public final String DOCXSTR_thinThickMediumGap = "thinThickMediumGap";
	static public final String DOCXSTR_thinThickSmallGap = "thinThickSmallGap";
	static public final String DOCXSTR_thinThickThinLargeGap = "thinThickThinLargeGap";
	static public final String DOCXSTR_thinThickThinMediumGap = "thinThickThinMediumGap";
	static public final String DOCXSTR_thinThickThinSmallGap = "thinThickThinSmallGap";
	static public final String DOCXSTR_thinVertStripe = "thinVertStripe";
	static public final String DOCXSTR_threeDEmboss = "threeDEmboss";
	static public final String DOCXSTR_threeDEngrave = "threeDEngrave";
	static public final String DOCXSTR_title = "title";
	static public final String DOCXSTR_titlePg = "titlePg";
	static public final String DOCXSTR_tl2br = "tl2br";
	static public final String DOCXSTR_tmpl = "tmpl";
	static public final String DOCXSTR_top = "top";
	static public final String DOCXSTR_tr = "tr";
	static public final String DOCXSTR_tr2bl = "tr2bl";
	static public final String DOCXSTR_trHeight = "trHeight";
	static public final String DOCXSTR_trPr = "trPr";
	static public final String DOCXSTR_triple = "triple";
	static public final String DOCXSTR_type = "type";
	static public final String DOCXSTR_u = "u";
	static public final String DOCXSTR_uiPriority = "uiPriority";
	static public final String DOCXSTR_underscore = "underscore";
	static public final String DOCXSTR_unhideWhenUsed = "unhideWhenUsed";
	static public final String DOCXSTR_upperLetter = "upperLetter";
	static public final String DOCXSTR_upperRoman = "upperRoman";
	static public final String DOCXSTR_usb0 = "usb0";
	static public final String DOCXSTR_usb1 = "usb1";
	static public final String DOCXSTR_usb2 = "usb2";
	static public final String DOCXSTR_usb3 = "usb3";
	static public final String DOCXSTR_vAlign = "vAlign";
	static public final String DOCXSTR_vMerge = "vMerge";
	static public final String DOCXSTR_vanish = "vanish";
	static public final String DOCXSTR_vertAlign = "vertAlign";
	static public final String DOCXSTR_vertStripe = "vertStripe";
	static public final String DOCXSTR_vietnameseCounting = "vietnameseCounting";
	static public final String DOCXSTR_w = "w";
	static public final String DOCXSTR_wave = "wave";
	static public final String DOCXSTR_wavyDouble = "wavyDouble";
	static public final String DOCXSTR_wavyHeavy = "wavyHeavy";
	static public final String DOCXSTR_wholeTable = "wholeTable";
	static public final String DOCXSTR_words = "words";
	static public final String DOCXSTR_zoom = "zoom";

	/**
	 * The three namespace prefixes v, o and w10 hold no colon. A qualified name is formed as
	 * prefix, colon, local name, so "v" with ":" and "shape" gives "v:shape".
	 */
	static public final String DOCXSTR_prefix_v = "v";
	static public final String DOCXSTR_prefix_o = "o";
	static public final String DOCXSTR_prefix_w10 = "w10";

	// VML Strings -->
	static public final String DOCXSTR_vml_oval = "oval";
	/**
	 * Java interns string literals, so each DOCXSTR_vml_ String with the same text as an earlier
	 * DOCXSTR_ one is the identical object. For example, DOCXSTR_vml_style == DOCXSTR_style is
	 * true, unlike the byte array pairs, which are always distinct objects.
	 */
	static public final String DOCXSTR_vml_style = "style";
	static public final String DOCXSTR_vml_marginLeft = "margin-left";
	static public final String DOCXSTR_vml_marginTop = "margin-top";
	static public final String DOCXSTR_vml_width = "width";
	static public final String DOCXSTR_vml_height = "height";
	static public final String DOCXSTR_vml_position = "position";
	static public final String DOCXSTR_vml_left = "left";
	/**
	 * A String form exists for top, but the byte list has no DOCXB_vml_top. Byte-level code can
	 * use DOCXB_top, whose contents are the same three bytes.
	 */
	static public final String DOCXSTR_vml_top = "top";
	static public final String DOCXSTR_vml_textAlign = "text-align";
	static public final String DOCXSTR_vml_id = "id";
	static public final String DOCXSTR_vml_rotation = "rotation";
	static public final String DOCXSTR_vml_flip = "flip";
	static public final String DOCXSTR_vml_fillcolor = "fillcolor";
	static public final String DOCXSTR_vml_strokecolor = "strokecolor";
	static public final String DOCXSTR_vml_strokeweight = "strokeweight";
	static public final String DOCXSTR_vml_fill = "fill";
	static public final String DOCXSTR_vml_type = "type";
	static public final String DOCXSTR_vml_color2 = "color2";
	static public final String DOCXSTR_vml_rotate = "rotate";
	static public final String DOCXSTR_vml_opacity = "opacity";
	static public final String DOCXSTR_vml_method = "method";
	static public final String DOCXSTR_vml_opacity2 = "opacity2";
	static public final String DOCXSTR_vml_focus = "focus";
	static public final String DOCXSTR_vml_colors = "colors";
	static public final String DOCXSTR_vml_angle = "angle";
	static public final String DOCXSTR_vml_focussize = "focussize";
	static public final String DOCXSTR_vml_focusposition = "focusposition";
	static public final String DOCXSTR_vml_ext = "ext";
	static public final String DOCXSTR_vml_stroke = "stroke";
	static public final String DOCXSTR_vml_dashstyle = "dashstyle";
	static public final String DOCXSTR_vml_endcap = "endcap";
	static public final String DOCXSTR_vml_startarrow = "startarrow";
	static public final String DOCXSTR_vml_startarrowlength = "startarrowlength";
	static public final String DOCXSTR_vml_startarrowwidth = "startarrowwidth";
	static public final String DOCXSTR_vml_endarrow = "endarrow";
	static public final String DOCXSTR_vml_endarrowlength = "endarrowlength";
	static public final String DOCXSTR_vml_endarrowwidth = "endarrowwidth";
	static public final String DOCXSTR_vml_linestyle = "linestyle";
	static public final String DOCXSTR_vml_joinstyle = "joinstyle";
	static public final String DOCXSTR_vml_miterlimit = "miterlimit";
	static public final String DOCXSTR_vml_adjusthandles = "adjusthandles";
	static public final String DOCXSTR_vml_aspectratio = "aspectratio";
	static public final String DOCXSTR_vml_cropping = "cropping";
	static public final String DOCXSTR_vml_grouping = "grouping";
	static public final String DOCXSTR_vml_selection = "selection";
	static public final String DOCXSTR_vml_shapetype = "shapetype";
	static public final String DOCXSTR_vml_text = "text";
	static public final String DOCXSTR_vml_ungrouping = "ungrouping";
	static public final String DOCXSTR_vml_verticies = "verticies";
	static public final String DOCXSTR_vml_lock = "lock";
	static public final String DOCXSTR_vml_spt = "spt";
	static public final String DOCXSTR_vml_image = "image";
	static public final String DOCXSTR_vml_imagedata = "imagedata";
	static public final String DOCXSTR_vml_cropleft = "cropleft";
	static public final String DOCXSTR_vml_croptop = "croptop";
	static public final String DOCXSTR_vml_cropright = "cropright";
	static public final String DOCXSTR_vml_cropbottom = "cropbottom";
	static public final String DOCXSTR_vml_relid = "relid";
	static public final String DOCXSTR_vml_rect = "rect";
	static public final String DOCXSTR_vml_roundrect = "roundrect";
	static public final String DOCXSTR_vml_roundrect_arcsize = "arcsize";
	static public final String DOCXSTR_vml_shape = "shape";
	static public final String DOCXSTR_vml_adj = "adj";
	static public final String DOCXSTR_vml_coordsize = "coordsize";
	static public final String DOCXSTR_vml_path = "path";
	static public final String DOCXSTR_vml_connectlocs = "connectlocs";
	static public final String DOCXSTR_vml_arrowok = "arrowok";
	static public final String DOCXSTR_vml_group = "group";
	static public final String DOCXSTR_vml_coordorigin = "coordorigin";
	static public final String DOCXSTR_vml_title = "title";
	static public final String DOCXSTR_vml_recolor = "recolor";
	// Vml Word
	static public final String DOCXSTR_vml_msoPositionHorizontalRelative = "mso-position-horizontal-relative";
	/**
	 * The four mso-position and four mso-wrap-distance names are style properties inside a VML
	 * style value and follow the same hyphenated form as margin-left. The horizontal and vertical
	 * pairs differ only in their middle word, so each needs an exact match.
	 */
	static public final String DOCXSTR_vml_msoPositionHorizontal = "mso-position-horizontal";
	static public final String DOCXSTR_vml_msoPositionVerticalRelative = "mso-position-vertical-relative";
	static public final String DOCXSTR_vml_msoPositionVertical = "mso-position-vertical";
	static public final String DOCXSTR_vml_msoWrapDistanceTop = "mso-wrap-distance-top";
	static public final String DOCXSTR_vml_msoWrapDistanceBottom = "mso-wrap-distance-bottom";
	static public final String DOCXSTR_vml_msoWrapDistanceLeft = "mso-wrap-distance-left";
	static public final String DOCXSTR_vml_msoWrapDistanceRight = "mso-wrap-distance-right";
	static public final String DOCXSTR_vml_filltype = "filltype";
	static public final String DOCXSTR_vml_wrap = "wrap";
	static public final String DOCXSTR_vml_side = "side";
	static public final String DOCXSTR_vml_anchorx = "anchorx";
	static public final String DOCXSTR_vml_anchory = "anchory";
	static public final String DOCXSTR_vml_zIndex = "z-index";
	static public final String DOCXSTR_vml_anchorlock = "anchorlock";
	static public final String DOCXSTR_vml_stroked = "stroked";
	static public final String DOCXSTR_vml_filled = "filled";
	// Vml Office
	static public final String DOCXSTR_vml_polyline = "polyline";
	/**
	 * From polyline to editas, these Strings mirror the byte arrays under the same Vml Office
	 * heading, in the same order, with equal text.
	 */
	static public final String DOCXSTR_vml_points = "points";
	static public final String DOCXSTR_vml_arc = "arc";
	static public final String DOCXSTR_vml_startangle = "startangle";
	static public final String DOCXSTR_vml_endangle = "endangle";
	static public final String DOCXSTR_vml_line = "line";
	static public final String DOCXSTR_vml_from = "from";
	static public final String DOCXSTR_vml_to = "to";
	static public final String DOCXSTR_vml_editas = "editas";

	/**
	 * The NSID_ ints are negative, and no two of them in this class are equal: -1, -4 through -11,
	 * -200, and -1000 to -1002. Each is declared beside its URI: DOCXNS_main for MAIN, DOCXNS_DCES
	 * for DCES, DOCXSTR_ns_relationships for RELATIONSHIPS, and NS_ Strings for the rest. A new id
	 * has to avoid every existing value so that a lookup by id stays unambiguous.
	 */
	static public final int NSID_DCES = -4;
	static public final int NSID_MAIN = -1;
	static public final int NSID_VML = -5;
	static public final int NSID_RELATIONSHIPS = -200;
	/**
	 * This is a URN rather than an http URI, and the three VML sub-namespaces below share its
	 * urn:schemas-microsoft-com: start. The shared start means only a full-string comparison
	 * separates them.
	 */
	static public final String NS_VML = "urn:schemas-microsoft-com:vml";

	// vml office
	static public final int NSID_VML_OFFICE = -6;
	/**
	 * Each of the four office, word, excel and powerpoint namespaces sits under the same
	 * urn:schemas-microsoft-com:office: start. Their ids run consecutively from -6 to -9 in that
	 * order.
	 */
	static public final String NS_VML_OFFICE = "urn:schemas-microsoft-com:office:office";
	// vml word
	static public final int NSID_VML_WORD = -7;
	static public final String NS_VML_WORD = "urn:schemas-microsoft-com:office:word";
	// vml excel
	static public final int NSID_VML_EXCEL = -8;
	static public final String NS_VML_EXCEL = "urn:schemas-microsoft-com:office:excel";
	// vml powerpoint
	static public final int NSID_VML_POWERPOINT = -9;
	static public final String NS_VML_POWERPOINT = "urn:schemas-microsoft-com:office:powerpoint";
	/**
	 * The markup compatibility namespace marks content that a reader may ignore or replace with
	 * fallback content. Its id, -10, continues the consecutive run used by the VML namespaces.
	 */
	static public final int NSID_MARKUP_COMPATIBILITY = -10;
	static public final String NS_MARKUP_COMPATIBILITY = "http://schemas.openxmlformats.org/markup-compatibility/2006";

	/**
	 * The DrawingML ids form their own group at -1000 to -1002, far from the small negative ids
	 * above. Here the wordprocessing drawing and picture namespaces sit beside the main drawing
	 * namespace.
	 */
	static public final int NSID_DRAWING = -1000;
	static public final String NS_DRAWING = "http://schemas.openxmlformats.org/drawingml/2006/main";
	/**
	 * The XML namespace is fixed to the prefix xml by the XML Namespaces rules and is never
	 * declared in a document. Attributes such as xml:space therefore arrive with this URI even
	 * though no declaration for it appears in the part.
	 */
	static public final int NSID_XML = -11;
	static public final String NS_XML = "http://www.w3.org/XML/1998/namespace";
	/**
	 * Word's inline and anchored drawing wrappers use this namespace. The picture content inside
	 * them uses the NS_DRAWING_PICTURE namespace declared next, so one drawing spans three of the
	 * NSID_ values in this group.
	 */
	static public final int NSID_WORDPROCESSING_DRAWING = -1001;
	static public final String NS_WORDPROCESSING_DRAWING = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
	static public final int NSID_DRAWING_PICTURE = -1002;
	static public final String NS_DRAWING_PICTURE = "http://schemas.openxmlformats.org/drawingml/2006/picture";
}
