package com.lanrobex.office.wio.convert.doc;

import android.util.SparseIntArray;

import com.lanrobex.office.wio.convert.doc.model.ListTables;
import com.lanrobex.office.wio.convert.doc.model.ParagraphPropertiesSaver;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.style.NumberingStyle;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.olewriter.OLEOutputStream2;
import com.lanrobex.util.ByteArray;

import java.io.IOException;

/**
 * Builds the .doc style sheet (STSH) from the document styles. _styleMap maps a document style
 * id to its index in the sheet: the defaults take their fixed indexes (Normal 0, Default
 * Paragraph Font 10, Normal Table 11, No List 12), the other styles follow from 15.
 */
public class DocStyleSheet {

	// first index after the fixed built-in ones
	private static final int FIRST_FREE_INDEX = 15;
	private static final int NIL_STYLE = 0x0FFF;

	public SparseIntArray _styleMap = new SparseIntArray();

	private Styles _styles;
	// document style id at each sheet index, -1 for an empty slot
	private int[] _slots;
	private ParagraphPropertiesSaver _paraSaver;

	public DocStyleSheet(Styles styles) {
		_styles = styles;
		int count = styles.getStylesCount();
		_slots = new int[FIRST_FREE_INDEX + count];
		java.util.Arrays.fill(_slots, -1);
		int next = FIRST_FREE_INDEX;
		for (int id = 0; id < count; id++) {
			Style style = styles.getStyle(id);
			if (style == null)
				continue;
			int index;
			if (id == styles.getDefaultParagraphStyleId())
				index = 0;
			else if (id == styles.getDefaultSpanStyleId())
				index = 10;
			else if (id == styles.getDefaultTableStyleId())
				index = 11;
			else if (id == styles.getDefaultNumberingStyleId())
				index = 12;
			else
				index = next++;
			if (_slots[index] != -1)
				index = next++;
			_slots[index] = id;
			_styleMap.put(id, index);
		}
		_slots = java.util.Arrays.copyOf(_slots, next);
	}

	/**
	 * The paragraph sprms of the styles need the lists written with the document.
	 */
	public void init(ListTables lists) {
		_paraSaver = new ParagraphPropertiesSaver(_styleMap, _styles, lists, null);
	}

	/**
	 * Writes the STSH into the table stream and returns its size in bytes.
	 */
	public int writeStyles(OLEOutputStream2 tableStream, IWordDocument document) throws IOException {
		long start = tableStream.position();
		// STSHI: 20 bytes after its own length (18 of Stshif, then ftcBi)
		tableStream.putUShort(20);
		tableStream.putUShort(_slots.length); // cstd
		tableStream.putUShort(10); // cbSTDBaseInFile
		tableStream.putUShort(1); // fStdStylenamesWritten
		tableStream.putUShort(_slots.length); // stiMaxWhenSaved
		tableStream.putUShort(FIRST_FREE_INDEX); // istdMaxFixedWhenSaved
		tableStream.putUShort(0); // nVerBuiltInNamesWhenSaved
		// rgftcStandardChpStsh: the document's first font for ascii, east asian and other
		tableStream.putUShort(0);
		tableStream.putUShort(0);
		tableStream.putUShort(0);
		tableStream.putUShort(0); // ftcBi
		TextWriter.SpanSaver spanSaver = new TextWriter.SpanSaver(_styleMap);
		for (int index = 0; index < _slots.length; index++) {
			if (_slots[index] == -1) {
				tableStream.putUShort(0);
				continue;
			}
			byte[] std = dumpStyle(index, _styles.getStyle(_slots[index]), spanSaver);
			tableStream.putUShort(std.length);
			tableStream.write(std);
		}
		return (int) (tableStream.position() - start);
	}

	private int sheetIndex(int styleID) {
		return styleID >= 0 ? _styleMap.get(styleID, NIL_STYLE) : NIL_STYLE;
	}

	/**
	 * One STD: the 10-byte base, the name and the UPXs (paragraph then character properties).
	 */
	private byte[] dumpStyle(int index, Style style, TextWriter.SpanSaver spanSaver) {
		ByteArray out = new ByteArray(256);
		int sti;
		if (index == 0)
			sti = 0;
		else if (index == 10)
			sti = 65;
		else if (index == 11)
			sti = 105;
		else if (index == 12)
			sti = 107;
		else
			sti = 4094; // user-defined
		int stk;
		int cupx;
		switch (style.getType()) {
		case Style.PARAGRAPH_STYLE:
			stk = 1;
			cupx = 2;
			break;
		case Style.SPAN_STYLE:
			stk = 2;
			cupx = 1;
			break;
		case Style.TABLE_STYLE:
			stk = 3;
			cupx = 0;
			break;
		default:
			stk = 4;
			cupx = 1;
			break;
		}
		int next = style instanceof ParagraphStyle ? sheetIndex(((ParagraphStyle) style).getNextID()) : index;
		if (next == NIL_STYLE)
			next = index;
		out.putShort((short) sti);
		out.putShort((short) (stk | (sheetIndex(style.getBaseID()) << 4)));
		out.putShort((short) (cupx | (next << 4)));
		out.putShort((short) 0); // bchUpe, set below once the size is known
		int grfstd = 0;
		if (style.isAutoRedefine())
			grfstd |= 0x0001;
		if (style.isHidden())
			grfstd |= 0x0002;
		if (style.isSemiHidden())
			grfstd |= 0x0100;
		if (style.isLocked())
			grfstd |= 0x0200;
		out.putShort((short) grfstd);
		// xstzName: length, UTF-16 characters, terminating zero
		String name = style.getName() != null ? style.getName() : "";
		out.putShort((short) name.length());
		for (int i = 0; i < name.length(); i++)
			out.putShort((short) name.charAt(i));
		out.putShort((short) 0);
		if (style instanceof ParagraphStyle) {
			ElementProperties pp = ((ParagraphStyle) style).getParagraphProps();
			putUPX(out, _paraSaver.dumpParagraphStyleProps(pp != null ? pp : emptyParagraph(), index));
			putUPX(out, spanSaver.dump(((SpanStyle) style).getSpanProps()));
		} else if (style instanceof SpanStyle) {
			putUPX(out, spanSaver.dump(((SpanStyle) style).getSpanProps()));
		} else if (style instanceof NumberingStyle) {
			ElementProperties pp = ((NumberingStyle) style).getParagraphProps();
			putUPX(out, _paraSaver.dumpParagraphStyleProps(pp != null ? pp : emptyParagraph(), index));
		}
		byte[] std = out.getAsByteArray();
		std[6] = (byte) std.length;
		std[7] = (byte) (std.length >> 8);
		return std;
	}

	private static ElementProperties emptyParagraph() {
		return new com.lanrobex.office.wio.docmodel.properties.ParagraphProperties();
	}

	/**
	 * A UPX: its length, its bytes, and a padding byte to an even length.
	 */
	private static void putUPX(ByteArray out, ByteArray upx) {
		out.putShort((short) upx.getLength());
		out.write(upx.getByteBuffer(), 0, upx.getLength());
		if ((upx.getLength() & 1) != 0)
			out.putByte((byte) 0);
	}
}
