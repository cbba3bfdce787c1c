/*
 * Parses a Word style sheet from a table stream into model styles, registers each style with the
 * document's loader and maps each style-sheet index to the loader's ID. loadStyle decodes each
 * entry's base fields into a DocStyle, reads the name and, by style type, reads the formatting
 * blocks through the span and paragraph property loaders. A second pass then resolves base, next
 * and link references through the index map. load must run before any getter, because until then
 * the maps are empty and _rgftc is null.
 */
package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.lanrobex.office.compound.util.BitField;
import com.lanrobex.office.compound.util.BitFieldFactory;
import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.DocTableStyle;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.style.NumberingStyle;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.TableStyle;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class StyleSheet {

	/**
	 * Holds the raw base fields of one style entry plus the masks that decode them. A mask only
	 * has meaning against the _infoShort field the reader applies it to, which is why several
	 * masks share bits.
	 */
	public static class DocStyle {

		public static BitField _sti = BitFieldFactory.getInstance(0x0FFF); // 0-11
		public static BitField _fScratch = BitFieldFactory.getInstance(0x1000); // 12
		public static BitField _iftcHtml = BitFieldFactory.getInstance(0x0007); // 0-2, dont care
		public static BitField _fLocked = BitFieldFactory.getInstance(0x200);
		public static BitField _fSemiHidden = BitFieldFactory.getInstance(0x100);
		public static BitField _fReserved = BitFieldFactory.getInstance(0xE000);
		public static BitField _fHasUpe = BitFieldFactory.getInstance(0x4000);
		public static BitField _fMassCopy = BitFieldFactory.getInstance(0x8000);
		public static BitField _f97LidsSet = BitFieldFactory.getInstance(0x0004);
		public static BitField _fCopyLang = BitFieldFactory.getInstance(0x0008);
		public static BitField _fPersonalCompose = BitFieldFactory.getInstance(0x0010);
		public static BitField _fPersonalReply = BitFieldFactory.getInstance(0x0020);
		public static BitField _fPersonal = BitFieldFactory.getInstance(0x0040);
		public static BitField _fNoHtmlExport = BitFieldFactory.getInstance(0x0080);

		/**
		 * Pairs such as _styleTypeCode and _baseStyle split one 16-bit word into its low four bits
		 * and its high twelve bits.
		 */
		public static BitField _styleTypeCode = BitFieldFactory.getInstance(0x000F);
		public static BitField _baseStyle = BitFieldFactory.getInstance(0xFFF0);
		public static BitField _unused = BitFieldFactory.getInstance(0x0008);
		public static BitField _numUPX = BitFieldFactory.getInstance(0x000F);
		public static BitField _nextStyle = BitFieldFactory.getInstance(0xFFF0);
		public static BitField _istdLink = BitFieldFactory.getInstance(0x0FFF);
		public static BitField _iPriority = BitFieldFactory.getInstance(0xFFF0);
		public static BitField _fSpare = BitFieldFactory.getInstance(0xE000);
		public static BitField _fHidden = BitFieldFactory.getInstance(0x0002);
		public static BitField _fUnhideWhenUsed = BitFieldFactory.getInstance(0x0800);
		public static BitField _fQFormat = BitFieldFactory.getInstance(0x1000);
		public static BitField _fAutoRedef = BitFieldFactory.getInstance(0x0001);
		public static BitField _fInvalHeight = BitFieldFactory.getInstance(0x2000);
		public static BitField _fHasOriginalStyle = BitFieldFactory.getInstance(0x1000);

		// some unknowns & unknown dupes:
		public static BitField _fInternalUse = BitFieldFactory.getInstance(0x0400);

		/**
		 * _infoShort feeds _sti, _infoShort2 the type and base, _infoShort3 the UPX count and next
		 * style, _infoShort4 the flag bits, _infoShort5 the link and _infoShort6 the priority.
		 * _infoShort5, _rsid and _infoShort6 stay zero when the base is 10 bytes or less.
		 */
		public int _rsid;
		public short _bchUpe;
		public short _infoShort;
		// base style index
		public short _infoShort2;
		public short _infoShort3;
		public short _infoShort4;
		public short _infoShort5;
		public short _infoShort6;

	}

	protected SparseIntArray _styleMappings = new SparseIntArray(); // docID,
																	// styleID
	protected SparseArray<DocStyle> _docStyles = new SparseArray<DocStyle>(); // docStyleID,
																			  // docStyle
	protected SparseArray<Style> _styles = new SparseArray<Style>(); // styleID,
																	 // style
	
	protected Style _defaultTableStyle;
	/**
	 * These defaults stay null when no entry carries the matching built-in sti.
	 * _defaultParagraphStyle is assigned through a cast, so the sti 0 entry must be a paragraph
	 * style.
	 */
	protected Style _defaultSpanStyle;
	protected ParagraphStyle _defaultParagraphStyle;
	protected Style _defaultNumberingStyle;

	/**
	 * All twelve sti bits set; getStyleID maps this value to -1, meaning no referenced style.
	 */
	public static final int NIL_STYLE = 0x0FFF;

	/**
	 * Header values kept from load; of these, loadStyle reads _baseLength again and the font
	 * getters read _rgftc.
	 */
	private int _maxFixedIndex;
	private int _stshiLength;
	private int _baseLength;
	private int _stylenameVersion;
	private int _maxIndex;
	private int _flags;
	private int[] _rgftc;

	private SpanPropertiesLoader _spanPropertiesLoader;
	private ParagraphPropertiesLoader _paragraphPropsLoader;

	private IDocDocument _doc;

	public void load(final OLEStream table, final OLEStream data, IDocDocument doc) throws IOException {
		_doc = doc;
		_paragraphPropsLoader = new ParagraphPropertiesLoader(doc);
		_spanPropertiesLoader = new SpanPropertiesLoader(doc);
		// The header length counts the bytes after this short, and the nine shorts read next take
		// 18 of them.
		_stshiLength = table.getShort();
		int lastStyleSet = table.getShort();
		_baseLength = table.getShort();
		_flags = table.getShort();
		_maxIndex = table.getShort();
		_maxFixedIndex = table.getShort();
		_stylenameVersion = table.getShort();
		_rgftc = new int[3];
		_rgftc[0] = table.getShort();
		_rgftc[1] = table.getShort();
		_rgftc[2] = table.getShort();

		// Skips any header bytes beyond the 18 read, so a longer header still leaves the stream at
		// the first entry; a length of exactly 18 seeks by 0.
		table.seek(OLEOutputStream2.SeekType.current, _stshiLength - 18);

		for (int x = 0; x < lastStyleSet; ++x) {
			// Each entry is prefixed by its size. A size of zero marks an empty slot that gets no
			// style and no mapping, so references to it resolve to -1.
			int stdSize = table.getShort();
			if (stdSize > 0) {
				long currentPos = table.position();
				Style style = loadStyle(table, data, x, true);
				int styleID = _doc.getLoader().addStyle(style);
				_styles.append(styleID, style);
				_styleMappings.append(x, styleID);
				// Repositions from the saved start by the declared size, whatever loadStyle
				// consumed, so unread trailing bytes never shift the next entry.
				table.seek(OLEOutputStream2.SeekType.begin, currentPos + stdSize);
			}
		}
		// second pass for base style init
		for (int i = 0; i < _styleMappings.size(); ++i) {
			// The index map is complete only after the first loop, so base, next and link indexes
			// that point to later entries can be resolved now.
			int docStyleID = _styleMappings.keyAt(i);
			int styleID = _styleMappings.valueAt(i);
			Style style = _styles.get(styleID);
			DocStyle docStyle = _docStyles.get(docStyleID);
			style.setAutoRedefine(DocStyle._fAutoRedef.getValue(docStyle._infoShort4) == 1);
			// With _infoShort2 at 0x0021 the type is 1 and the base index is 2. getStyleID then
			// turns index 2 into the loader ID stored for entry 2, or into -1 if that slot was
			// empty.
			int docBaseID = DocStyle._baseStyle.getValue(docStyle._infoShort2);
			int baseID = getStyleID(docBaseID);
			style.setBaseID(baseID);
			// Only span styles get a link and only paragraph styles get a next style; the other
			// types leave these unset here.
			if (style instanceof SpanStyle) {
				int docLinkStyleID = DocStyle._istdLink.getValue(docStyle._infoShort5);
				int linkStyleID = getStyleID(docLinkStyleID);
				((SpanStyle) style).setLinkID(linkStyleID);
			}
			if (style instanceof ParagraphStyle) {
				int docNextStyleID = DocStyle._nextStyle.getValue(docStyle._infoShort3);
				int nextStyleID = getStyleID(docNextStyleID);
				((ParagraphStyle) style).setNextID(nextStyleID);
			}
			int internalID = DocStyle._sti.getValue(docStyle._infoShort);
			// 4094 marks a user-defined style
			style.setCustomStyle(internalID == 4094);
			// built-in defaults: Normal, Default Paragraph Font, Normal Table, No List
			if (internalID == 0) {
				_defaultParagraphStyle = (ParagraphStyle) style;
			} else if (internalID == 65) {
				_defaultSpanStyle = style;
			} else if (internalID == 105) {
				_defaultTableStyle = style;
			} else if (internalID == 107) {
				_defaultNumberingStyle = style;
			}
			style.setHidden(DocStyle._fHidden.getValue(docStyle._infoShort4) == 1);
			style.setLocked(DocStyle._fLocked.getValue(docStyle._infoShort4) == 1);
			style.setSemiHidden(DocStyle._fSemiHidden.getValue(docStyle._infoShort4) == 1);
			if (DocStyle._fQFormat.getValue(docStyle._infoShort4) == 1) {
				// quick format flag
				style.setProperty(1207, BooleanProperty.TRUE);
			}
			style.setUIPriority(DocStyle._iPriority.getValue(docStyle._infoShort6));
		}
	}

	/**
	 * Returns the loader ID for a style-sheet index, or -1 for NIL_STYLE or for an index with no
	 * stored entry.
	 */
	private int getStyleID(int docStyleID) {
		int styleID = -1;
		if (docStyleID != NIL_STYLE) {
			styleID = _styleMappings.get(docStyleID, -1);
		}
		return styleID;
	}

	/**
	 * Read an style entry.
	 * 
	 * @param index
	 *            The style index to store style information.
	 * @param unicode
	 *            whether string is of unicode type.
	 * @throws IOException
	 */
	private Style loadStyle(OLEStream table, OLEStream data, int index, boolean unicode) throws IOException {
		// The entry start is saved so the name is found at a fixed offset of _baseLength, however
		// many base fields this code reads.
		long fileOffset = table.position();
		Style style;

		DocStyle docStyle = new DocStyle();
		_docStyles.append(index, docStyle);
		docStyle._infoShort = table.getShort();
		docStyle._infoShort2 = table.getShort();
		docStyle._infoShort3 = table.getShort();
		docStyle._bchUpe = table.getShort();
		docStyle._infoShort4 = table.getShort();

		// A base longer than 10 bytes carries the extended fields, while 10 bytes hold only the
		// five shorts read above.
		if (_baseLength > 10) {
			docStyle._infoShort5 = table.getShort();
			docStyle._rsid = table.getInt();
			docStyle._infoShort6 = table.getShort();
		}

		table.seek(OLEOutputStream2.SeekType.begin, fileOffset + _baseLength);

		// load always passes unicode as true, so the name length is a char count read as a short
		// and doubled into bytes; a length of 6 reads 12 bytes.
		int multi = 1;
		short stringLength = 0;
		if (!unicode) {
			stringLength = (short) table.getByte();
		} else {
			multi = 2;
			stringLength = table.getShort();
		}

		String name = table.getString(stringLength * multi, "UTF-16LE");
		int upxCount = DocStyle._numUPX.getValue(docStyle._infoShort3);

		// 1: paragraph, 2: character, 3: table, 4: numbering
		switch (DocStyle._styleTypeCode.getValue(docStyle._infoShort2)) {
		case 1: {
			style = new ParagraphStyle();
			readParagraphFormatting(table, data, (ParagraphStyle) style, upxCount);
			break;
		}
		case 2: {
			style = new SpanStyle();
			readSpanFormatting(table, data, (SpanStyle) style, upxCount);
			break;
		}
		case 3: {
			style = new TableStyle();
			readTableFormatting(table, data, (TableStyle) style, upxCount);
			break;
		}
		case 4: {
			style = new NumberingStyle();
			readNumberingFormatting(table, data, (NumberingStyle) style, upxCount);
			break;
		}
		default:
			// Any type code other than 1 to 4 aborts the whole load.
			throw new BadWordFormatException();

		}

		// The same four sti values that load records as document defaults also mark the style
		// itself as default.
		int internalID = DocStyle._sti.getValue(docStyle._infoShort);
		if (internalID == 0 || internalID == 65
				|| internalID == 105 || internalID == 107) {
			style.setDefault(true);
		}
		style.setName(name);
		return style;

	}

	/**
	 * Numbering styles read at most one block, of paragraph properties; any further blocks are
	 * passed over by the seek in load.
	 */
	private void readNumberingFormatting(final OLEStream table, final OLEStream data, final NumberingStyle style,
			int formatingsCount) throws IOException {
		DocParagraphProperties sprops;
		int byteCount;
		if (formatingsCount > 0) {
			// Each block is a byte count followed by its bytes. The limit stops the loader from
			// reading past the block, and an odd count is followed by one pad byte, so a count of
			// 5 moves the stream by 2+5+1 bytes.
			byteCount = table.getShort();
			table.setLimit(table.position() + byteCount);
			sprops = _paragraphPropsLoader.loadStyleProps(table, data);
			table.unsetLimit();
			if ((byteCount & 1) == 1) {
				table.seek(OLEOutputStream2.SeekType.current, 1);
			}
			formatingsCount--;
			style.setParagraphProps(sprops._pp);
		}
	}

	/**
	 * Reads a paragraph block, then a span block if the count allows; a count of 1 sets paragraph
	 * properties only.
	 */
	private void readParagraphFormatting(final OLEStream table, final OLEStream data, final ParagraphStyle style,
			int formatingsCount) throws IOException {
		DocParagraphProperties sprops;
		int byteCount;
		if (formatingsCount > 0) {
			byteCount = table.getShort();
			table.setLimit(table.position() + byteCount);
			sprops = _paragraphPropsLoader.loadStyleProps(table, data);
			table.unsetLimit();
			if ((byteCount & 1) == 1) {
				table.seek(OLEOutputStream2.SeekType.current, 1);
			}
			formatingsCount--;
			style.setParagraphProps(sprops._pp);
			if (formatingsCount > 0) {
				byteCount = table.getShort();
				table.setLimit(table.position() + byteCount);
				DocSpanProperties dsprops = _spanPropertiesLoader.loadStyleProps(table, null);
				table.unsetLimit();
				if ((byteCount & 1) == 1) {
					table.seek(OLEOutputStream2.SeekType.current, 1);
				}
				formatingsCount--;
				style.setSpanProps(dsprops._sp);
			}
		}
	}

	/**
	 * Span styles read one span block, and a count of 0 leaves the style without span properties.
	 */
	private void readSpanFormatting(final OLEStream table, final OLEStream data, final SpanStyle style,
			int formatingsCount) throws IOException {
		int byteCount;
		if (formatingsCount > 0) {
			byteCount = table.getShort();
			table.setLimit(table.position() + byteCount);
			DocSpanProperties sprops = _spanPropertiesLoader.loadStyleProps(table, null);
			table.unsetLimit();
			if ((byteCount & 1) == 1) {
				table.seek(OLEOutputStream2.SeekType.current, 1);
			}
			formatingsCount--;
			style.setSpanProps(sprops._sp);
		}
	}

	/**
	 * Table styles read table, paragraph and span blocks in that order. The table block fills the
	 * style through DocTableStyle, while the paragraph and span properties reach the whole-table
	 * format only when all three blocks are present.
	 */
	private void readTableFormatting(final OLEStream table, final OLEStream data, final TableStyle style,
			int formatingsCount) throws IOException {
		DocTableStyle sprops;
		DocSpanProperties dsprops;
		DocParagraphProperties ppr;
		int byteCount;
		if (formatingsCount > 0) {
			byteCount = table.getShort();
			table.setLimit(table.position() + byteCount);
			sprops = new DocTableStyle(style);
			_paragraphPropsLoader.loadTableProps(table, data, null, sprops);
			table.unsetLimit();
			if ((byteCount & 1) == 1) {
				table.seek(OLEOutputStream2.SeekType.current, 1);
			}
			formatingsCount--;
			if (formatingsCount > 0) {
				byteCount = table.getShort();
				table.setLimit(table.position() + byteCount);
				ppr = _paragraphPropsLoader.loadStyleProps(table, data);
				table.unsetLimit();
				if ((byteCount & 1) == 1) {
					table.seek(OLEOutputStream2.SeekType.current, 1);
				}
				formatingsCount--;
				if (formatingsCount > 0) {
					byteCount = table.getShort();
					table.setLimit(table.position() + byteCount);
					dsprops = _spanPropertiesLoader.loadStyleProps(table, null);
					table.unsetLimit();
					if ((byteCount & 1) == 1) {
						table.seek(OLEOutputStream2.SeekType.current, 1);
					}
					formatingsCount--;

					// Reuses a whole-table format that is already set, otherwise creates one and
					// attaches it to the style.
					TableStyle.TableFormat wholeTable = style.getWholeTableFormat();
					if(wholeTable == null) {
						wholeTable = new TableStyle.TableFormat();
						style.setWholeTableFormat(wholeTable);
					}
					
					wholeTable.setSpanProps(dsprops._sp);
					wholeTable.setPragraphProps(ppr._pp);
				}
			}
		}
	}

	/**
	 * Converts the document specific ID to the normal style ID. The document
	 * specific ID is the style's index in the style sheet.
	 * 
	 * @param docStyleID
	 *            the document specific style index
	 * @return the index of the internal styles array
	 */
	public int convertDocStyleID(int docStyleID) {
		// Returns -1 for an index whose entry was empty or never read.
		return _styleMappings.get(docStyleID, -1);
	}

	/**
	 * The three font IDs come from slots 0, 1 and 2 of the header's rgftc, in read order, and
	 * require load to have run.
	 */
	public int getAsciiFontID() {
		return _rgftc[0];
	}

	public ParagraphStyle getDefaultParagraphStyle() {
		return _defaultParagraphStyle;
	}

	public int getFEFontID() {
		return _rgftc[1];
	}

	public int getOtherFontID() {
		return _rgftc[2];
	}

	/**
	 * Expects a loader style ID as returned by addStyle, not a style-sheet index, so convert with
	 * convertDocStyleID first. An unknown ID returns null.
	 */
	public Style getStyle(int defaultParaStyle) {
		return _styles.get(defaultParaStyle);
	}
}
