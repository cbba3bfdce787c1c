/*
 * Reads a run of section property modifiers from a stream into a SectionProperties object.
 * loadProps loops until end of stream. Each pass reads a 16-bit opcode, derives the operand length
 * from the opcode's top three bits, lets handleSprm decode the operand, then seeks past the
 * operand. handleSprm writes most operands straight into properties. Column widths and spacings
 * are gathered in a SectionLoadingData and stored as one columns property after the loop.
 */
package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseIntArray;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ColumnElement;
import com.lanrobex.office.wio.docmodel.properties.ColumnsProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.ArrayList;

public class SectionPropertiesLoader extends PropertiesLoader {
	public SectionPropertiesLoader(IDocDocument book) {
		super(book);

		// section break type in the doc file -> section type in the model
		_sectionTypeMap.append(0x0000, 2);
		// Doc codes 0 and 2 swap places while 1, 3 and 4 keep their value; the saver applies the
		// same swap in reverse.
		_sectionTypeMap.append(0x0001, 1);
		_sectionTypeMap.append(0x0002, 0);
		_sectionTypeMap.append(0x0003, 3);
		_sectionTypeMap.append(0x0004, 4);
	}
	
	/**
	 * Fills a new, empty SectionProperties, so only properties named in the stream end up set.
	 */
	public SectionProperties load(IOLEDataStream stream) throws IOException {
		SectionProperties props = new SectionProperties();
		loadProps(stream, props);
		return props;
	}

	/**
	 * Field initializers run before the constructor body, so this map already exists when the
	 * constructor appends to it.
	 */
	protected SparseIntArray _sectionTypeMap = new SparseIntArray();

	public void handleSprm(IOLEDataStream stream, int dataLength, short opcode,
			SectionLoadingData data) throws IOException {
		// The mask keeps nine bits, but the byte cast leaves only the low eight to switch on.
		switch ((byte)(opcode & 0x01ff)) {
		case 3: {
			int index = stream.getUByte();
			int colWidth = stream.getUShort();
			// At most 44 columns are accepted, and widths below 718 are dropped. A column created
			// only by a spacing modifier keeps the width placeholder -1.
			if (index <= 43 && colWidth >= 718) {
				data.setColWidth(index, colWidth);
			}
			break;
		}
		case 4: {
			int index = stream.getUByte();
			int spaceAfter = stream.getUShort();
			// Unlike the width, the spacing has no lower bound.
			if (index <= 43) {
				data.setColSpaceAfter(index, spaceAfter);
			}
			break;
		}
		case 5:
			data._props.setProperty(
					318,
					BooleanProperty.create(stream.getUByte() != 0));
			break;
		case 9:
			// Codes missing from the map fall back to 2. For example, doc code 0 becomes model
			// type 2, doc code 2 becomes 0, and doc code 7 becomes 2.
			data._props.setProperty(300,
					IntProperty.create(_sectionTypeMap.get(stream.getUByte(),
							2)));
			break;
		case 10:
			data._props
					.setProperty(
							325,
							BooleanProperty.create(stream.getUByte() != 0));
			break;
		case 11:
			// The stored count is one more than the operand, so operand 0 means one column; the
			// saver subtracts one again.
			data._props.setProperty(312,
					IntProperty.create(1 + stream.getUShort()));
			break;
		case 12:
			data._props.setProperty(
					313,
					IntProperty.create(stream.getUShort()));
			break;
		case 23:
			data._props.setProperty(310,
					IntProperty.create(stream.getUShort()));
			break;
		case 24:
			data._props.setProperty(309,
					IntProperty.create(stream.getUShort()));
			break;
		case 25:
			data._props
					.setProperty(
							314,
							BooleanProperty.create(stream.getUByte() != 0));
			break;
		case 29: {
			// Only operand 2 maps to 1, and every other value maps to 0. The saver writes 2 for
			// nonzero and 1 for zero.
			int pgnStart = stream.getUByte();
			data._props.setProperty(
					301,
					IntProperty.create(pgnStart != 2 ? 0 : 1));
			break;
		}
		case 31:
			data._props.setProperty(303,
					IntProperty.create(stream.getUShort()));
			break;
		case 32:
			data._props.setProperty(302,
					IntProperty.create(stream.getUShort()));
			break;
		case 33:
			data._props
					.setProperty(
							306,
							IntProperty.create(stream.getUShort()));
			break;
		case 34:
			data._props
					.setProperty(
							307,
							IntProperty.create(stream.getUShort()));
			break;
		case 35:
			// This operand and the next are read signed, so negative values survive, unlike the
			// unsigned neighbours.
			data._props.setProperty(304,
					IntProperty.create(stream.getShort()));
			break;
		case 36:
			data._props.setProperty(305,
					IntProperty.create(stream.getShort()));
			break;
		case 37:
			data._props.setProperty(308,
					IntProperty.create(stream.getUShort()));
			break;
		case 68:
			data._props.setProperty(311,
					IntProperty.create(stream.getInt()));
			break;

		}
	}

	/**
	 * Properties already set on props are kept unless a modifier overwrites them.
	 */
	public void loadProps(IOLEDataStream stream, SectionProperties props)
			throws IOException {
		SectionLoadingData data = new SectionLoadingData(props);

		while (true) {
			if (stream.eof()) {
				break;
			}

			short opcode = stream.getShort();
			// The int promotion sign-extends the short, but the mask leaves only bits 13 to 15.
			// For example, opcode 0xb01f gives 0xa000 >> 13 = 5.
			byte type = (byte) ((opcode & 0xe000) >> 13);
			int length = getDataLength(stream, type, opcode);

			long startOffset = stream.position();
			handleSprm(stream, length, opcode, data);
			// Seeking from the saved start makes the next opcode line up however much handleSprm
			// read, including nothing for opcodes it does not handle.
			stream.seek(OLEOutputStream2.SeekType.begin, startOffset + length);
		}

		// Columns are committed only after every modifier is read, because width and spacing for
		// one column arrive in separate modifiers.
		data.setDataInProperties();
	}

	/**
	 * Holds column data across modifiers: the widths and spacings lists are always created
	 * together and kept the same length.
	 */
	private static class SectionLoadingData {
		public IntArrayList _columnWidths;
		public IntArrayList _columnSpaces;
		public SectionProperties _props;

		public SectionLoadingData(SectionProperties props) {
			_props = props;
		}

		/**
		 * Pads both lists so the index exists, filling widths with -1 and spaces with 0. For
		 * example, index 2 on empty lists yields three entries each.
		 */
		private void allocateColumnsTo(int index) {
			if (null == _columnWidths) {
				_columnWidths = new IntArrayList();
				_columnSpaces = new IntArrayList();
			}
			while (_columnWidths.size() <= index) {
				_columnWidths.add(-1);
				_columnSpaces.add(0);
			}
		}

		public void setColSpaceAfter(int index, int value) {
			allocateColumnsTo(index);
			_columnSpaces.set(index, value);
		}

		public void setColWidth(int index, int value) {
			allocateColumnsTo(index);
			_columnWidths.set(index, value);
		}

		public void setDataInProperties() {
			// With no column modifiers, no columns property is set at all.
			if (null == _columnWidths) {
				return;
			}
			ArrayList<ColumnElement> colArray = new ArrayList<ColumnElement>();
			int n = _columnWidths.size();
			for (int i = 0; i < n; ++i) {
				colArray.add(new ColumnElement(_columnWidths.get(i),
						_columnSpaces.get(i)));
			}
			_props.setProperty(317,
					new ColumnsProperty(colArray));
		}
	}

}
