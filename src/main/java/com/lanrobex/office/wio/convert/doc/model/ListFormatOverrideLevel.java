/*
 * Holds the override for a single list level: a start-at number, a packed info byte and, when the
 * formatting flag is set, a full ListLevel that follows in the stream. The info byte carries the
 * level number in its low four bits, the start-at flag at 0x10 and the formatting flag at 0x20.
 * Callers test these flags to decide whether _iStartAt and _lvl apply. Instances come from the
 * stream or from imported level properties, and write emits the same layout the stream constructor
 * reads.
 */
package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseIntArray;

import com.lanrobex.office.compound.util.BitField;
import com.lanrobex.office.compound.util.BitFieldFactory;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Arrays;

public class ListFormatOverrideLevel {

	int _iStartAt;

	byte[] _reserved;

	/**
	 * Packed level number and the start-at and formatting override flags.
	 */
	byte _info;

	private static BitField _fFormatting = BitFieldFactory.getInstance(0x020);

	private static BitField _fStartAt = BitFieldFactory.getInstance(0x010);

	private static BitField _ilvl = BitFieldFactory.getInstance(0x00F);

	/**
	 * The level definition, present when the formatting flag is set.
	 */
	ListLevel _lvl;

	/**
	 * Fixed part: a 4-byte start-at, the info byte and 3 reserved bytes.
	 */
	private static final int BASE_SIZE = 8;

	public ListFormatOverrideLevel(int lvl,
			ElementProperties lvlProps, SparseIntArray stylesMap,
			Styles styles) {
		this._reserved = new byte[3];
		// Without properties the override carries nothing: start-at 1 and info 0, so level number
		// 0, no flags and no ListLevel.
		if (lvlProps == null) {
			this._iStartAt = 1;
		} else {
			IntProperty startAtProp = (IntProperty)lvlProps
					.getProperty(901);
			if (startAtProp == null) {
				this._iStartAt = 1;
			} else {
				// The start-at flag is set only when a start value was given, so the default 1 is
				// stored but not applied.
				this._iStartAt = startAtProp.getValue();
				this._info = _fStartAt.setByteBoolean(_info, true);
			}
			// Level 2 with a start value gives info 0x02 | 0x10 | 0x20 = 0x32.
			_info = (byte) _ilvl.setValue(_info, lvl);
			_info = _fFormatting.setByteBoolean(_info, true);
			_lvl = new ListLevel(lvl, lvlProps, stylesMap, styles);
		}
	}


	public ListFormatOverrideLevel(OLEStream stream)
			throws IOException {
		_reserved = new byte[3];
		_iStartAt = stream.getInt();
		_info = stream.getByte();
		stream.read(_reserved);

		// The ListLevel is read right after the 8 fixed bytes, and only when the formatting flag
		// is set.
		if (_fFormatting.getValue(_info) > 0)
			_lvl = new ListLevel(stream);
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			ListFormatOverrideLevel lvl = (ListFormatOverrideLevel) obj;
			if ((_lvl == null ? lvl._lvl == null : _lvl.equals(lvl._lvl))
					&& lvl._iStartAt == _iStartAt && lvl._info == _info
					&& Arrays.equals(lvl._reserved, _reserved)) {
				return true;
			}

			return false;
		}
		return false;
	}

	public ListLevel getLevel() {
		return _lvl;
	}

	public int getLevelNum() {
		return _ilvl.getValue(_info);
	}

	public LvlProperties getLvlProperties(IDocDocument doc)
			throws IOException {
		if (_lvl == null) {
			return null;
		}
		LvlProperties props = _lvl.getLvlProperties(doc);
		// The start-at value replaces the level's own only when its flag is set.
		if (_fStartAt.getValue(_info) != 0) {
			props.setProperty(901,
					IntProperty.create(_iStartAt));
		}
		return props;
	}

	public int getSizeInBytes() {
		int size = BASE_SIZE;

		if (_lvl != null) {
			size += _lvl.getSizeInBytes();
		}
		return size;
	}

	/**
	 * True iff the override carries its own ListLevel formatting.
	 */
	public boolean isFormatting() {
		if (_fFormatting.getValue(_info) == 0)
			return false;
		return true;
	}

	/**
	 * True if there is an iStartAt override; otherwise, false.
	 */
	public boolean isStartAt() {
		if (_fStartAt.getValue(_info) == 0)
			return false;
		return true;
	}


	public int write(OLEOutputStream2 stream) throws IOException {
		stream.putInt(_iStartAt);
		stream.putByte(_info);
		stream.write(_reserved);
		// 8 bytes so far, matching BASE_SIZE.
		int size = 5 + _reserved.length;

		if (_fFormatting.getValue(_info) > 0) {
			// A formatting flag without a ListLevel would leave the record short, so it throws
			// before writing the level.
			if (_lvl == null) {
				throw new AssertionError();
			}
			size += _lvl.write(stream);
		}
		return size;
	}
}
