/*
 * Text and formatting are written in two phases. startText records the stream position as the FC
 * of character 0. Each appendChar then writes one two-byte unit and advances the character count.
 * The span and paragraph methods close a run from the last boundary to the current count and place
 * its sprms in a page writer; a full page is copied into a list before the next run goes in.
 * finish, called last, writes the section sprms, the padding and the pages, and fills the tables
 * with their offsets.
 */
package com.lanrobex.office.wio.convert.doc;

import android.util.SparseIntArray;

import com.lanrobex.office.wio.convert.doc.model.BinTable;
import com.lanrobex.office.wio.convert.doc.model.ChpxPageWriter;
import com.lanrobex.office.wio.convert.doc.model.ListTables;
import com.lanrobex.office.wio.convert.doc.model.MemPage;
import com.lanrobex.office.wio.convert.doc.model.PapxPageWriter;
import com.lanrobex.office.wio.convert.doc.model.ParagraphPropertiesSaver;
import com.lanrobex.office.wio.convert.doc.model.PropertySaver;
import com.lanrobex.office.wio.convert.doc.model.SectionPropertiesSaver;
import com.lanrobex.office.wio.convert.doc.model.SectionsTable;
import com.lanrobex.office.wio.convert.doc.model.TextPieceTableWriter;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.olewriter.OLEOutputStream2;
import com.lanrobex.util.ByteArray;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Writes the text of all the subdocuments as one unicode piece into the WordDocument stream, and
 * collects the character (CHPX), paragraph (PAPX) and section (SEPX) runs; finish() writes their
 * pages after the text and fills the bin tables, the piece table and the section table.
 */
public class TextWriter {

	public BinTable _chpxTable;
	public BinTable _papxTable;
	public BinTable _lvcBinTable;
	public TextPieceTableWriter _clxTable;
	public SectionsTable _sectionsTable;

	private OLEOutputStream2 _stream;
	private ParagraphPropertiesSaver _paraSaver;
	private SectionPropertiesSaver _sectSaver = new SectionPropertiesSaver();
	private SpanSaver _spanSaver;

	/**
	 * fc(cp) maps a character position to its byte offset: with _startFC 1536, cp 10 is at 1556.
	 */
	private int _startFC;
	/**
	 * Also the CP of the next character to be appended, so every run and section ends here.
	 */
	private int _charsCount;
	// first character not yet covered by a span / paragraph run
	private int _spanStart;
	private int _paraStart;

	/**
	 * Pages being filled; finished ones are copied into the lists below and the writer is reset.
	 */
	private ChpxPageWriter _chpxPage = new ChpxPageWriter();
	private PapxPageWriter _papxPage = new PapxPageWriter();
	// finished pages and the FC each one starts at
	private ArrayList<byte[]> _chpxPages = new ArrayList<byte[]>();
	private ArrayList<byte[]> _papxPages = new ArrayList<byte[]>();
	/**
	 * Parallel lists: index i holds a section's end CP and its sprm bytes.
	 */
	private ArrayList<Integer> _sectionCPs = new ArrayList<Integer>();
	private ArrayList<byte[]> _sectionSprms = new ArrayList<byte[]>();

	public TextWriter(OLEOutputStream2 wordDocumentStream, OLEOutputStream2 dataStream, SparseIntArray stylesMap,
			Styles styles, ListTables lists) {
		_stream = wordDocumentStream;
		_paraSaver = new ParagraphPropertiesSaver(stylesMap, styles, lists, dataStream);
		_spanSaver = new SpanSaver(stylesMap);
		_clxTable = new TextPieceTableWriter();
		_sectionsTable = new SectionsTable();
	}

	/**
	 * The text starts where the stream stands now (just after the FIB).
	 */
	public void startText() {
		// This must run before any page flush or finish, since those add entries to these tables.
		_startFC = (int) _stream.position();
		_chpxTable = new BinTable(_startFC);
		_papxTable = new BinTable(_startFC);
		_lvcBinTable = new BinTable(_startFC);
	}

	public int getCharsCount() {
		return _charsCount;
	}

	private int fc(int cp) {
		return _startFC + cp * 2;
	}

	public void appendChar(char c) throws IOException {
		_stream.putShort((short) c);
		_charsCount++;
	}

	public void appendSpanProperties(ElementProperties spanProps) throws IOException {
		appendSpanProperties(spanProps, false);
	}

	/**
	 * Closes the run of the characters appended since the last span; isSpecial marks them as
	 * special characters (sprmCFSpec).
	 */
	public void appendSpanProperties(ElementProperties spanProps, boolean isSpecial) throws IOException {
		// The special-character sprm is added after dump resets the saver and before the bytes
		// reach appendSpan.
		ByteArray sprms = _spanSaver.dump(spanProps);
		if (isSpecial)
			_spanSaver.putBoolean(0x0855, true);
		appendSpan(sprms);
	}

	public void appendFieldSpanProperties(ElementProperties spanProps) throws IOException {
		appendSpanProperties(spanProps, true);
	}

	public void appendSeparateFieldSpanProperties(ElementProperties spanProps, ElementProperties elementProps)
			throws IOException {
		appendSpanProperties(spanProps, true);
	}

	/**
	 * The hyperlink character points at its data in the Data stream (sprmCFData, sprmCPicLocation).
	 */
	public void appendHyperlinkSpanProperties(ElementProperties spanProps, int dataOffset) throws IOException {
		// This takes the same order as appendSpanProperties: dump first, then the extra sprms,
		// then appendSpan.
		ByteArray sprms = _spanSaver.dump(spanProps);
		_spanSaver.putBoolean(0x0806, true);
		_spanSaver.putInt(0x6A03, dataOffset);
		_spanSaver.putBoolean(0x0855, true);
		appendSpan(sprms);
	}

	/**
	 * The picture character points at its PICF in the Data stream (sprmCPicLocation).
	 */
	public void appendImageSpanProperties(ElementProperties spanProps, int imageOffset) throws IOException {
		ByteArray sprms = _spanSaver.dump(spanProps);
		_spanSaver.putInt(0x6A03, imageOffset);
		_spanSaver.putBoolean(0x0855, true);
		appendSpan(sprms);
	}

	public void appendShapeSpanProperties(ElementProperties spanProps) throws IOException {
		appendSpanProperties(spanProps, true);
	}

	private void appendSpan(ByteArray sprms) {
		// With no characters since the last run, the sprms are dropped and the boundary stays put;
		// a second call without new text records nothing.
		if (_spanStart == _charsCount)
			return;
		// When the sprms do not fit, the current page is flushed first, so the run always starts a
		// fresh page.
		if (!_chpxPage.canConsumeData(sprms.getLength()))
			flushChpxPage();
		// With _spanStart 4 and _charsCount 9, the run covers FC fc(4) up to fc(9), which is five
		// characters or ten bytes.
		_chpxPage.appendSpanProps(fc(_spanStart), fc(_charsCount), sprms);
		_spanStart = _charsCount;
	}

	private void flushChpxPage() {
		if (_chpxPage.isEmpty())
			return;
		_chpxPage.writeToBuffer();
		// The page bytes are copied before reset, so the stored page does not depend on what reset
		// does to the writer's array.
		_chpxPages.add(_chpxPage.page.clone());
		// getRgfc at index getCount() gives the end FC of the page's last run, recorded as the
		// page's closing coordinate.
		_chpxTable.characterCoordinates.add(_chpxPage.getRgfc(_chpxPage.getCount()));
		_chpxPage.reset();
	}

	/**
	 * Closes the paragraph whose mark was just appended; tableLevel > 0 puts it in a table cell.
	 */
	public void appendParagraphProperties(ElementProperties paraProps, int tableLevel) throws IOException {
		// A null paragraph property set is replaced by an empty one, so the saver always receives
		// an object.
		appendPara(_paraSaver.dumpPAPXParagraphProps(paraProps(paraProps), tableLevel));
	}

	public void endCell(ElementProperties paraProps, int tableLevel, OOTable table) throws IOException {
		appendPara(_paraSaver.dumpPAPXCellProps(paraProps(paraProps), tableLevel, table));
	}

	public void endRow(ElementProperties paraProps, int tableLevel, OOTable table) throws IOException {
		appendPara(_paraSaver.dumpPAPXRowProps(paraProps(paraProps), tableLevel, table));
	}

	private static ElementProperties paraProps(ElementProperties paraProps) {
		return paraProps != null ? paraProps : new com.lanrobex.office.wio.docmodel.properties.ParagraphProperties();
	}

	/**
	 * This follows the same rule as appendSpan: an empty paragraph run is skipped, and a full page
	 * is flushed before the run is added.
	 */
	private void appendPara(ByteArray sprms) {
		if (_paraStart == _charsCount)
			return;
		if (!_papxPage.canConsumeData(sprms.getLength()))
			flushPapxPage();
		_papxPage.appendParaProps(fc(_paraStart), fc(_charsCount), sprms);
		_paraStart = _charsCount;
	}

	private void flushPapxPage() {
		if (_papxPage.isEmpty())
			return;
		_papxPage.writeToBuffer();
		_papxPages.add(_papxPage.page.clone());
		_papxTable.characterCoordinates.add(_papxPage.getRgfc(_papxPage.getCount()));
		_papxPage.reset();
	}

	/**
	 * Ends a section at the current position; its SEPX is written by finish().
	 */
	public void appendSectionProperties(ElementProperties sectProps) {
		ByteArray sprms = _sectSaver.dumpProps(sectProps);
		byte[] bytes = new byte[sprms.getLength()];
		System.arraycopy(sprms.getByteBuffer(), 0, bytes, 0, bytes.length);
		// The count at call time is the section's end CP; sections are only stored until finish
		// writes them.
		_sectionCPs.add(_charsCount);
		_sectionSprms.add(bytes);
	}

	/**
	 * Marks the end of a subdocument's text.
	 */
	public void appendLvcPosition() {
		// Each call adds the current end FC with a zero value to the bin table.
		_lvcBinTable.append(fc(_charsCount), 0);
	}

	/**
	 * Writes the SEPXs and the CHPX and PAPX pages (512-aligned) after the text, and the piece
	 * table of the one unicode piece.
	 */
	public void finish() throws IOException {
		// All the text forms one piece of _charsCount characters at _startFC.
		_clxTable.append(_charsCount, _startFC);
		// SEPX: a 2-byte length, then the sprms
		for (int i = 0; i < _sectionCPs.size(); i++) {
			byte[] sprms = _sectionSprms.get(i);
			// Each section entry pairs its end CP with the stream offset where its SEPX begins,
			// which lies after the text.
			_sectionsTable.append(_sectionCPs.get(i), (int) _stream.position());
			_stream.putShort((short) sprms.length);
			_stream.write(sprms);
		}
		// Pending partial pages are flushed before the padding is computed, so they are written
		// with the rest.
		flushChpxPage();
		flushPapxPage();
		int pos = (int) _stream.position();
		// For a page length of 512, position 1300 gets 236 bytes of padding and the pages start at
		// 1536; the outer modulo gives 0 when the position is already on a boundary.
		int pad = (MemPage.BYTE_LENGTH - pos % MemPage.BYTE_LENGTH) % MemPage.BYTE_LENGTH;
		if (pad > 0)
			_stream.write(new byte[pad]);
		// CHPX pages are written first, then PAPX pages, each list keeping its own order.
		writePages(_chpxPages, _chpxTable);
		writePages(_papxPages, _papxTable);
	}

	private void writePages(ArrayList<byte[]> pages, BinTable table) throws IOException {
		for (byte[] page : pages) {
			// The page number is the stream offset divided by the page length, which the padding
			// in finish keeps whole for the first page.
			table.pages.add((int) (_stream.position() / MemPage.BYTE_LENGTH));
			_stream.write(page);
		}
	}

	/**
	 * Character properties as CHP sprms, the reverse of SpanPropertiesLoader.
	 */
	static class SpanSaver extends PropertySaver {
		private SparseIntArray _stylesMap;

		SpanSaver(SparseIntArray stylesMap) {
			_stylesMap = stylesMap;
		}

		void putBoolean(int sprm, boolean value) {
			dumpBooleanValue(sprm, value);
		}

		void putInt(int sprm, int value) {
			dumpIntValue(sprm, value);
		}

		/**
		 * The saver's shared byte array is reset on each call and returned, so for null properties
		 * the result is an empty sprm list.
		 */
		ByteArray dump(ElementProperties sp) {
			_byteArray.reset();
			if (sp == null)
				return _byteArray;
			Property style = sp.getProperty(0);
			// The style sprm is written only when the style id has an entry in the styles map, and
			// it carries the mapped value.
			if (style instanceof IntProperty && _stylesMap.indexOfKey(((IntProperty) style).getValue()) >= 0)
				dumpUShortValue(0x4A30, _stylesMap.get(((IntProperty) style).getValue()));
			dumpBooleanProperty(sp, SpanProperties.Bold, 0x0835);
			dumpBooleanProperty(sp, SpanProperties.Italic, 0x0836);
			Property strike = sp.getProperty(SpanProperties.StrikeThrough);
			if (strike instanceof IntProperty) {
				int v = ((IntProperty) strike).getValue();
				// Value 2 selects the 0x2A53 sprm; any other value sets 0x0837 to true when the
				// value is nonzero.
				if (v == 2)
					dumpBooleanValue(0x2A53, true);
				else
					dumpBooleanValue(0x0837, v != 0);
			}
			Property deco = sp.getProperty(SpanProperties.TextDecoration);
			if (deco instanceof IntProperty) {
				int v = ((IntProperty) deco).getValue();
				// Values 1 to 4 pick entries 0 to 3 of the array, so 3 gives 0x0854; any other
				// value writes nothing.
				if (v >= 1 && v <= 4)
					dumpBooleanValue(new int[] { 0x0839, 0x0858, 0x0854, 0x0838 }[v - 1], true);
			}
			dumpBooleanProperty(sp, SpanProperties.SmallCaps, 0x083A);
			dumpBooleanProperty(sp, SpanProperties.AllCaps, 0x083B);
			dumpBooleanProperty(sp, SpanProperties.Hidden, 0x083C);
			dumpBooleanProperty(sp, SpanProperties.RightToLeft, 0x085A);
			dumpIntPropertyAsByte(sp, SpanProperties.Underline, 0x2A3E);
			dumpIntPropertyAsShort(sp, SpanProperties.Size, 0x4A43);
			Property color = sp.getProperty(SpanProperties.Color);
			if (color instanceof ColorProperty)
				dumpIntValue(0x6870, toDocColor((ColorProperty) color));
			dumpIntPropertyAsByte(sp, SpanProperties.Baseline, 0x2A48);
			dumpIntPropertyAsShort(sp, SpanProperties.CharacterSpacing, 0x8840);
			dumpIntPropertyAsShort(sp, SpanProperties.FontName, 0x4A4F);
			dumpIntPropertyAsShort(sp, SpanProperties.EastAsiaFontName, 0x4A50);
			dumpIntPropertyAsShort(sp, SpanProperties.HAnsiFontName, 0x4A51);
			// The property is compared by identity, so only the shared TRUE instance writes the
			// sprm.
			if (sp.getProperty(SpanProperties.Insert) == BooleanProperty.TRUE)
				dumpBooleanValue(0x0801, true);
			if (sp.getProperty(SpanProperties.Deleted) == BooleanProperty.TRUE)
				dumpBooleanValue(0x0800, true);
			return _byteArray;
		}
	}
}
