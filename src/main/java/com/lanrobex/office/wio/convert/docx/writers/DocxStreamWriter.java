/*
 * Extends the part stream with writers for the WordprocessingML property elements. Alignment,
 * color attributes, borders, shading, widths, pPr, tblPr, tcPr and sectPr are written directly
 * here. rPr, trPr, lvl and paragraph property changes go to helper writers that receive this
 * stream and write into it. One run-properties, one row-properties and one level writer are
 * created per stream and reused by resetting their properties before each write. Revision ids come
 * from the counter in DocxIdWrite, which is shared by every stream.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLStrings;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.ThemedColorProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * The stream of one WordprocessingML part. Besides plain XML output it writes the property
 * elements (pPr, rPr, tblPr, trPr, tcPr, lvl) shared by every part writer.
 */
public class DocxStreamWriter extends OOXMLStreamWriter {

	/**
	 * Indexed by a slot of SectionProperties.Headers or Footers, as writeSectionProperties passes
	 * the loop index: 0 is default, 1 even, 2 first.
	 */
	protected static final byte[][] _hfTypes = { "default".getBytes(), "even".getBytes(), "first".getBytes() };

	/**
	 * Indexed by the importer's alignment value.
	 */
	protected static final byte[][] _alignments = new byte[][] {
		"left".getBytes(), "center".getBytes(), "right".getBytes(), "both".getBytes(), "distribute".getBytes()
	};

	protected IDocxDocumentProvider _docx;
	/**
	 * Reused by every writeSpanProperties call on this stream; setProperties replaces what it
	 * writes each time.
	 */
	protected DocxRPrWriter _rPrWriter;
	protected DocxTableRowPropertiesWriter _trPrWriter;
	protected DocxLvlWriter _lvlWriter;

	public DocxStreamWriter(ZipOutputStream zipOut, String name, IDocxDocumentProvider docx) throws IOException {
		super(zipOut, name);
		_docx = docx;
		_rPrWriter = new DocxRPrWriter(docx);
		_trPrWriter = new DocxTableRowPropertiesWriter(docx);
		_lvlWriter = new DocxLvlWriter(docx);
	}

	/**
	 * Writes tag with a val of left, center, right, both or distribute (the importer's 0..4).
	 */
	public void writeAlignment(byte[] tag, int value) throws IOException {
		// Values out of range, such as -1 or 7, fall back to 0 and are written as left.
		if (value < 0 || value >= _alignments.length)
			value = 0;
		writeStringValue(tag, _alignments[value]);
	}

	/**
	 * Writes tag when the boolean property id is set; a missing property writes nothing.
	 */
	public void writeBooleanProperty(byte[] tag, ElementProperties props, int id, boolean defaultValue) throws IOException {
		if (props == null)
			return;
		BooleanProperty b = (BooleanProperty)props.getProperty(id);
		// The property's own value is written, so an explicit false still produces an element
		// rather than being left out.
		if (b != null)
			writeBooleanValue(tag, b.getBooleanValue());
	}

	/**
	 * Writes the color as attributes of the open tag: "auto" or RRGGBB, plus the theme color, tint
	 * and shade of a themed color.
	 */
	public void writeColorAttributes(byte[] valAttr, byte[] themeAttr, byte[] tintAttr, byte[] shadeAttr, ColorProperty color) throws IOException {
		if (color == null)
			return;
		// Only the low 24 bits of the RGB are kept, as six upper-case hex digits: 0xFF336699
		// becomes 336699.
		if (color.isAuto())
			writeAttribute(valAttr, DocxStrings.DOCXB_auto);
		else
			writeAttribute(valAttr, String.format("%06X", color.getRGB() & 0xffffff));
		// Theme attributes are written only for themed colors, and only when they differ from
		// their defaults. Tint and shade keep their low byte as two hex digits, so 191 becomes BF.
		if (color instanceof ThemedColorProperty) {
			ThemedColorProperty tc = (ThemedColorProperty)color;
			if (tc.getColorName() != null)
				writeAttribute(themeAttr, tc.getColorName());
			if (tc.getTint() != ThemedColorProperty.TINT_DEFAULT)
				writeAttribute(tintAttr, String.format("%02X", tc.getTint() & 0xff));
			if (tc.getShade() != ThemedColorProperty.SHADE_DEFAULT)
				writeAttribute(shadeAttr, String.format("%02X", tc.getShade() & 0xff));
		}
	}

	/**
	 * Writes a border element: style number as written by the importer's border table is not kept,
	 * so any visible border is single; nil and none are written as such.
	 */
	public void writeBorder(byte[] tag, BorderProperty border) throws IOException {
		if (border == null)
			return;
		// Nil and none borders carry only val; sz and color are written only for a visible border.
		startAttributedTag(tag);
		if (border.isNilBorder())
			writeAttribute(OOXMLStrings.XMLB_val, DocxStrings.DOCXB_nil);
		else if (border.isNoneBorder())
			writeAttribute(OOXMLStrings.XMLB_val, "none");
		else {
			writeAttribute(OOXMLStrings.XMLB_val, "single");
			writeIntAttribute(DocxStrings.DOCXB_sz, border.getSize());
			writeColorAttributes(DocxStrings.DOCXB_color, DocxStrings.DOCXB_themeColor, DocxStrings.DOCXB_themeTint, DocxStrings.DOCXB_themeShade, border.getColor());
		}
		endAttributesOnlyTag();
	}

	/**
	 * Writes a shd element; nothing when neither color nor pattern is set.
	 */
	public void writeShade(byte[] tag, ColorProperty foreground, ColorProperty background, IntProperty pattern) throws IOException {
		if (foreground == null && background == null && pattern == null)
			return;
		startAttributedTag(tag);
		// Pattern 1 is written as solid; any other pattern, or none, as clear. The foreground goes
		// to the color attributes, and the background to fill and its themeFill attributes.
		writeAttribute(OOXMLStrings.XMLB_val, (pattern != null && pattern.getValue() == 1) ? "solid" : "clear");
		if (foreground != null)
			writeColorAttributes(DocxStrings.DOCXB_color, DocxStrings.DOCXB_themeColor, DocxStrings.DOCXB_themeTint, DocxStrings.DOCXB_themeShade, foreground);
		if (background != null)
			writeColorAttributes(DocxStrings.DOCXB_fill, "themeFill".getBytes(), "themeFillTint".getBytes(), "themeFillShade".getBytes(), background);
		endAttributesOnlyTag();
	}

	/**
	 * Writes tag with w and type attributes (dxa, pct, auto or nil).
	 */
	public void writeWidth(byte[] tag, WidthProperty width) throws IOException {
		if (width == null)
			return;
		startAttributedTag(tag);
		byte[] type;
		long value = width.getValue();
		switch (width.getType()) {
		case WidthProperty.NIL:
			type = DocxStrings.DOCXB_nil;
			break;
		case WidthProperty.PROMILS:
			// Fiftieths of a percent in the file.
			type = DocxStrings.DOCXB_pct;
			// For example, 500 becomes 2500 in the file.
			value = value * 5;
			break;
		case WidthProperty.AUTO:
			type = DocxStrings.DOCXB_auto;
			break;
		// Any other type is converted to twips by the property and written as dxa; nil and auto
		// keep the raw value.
		default:
			type = DocxStrings.DOCXB_dxa;
			value = (long)width.getValue(WidthProperty.TWIPS);
			break;
		}
		writeIntAttribute(DocxStrings.DOCXB_w, (int)value);
		writeAttribute(DocxStrings.DOCXB_type, type);
		endAttributesOnlyTag();
	}

	public void writeLvl(LvlDefinitionProperty lvl, int level) throws IOException, OOXMLException {
		if (lvl == null)
			return;
		// The level writer is reused, so each call replaces the level and index it holds before
		// writing.
		_lvlWriter.setProperties(lvl, level);
		_lvlWriter.write(this);
	}

	public void writeSpanProperties(ElementProperties props) throws IOException, OOXMLException {
		if (props == null)
			return;
		_rPrWriter.setProperties(props);
		_rPrWriter.write(this);
	}

	/**
	 * Writes an rPrChange holding the former run properties.
	 */
	public void writeRPrChangePropertie(RevisionsProperties former, StringProperty author, StringProperty date) throws IOException, OOXMLException {
		// Each change takes the next id from the shared counter, so ids keep rising across every
		// run, paragraph and part written in the same process. Author and date are written only
		// when present.
		startAttributedTag("rPrChange".getBytes());
		writeIntAttribute(DocxStrings.DOCXB_id, DocxIdWrite.id++);
		if (author != null)
			writeAttribute(DocxStrings.DOCXB_author, author.getValue());
		if (date != null)
			writeAttribute(DocxStrings.DOCXB_date, date.getValue());
		endAttributedStartTag();
		// A nested writer, because the outer rPr writer is still writing.
		DocxRPrWriter w = new DocxRPrWriter(_docx);
		w.setProperties(former);
		w.write(this);
		endTag("rPrChange".getBytes());
	}

	/**
	 * Writes the pPr element in schema order; nothing when props is null.
	 */
	public void writeParagraphProperties(ElementProperties props) throws IOException, OOXMLException {
		// A null props writes no pPr at all. writeTableProperties, by contrast, always writes a
		// tblPr.
		if (props == null)
			return;
		startTag("pPr".getBytes());
		IntProperty styleId = (IntProperty)props.getProperty(ElementProperties.StyleId);
		if (styleId != null) {
			// The style number is mapped to an identifier by the provider. A style it cannot name
			// is left out, not written as an empty pStyle.
			String ident = _docx.getDocxStyleIdent(styleId.getValue());
			if (ident != null)
				writeStringValue(DocxStrings.DOCXB_pStyle, ident);
		}
		IntProperty listId = (IntProperty)props.getProperty(ParagraphProperties.ListId);
		// A negative list id means no list. The level defaults to 0, and the provider maps the
		// list id to the part's numId.
		if (listId != null && listId.getValue() >= 0) {
			startTag(DocxStrings.DOCXB_numPr);
			IntProperty level = (IntProperty)props.getProperty(ParagraphProperties.ListLevel);
			writeIntValue(DocxStrings.DOCXB_ilvl, level != null ? level.getValue() : 0);
			writeIntValue(DocxStrings.DOCXB_numId, _docx.getDocxNumID(listId.getValue()));
			endTag(DocxStrings.DOCXB_numPr);
		}
		writeShade(DocxStrings.DOCXB_shd, (ColorProperty)props.getProperty(ParagraphProperties.ShadeForegroundColor),
				(ColorProperty)props.getProperty(ParagraphProperties.ShadeBackgroundColor), (IntProperty)props.getProperty(ParagraphProperties.ShadePattern));
		writeBooleanProperty("bidi".getBytes(), props, ParagraphProperties.RightToLeft, false);
		IntProperty before = (IntProperty)props.getProperty(ParagraphProperties.SpaceBefore);
		IntProperty after = (IntProperty)props.getProperty(ParagraphProperties.SpaceAfter);
		IntProperty line = (IntProperty)props.getProperty(ParagraphProperties.LineSpacing);
		// One spacing element holds whichever of before, after and line exist. lineRule is written
		// only with line: 1 gives exact, 2 atLeast, and any other value, or no rule, auto.
		if (before != null || after != null || line != null) {
			startAttributedTag(DocxStrings.DOCXB_spacing);
			if (before != null)
				writeIntAttribute(DocxStrings.DOCXB_before, before.getValue());
			if (after != null)
				writeIntAttribute(DocxStrings.DOCXB_after, after.getValue());
			if (line != null) {
				writeIntAttribute(DocxStrings.DOCXB_line, line.getValue());
				IntProperty rule = (IntProperty)props.getProperty(ParagraphProperties.LineSpaceRule);
				int r = rule != null ? rule.getValue() : 0;
				writeAttribute(DocxStrings.DOCXB_lineRule, r == 1 ? "exact" : (r == 2 ? "atLeast" : "auto"));
			}
			endAttributesOnlyTag();
		}
		IntProperty left = (IntProperty)props.getProperty(ParagraphProperties.LeftIndent);
		IntProperty right = (IntProperty)props.getProperty(ParagraphProperties.RightIndent);
		IntProperty first = (IntProperty)props.getProperty(ParagraphProperties.FirstLineIndent);
		if (left != null || right != null || first != null) {
			startAttributedTag(DocxStrings.DOCXB_ind);
			if (left != null)
				writeIntAttribute(DocxStrings.DOCXB_left, left.getValue());
			if (right != null)
				writeIntAttribute(DocxStrings.DOCXB_right, right.getValue());
			// For example, -360 is written as hanging 360 and 240 as firstLine 240.
			if (first != null) {
				// A negative first line indent is a hanging indent.
				if (first.getValue() < 0)
					writeIntAttribute(DocxStrings.DOCXB_hanging, -first.getValue());
				else
					writeIntAttribute(DocxStrings.DOCXB_firstLine, first.getValue());
			}
			endAttributesOnlyTag();
		}
		IntProperty alignment = (IntProperty)props.getProperty(ParagraphProperties.Alignment);
		if (alignment != null)
			writeAlignment(DocxStrings.DOCXB_jc, alignment.getValue());
		// A former paragraph state, stored as a container under PWall, is written last inside this
		// pPr by its own writer, together with the change author and date.
		Object change = props.getProperty(ParagraphProperties.PWall);
		if (change instanceof ContainerProperty) {
			DocxPPrChangeWrite w = new DocxPPrChangeWrite(_docx);
			w.setProperties(((ContainerProperty)change).getProperties(), (StringProperty)props.getProperty(ParagraphProperties.PPrChangeAuthor),
					(StringProperty)props.getProperty(ParagraphProperties.PPrChangeDate));
			w.write(this);
		}
		endTag("pPr".getBytes());
	}

	public void writeTableProperties(ElementProperties props) throws IOException, OOXMLException {
		// tblPr is always written, even when empty because props is null. Its children follow in
		// this order: style, width, jc, cell spacing, indentation, borders, shading.
		startTag("tblPr".getBytes());
		if (props != null) {
			IntProperty styleId = (IntProperty)props.getProperty(ElementProperties.StyleId);
			if (styleId != null) {
				String ident = _docx.getDocxStyleIdent(styleId.getValue());
				if (ident != null)
					writeStringValue(DocxStrings.DOCXB_tblStyle, ident);
			}
			writeWidth(DocxStrings.DOCXB_tblW, (WidthProperty)props.getProperty(TableProperties.Width));
			IntProperty alignment = (IntProperty)props.getProperty(TableProperties.Alignment);
			if (alignment != null)
				writeAlignment(DocxStrings.DOCXB_jc, alignment.getValue());
			writeWidth(DocxStrings.DOCXB_tblCellSpacing, (WidthProperty)props.getProperty(TableProperties.CellSpacing));
			writeWidth("tblInd".getBytes(), (WidthProperty)props.getProperty(TableProperties.Indentation));
			writeBorders(DocxStrings.DOCXB_tblBorders, props, TableProperties.TopBorder, TableProperties.LeftBorder, TableProperties.BottomBorder,
					TableProperties.RightBorder, TableProperties.InsideHBorder, TableProperties.InsideVBorder);
			writeShade(DocxStrings.DOCXB_shd, (ColorProperty)props.getProperty(TableProperties.ShadeForegroundColor),
					(ColorProperty)props.getProperty(TableProperties.ShadeBackgroundColor), (IntProperty)props.getProperty(TableProperties.ShadePattern));
		}
		endTag("tblPr".getBytes());
	}

	public void writeTableRowProperties(ElementProperties props) throws IOException, OOXMLException {
		if (props == null)
			return;
		// The row writer is reused; each call replaces the properties it holds before writing.
		_trPrWriter.setProperties(props);
		_trPrWriter.write(this);
	}

	public void writeTableCellProperties(ElementProperties props) throws IOException, OOXMLException {
		// -1 means no grid span, so only the properties decide whether a tcPr is written.
		writeTableCellProperties(props, -1);
	}

	/**
	 * Writes tcPr; a gridSpan above 1 is written as the cell's span over grid columns.
	 */
	public void writeTableCellProperties(ElementProperties props, int gridSpan) throws IOException, OOXMLException {
		// Nothing is written only when there are no properties and no span above 1. A span of 3
		// with null props still writes a tcPr holding just gridSpan 3.
		if (props == null && gridSpan <= 1)
			return;
		startTag("tcPr".getBytes());
		if (props != null)
			writeWidth(DocxStrings.DOCXB_tcW, (WidthProperty)props.getProperty(CellProperties.Width));
		if (gridSpan > 1)
			writeIntValue(DocxStrings.DOCXB_gridSpan, gridSpan);
		if (props != null) {
			IntProperty vMerge = (IntProperty)props.getProperty(CellProperties.VMerge);
			// Any other value writes no vMerge. The continuing form is an empty vMerge with no
			// val.
			if (vMerge != null) {
				// 2 starts a merged run of cells, 1 continues it.
				if (vMerge.getValue() == 2)
					writeStringValue(DocxStrings.DOCXB_vMerge, "restart");
				else if (vMerge.getValue() == 1) {
					startAttributedTag(DocxStrings.DOCXB_vMerge);
					endAttributesOnlyTag();
				}
			}
			writeBorders("tcBorders".getBytes(), props, CellProperties.TopBorder, CellProperties.LeftBorder, CellProperties.BottomBorder,
					CellProperties.RightBorder, CellProperties.InsideHBorder, CellProperties.InsideVBorder);
			writeShade(DocxStrings.DOCXB_shd, (ColorProperty)props.getProperty(CellProperties.ShadeForegroundColor),
					(ColorProperty)props.getProperty(CellProperties.ShadeBackgroundColor), (IntProperty)props.getProperty(CellProperties.ShadePattern));
			IntProperty vAlign = (IntProperty)props.getProperty(CellProperties.VAlignment);
			// 1 gives center, 2 or more bottom, and 0 or a negative value top.
			if (vAlign != null)
				writeStringValue("vAlign".getBytes(), vAlign.getValue() == 1 ? "center" : (vAlign.getValue() >= 2 ? "bottom" : "top"));
		}
		endTag("tcPr".getBytes());
	}

	/**
	 * Writes a sectPr: header and footer references, page size and margins of a section.
	 */
	public void writeSectionProperties(ElementProperties sp) throws IOException {
		if (sp == null)
			return;
		startTag("sectPr".getBytes());
		// Header references come first, then footer references, then page size and margins. The
		// slot index chooses the type attribute.
		for (int i = 0; i < SectionProperties.Headers.length; i++)
			writeHeaderFooterRef("headerReference".getBytes(), i, (IntProperty)sp.getProperty(SectionProperties.Headers[i]), true);
		for (int i = 0; i < SectionProperties.Footers.length; i++)
			writeHeaderFooterRef("footerReference".getBytes(), i, (IntProperty)sp.getProperty(SectionProperties.Footers[i]), false);
		IntProperty w = (IntProperty)sp.getProperty(SectionProperties.PageWidth);
		IntProperty h = (IntProperty)sp.getProperty(SectionProperties.PageHeight);
		// pgSz needs both width and height; an orientation of 1 adds landscape, and any other
		// value leaves orient out.
		if (w != null && h != null) {
			startAttributedTag("pgSz".getBytes());
			writeIntAttribute(DocxStrings.DOCXB_w, w.getValue());
			writeIntAttribute("h".getBytes(), h.getValue());
			IntProperty orient = (IntProperty)sp.getProperty(SectionProperties.PageOrientation);
			if (orient != null && orient.getValue() == 1)
				writeAttribute("orient".getBytes(), "landscape");
			endAttributesOnlyTag();
		}
		int[] ids = { SectionProperties.TopMargin, SectionProperties.RightMargin, SectionProperties.BottomMargin,
				SectionProperties.LeftMargin, SectionProperties.SizeToHeader, SectionProperties.SizeToFooter, SectionProperties.GutterSize };
		String[] names = { "top", "right", "bottom", "left", "header", "footer", "gutter" };
		// pgMar is written only when a top margin exists. Then all seven attributes are written,
		// any missing one as 0.
		if (sp.getProperty(SectionProperties.TopMargin) != null) {
			startAttributedTag("pgMar".getBytes());
			for (int i = 0; i < ids.length; i++) {
				IntProperty m = (IntProperty)sp.getProperty(ids[i]);
				writeIntAttribute(names[i].getBytes(), m != null ? m.getValue() : 0);
			}
			endAttributesOnlyTag();
		}
		endTag("sectPr".getBytes());
	}

	private void writeHeaderFooterRef(byte[] tag, int type, IntProperty index, boolean header) throws IOException {
		// A missing or negative index writes no reference. Otherwise the provider turns the index
		// into a relationship id, which is written as r:id.
		if (index == null || index.getValue() < 0)
			return;
		String relId = header ? _docx.getHeaderRelID(index.getValue()) : _docx.getFooterRelID(index.getValue());
		startAttributedTag(tag);
		writeAttribute(DocxStrings.DOCXB_type, _hfTypes[type]);
		writeAttribute("r".getBytes(), "id".getBytes(), relId.getBytes());
		endAttributesOnlyTag();
	}

	private void writeBorders(byte[] tag, ElementProperties props, int top, int left, int bottom, int right, int insideH, int insideV) throws IOException {
		int[] ids = {top, left, bottom, right, insideH, insideV};
		byte[][] names = {DocxStrings.DOCXB_top, DocxStrings.DOCXB_left, DocxStrings.DOCXB_bottom, DocxStrings.DOCXB_right, DocxStrings.DOCXB_insideH, DocxStrings.DOCXB_insideV};
		// The wrapper element is written only when at least one of the six borders is present. Its
		// children go in the order top, left, bottom, right, insideH, insideV, and writeBorder
		// skips the absent ones.
		boolean any = false;
		for (int id : ids)
			any |= props.getProperty(id) != null;
		if (!any)
			return;
		startTag(tag);
		for (int i = 0; i < ids.length; i++)
			writeBorder(names[i], (BorderProperty)props.getProperty(ids[i]));
		endTag(tag);
	}
}
