/*
 * Builds a plain-text report of every property layer that applies at one text position.
 * getProperties runs buildProperties, which appends to a fresh StringBuilder in a fixed order:
 * span properties and the span style chain, default span properties, paragraph properties with any
 * list data, the paragraph style chain, default paragraph properties, section properties, and then
 * cell, row, table and table-style properties for each enclosing table level. The dump helpers
 * share that builder and recurse through base style IDs until the Styles lookup gives null.
 */
package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.wio.docmodel.style.TableStyle;

public class PropertiesDumper {

	StringBuilder _builder;
	ITextDocument _textDoc;
	/**
	 * Fixed at construction, so every report covers the same position.
	 */
	int _position;
	

	public PropertiesDumper(ITextDocument textDoc, int position) {
		this._textDoc = textDoc;
		this._position = position;
	}

	private void buildProperties() {
		// A new builder per call keeps repeated getProperties calls from concatenating earlier
		// reports.
		_builder = new StringBuilder();

		ITextDocument textDoc = _textDoc;

		IWordDocument wordDoc = textDoc.getWordDocument();
		int styleId;

		_builder.append("--- Span Properties ---\n");
		ElementProperties p = textDoc.getPropertiesAt(_position, ElementPropertiesType.spanProperties);
		_builder.append(p.toString());

		// property 0 holds the style id
		styleId = p.getIntProperty(0, -1);
		// -1 is the fallback for a span without a style id, which switches the dump to the
		// document default span style.
		if (styleId == -1) {
			_builder.append("\n--- Default Span Style Properties ---\n");
			dumpSpanStyle(wordDoc.getStyles().getDefaultSpanStyle());
		} else {
			_builder.append("\n--- Span Style Properties ---\n");
			dumpSpanStyle(wordDoc.getStyles().getStyle(styleId));
		}

		_builder.append("\n--- Default Span Properties ---\n");
		p = wordDoc.getStyles().getDefaultSpanProperties();
		if (p == null) {
			_builder.append("<null properties>\n");
		} else {
			_builder.append(p.toString());
		}

		_builder.append("\n--- Paragraph Properties ---\n");
		p = textDoc.getPropertiesAt(_position,
				ElementPropertiesType.paragraphProperties);
		_builder.append(p.toString());

		// Property 209 is read as a list id, with -1 meaning none; only then are list, abstract
		// list and level properties dumped.
		int listId = p.getIntProperty(209, -1);
		if (listId != -1) {
			ElementProperties listp = wordDoc.getListProperties(listId);
			_builder.append("\n--- List Properties ---\n");
			_builder.append(listp.toString());
			int abstractListId = listp.getIntProperty(800,
					-1);
			if (abstractListId == -1) {
				_builder.append("\n--- No Abstract List ---\n");
			} else {
				listp = wordDoc.getListProperties(abstractListId);
				_builder.append("\n--- Abstract List Properties ---\n");
				_builder.append(listp.toString());
			}

			// Property 210 gives the level, defaulting to 0 when the paragraph has none.
			int ilvl = p.getIntProperty(
					210, 0);
			ListPropertiesGetter pg = new ListPropertiesGetter();
			pg.init(wordDoc, listId, ilvl, null);

			listp = pg.getLevelProperties();
			_builder.append("\n--- List Level Properties ---\n");
			_builder.append(listp.toString());
			
		}

		// p is still the paragraph properties, since the list block kept its lookups in listp, so
		// this reads the paragraph's style id.
		styleId = p.getIntProperty(0, -1);
		if (styleId == -1) {
			_builder.append("\n--- Default Paragraph Style Properties ---\n");
			dumpParagraphStyle(wordDoc.getStyles().getDefaultParagraphStyle());
		} else {
			_builder.append("\n--- Paragraph Style Properties ---\n");
			dumpParagraphStyle(wordDoc.getStyles().getStyle(styleId));
		}

		_builder.append("\n--- Default Paragraph Properties ---\n");
		p = wordDoc.getStyles().getDefaultParagraphProperties();
		if (p == null) {
			_builder.append("<null properties>\n");
		} else {
			_builder.append(p.toString());
		}

		_builder.append("\n--- Section Properties ---\n");
		p = textDoc.getPropertiesAt(_position, ElementPropertiesType.sectionProperties);
		_builder.append(p.toString());

		// Levels run from the innermost down to 1: two tables deep dumps level 2, then level 1; a
		// level of 0 or less writes no table section.
		int tableLevel = textDoc.getTableLevel(_position);
		while (tableLevel > 0) {
			_builder.append("\n--- Table Level " + tableLevel + " ---\n");
			_builder.append("\n--- Cell properties ---\n");
			p = textDoc.getLevelPropertiesAt(_position, tableLevel, ElementPropertiesType.cellProperties);
			_builder.append(p.toString());
			_builder.append("\n--- Row properties ---\n");
			p = textDoc.getLevelPropertiesAt(_position, tableLevel, ElementPropertiesType.tableRowProperties);
			_builder.append(p.toString());
			_builder.append("\n--- Table properties ---\n");
			p = textDoc.getLevelPropertiesAt(_position, tableLevel, ElementPropertiesType.tableProperties);
			_builder.append(p.toString());
			_builder.append("\n");
			
			// Property 0 of the table properties is taken as the table style id; if it is absent
			// no table style section is written.
			IntProperty ip = (IntProperty)p.getProperty(0);
			if (ip != null) {
				_builder.append("\n--- Table Style Properties ---\n");
				dumpTableStyle(wordDoc.getStyles().getStyle(ip.getValue()));
			}
			
			tableLevel--;
		}
	}

	/**
	 * Writes a paragraph style's paragraph properties, then recurses into its base, but only when
	 * those properties are non-null. Span properties are written after the whole base chain, so a
	 * derived style's span block appears below its bases. Null or a non-paragraph style writes a
	 * marker and stops.
	 */
	private void dumpParagraphStyle(Style s) {
		Styles styles = _textDoc.getWordDocument().getStyles();
		if (!(s instanceof ParagraphStyle)) {
			_builder.append("<not ParagraphStyle instance>\n");
		} else {
			ParagraphStyle ps = (ParagraphStyle) s;
			ElementProperties p = ps.getParagraphProps();
			if (p == null) {
				_builder.append("<null properties>\n");
			} else {
				_builder.append(p.toString());
				s = styles.getStyle(s.getBaseID());
				if (s != null) {
					_builder.append("-- base --\n");
					dumpParagraphStyle(s);
				}
			}
			p = ps.getSpanProps();
			if (p != null) {
				_builder.append("-- span properties--\n");
				_builder.append(p.toString());
			}
		}
	}

	/**
	 * Span-style counterpart of dumpParagraphStyle, following the base chain until a null base or
	 * a style that is not a SpanStyle.
	 */
	private void dumpSpanStyle(Style s) {
		Styles styles = _textDoc.getWordDocument().getStyles();
		if (!(s instanceof SpanStyle)) {
			_builder.append("<not SpanStyle instance>\n");
		} else {
			SpanStyle ss = (SpanStyle) s;
			ElementProperties p = ss.getSpanProps();
			if (p == null) {
				_builder.append("<null properties>\n");
			} else {
				_builder.append(p.toString());
				s = styles.getStyle(s.getBaseID());
				if (s != null) {
					_builder.append("-- base --\n");
					dumpSpanStyle(s);
				}
			}
		}
	}

	/**
	 * A null format writes nothing, not even its name; each non-null group is appended through its
	 * toString.
	 */
	private void dumpTableFormat(String name, TableStyle.TableFormat tableFormat) {
		if (tableFormat != null) {
			_builder.append(name);
			if (tableFormat.getSpanProps() != null) {
				_builder.append("---> Span props ---\n");
				_builder.append(tableFormat.getSpanProps());
			}
			if (tableFormat.getPragraphProps() != null) {
				_builder.append("---> Paragraph props ---\n");
				_builder.append(tableFormat.getPragraphProps());
			}
			if (tableFormat.getCellProps() != null) {
				_builder.append("---> Cell props ---\n");
				_builder.append(tableFormat.getCellProps());
			}
			if (tableFormat.getRowProps() != null) {
				_builder.append("---> Row props ---\n");
				_builder.append(tableFormat.getRowProps());
			}
			if (tableFormat.getTableProps() != null) {
				_builder.append("---> Table props ---\n");
				_builder.append(tableFormat.getTableProps());
			}
		}
	}

	/**
	 * Dumps fourteen formats of the style, including the four cell formats at indexes 0 to 3, then
	 * repeats for each base style up the chain.
	 */
	private void dumpTableStyle(Style s) {
		if (!(s instanceof TableStyle)) {
			_builder.append("<not TableStyle instance>\n");
		} else {
			TableStyle ts = (TableStyle) s;
			
			dumpTableFormat("\n--- Table Format ---\n", ts.getWholeTableFormat());
			dumpTableFormat("\n--- Whole Table Format ---\n", ts.getWholeTableCondFormat());
			dumpTableFormat("\n--- FirstRow Format ---\n", ts.getFirstRowFormat());
			dumpTableFormat("\n--- LastRow Format ---\n", ts.getLastRowFormat());
			dumpTableFormat("\n--- FirstColumn Format ---\n", ts.getFirstColumnFormat());
			dumpTableFormat("\n--- LastColumn Format ---\n", ts.getLastColumnFormat());
			dumpTableFormat("\n--- OddColumnBanding Format ---\n", ts.getOddColumnBandingFormat());
			dumpTableFormat("\n--- EvenColumnBanding Format ---\n", ts.getEvenColumnBandingFormat());
			dumpTableFormat("\n--- OddRowBanding Format ---\n", ts.getOddRowBandingFormat());
			dumpTableFormat("\n--- EvenRowBanding Format ---\n", ts.getEvenRowBandingFormat());
			dumpTableFormat("\n--- CellFormat NE Format ---\n", ts.getCellFormat(0));
			dumpTableFormat("\n--- CellFormat NW Format ---\n", ts.getCellFormat(1));
			dumpTableFormat("\n--- CellFormat SE Format ---\n", ts.getCellFormat(2));
			dumpTableFormat("\n--- CellFormat NSW Format ---\n", ts.getCellFormat(3));
			
			s = _textDoc.getWordDocument().getStyles()
					.getStyle(s.getBaseID());
			if (s != null) {
				_builder.append("-- base --\n");
				dumpTableStyle(s);
			}
		}
	}

	/**
	 * Rebuilds on each call, so the text reflects the document's current state at the stored
	 * position.
	 */
	public String getProperties() {
		buildProperties();
		return _builder.toString();
	}
}
