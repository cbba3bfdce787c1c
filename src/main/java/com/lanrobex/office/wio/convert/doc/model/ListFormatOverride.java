/*
 * Holds one list format override: a 16-byte header naming the list by its id, plus up to nine
 * per-level overrides. It is built in one of two ways. From a stream, only the header is read, and
 * the level array is sized from the stored count but stays empty until setOverride fills it. From
 * document properties, the level overrides are built directly. write and toByteArray emit the same
 * 16-byte header, and writeLvls writes the first _clfolvl level overrides, so the count and the
 * filled slots must agree.
 */
package com.lanrobex.office.wio.convert.doc.model;

import android.util.SparseIntArray;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Arrays;

public class ListFormatOverride {

	/**
	 * The ListID so there is a reference to the list.
	 */
	int _lsid;

	int _reserved1;

	int _reserved2;

	/**
	 * The number of ListFormatOverrideLevels
	 */
	byte _clfolvl;

	/** Reserved */
	byte[] _reserved3;

	/** A varying list of ListFormatOverrideLevels */
	ListFormatOverrideLevel[] _levelOverrides;

	public ListFormatOverride(OLEStream stream)
			throws IOException {
		_reserved3 = new byte[3];
		_lsid = stream.getInt();
		_reserved1 = stream.getInt();
		_reserved2 = stream.getInt();
		_clfolvl = stream.getByte();
		stream.read(_reserved3);
		// _clfolvl is a signed byte; a stored count above 127 is negative here and the allocation
		// throws.
		_levelOverrides = new ListFormatOverrideLevel[_clfolvl];
	}

	public ListFormatOverride(ElementProperties props,
			SparseIntArray stylesMap, Styles styles) {

		IntProperty lsidProp = (IntProperty) props
				.getProperty(800);
		// The list id under 800 is required; import stops with an error without it.
		if (lsidProp == null) {
			throw new AssertionError();
		}

		_reserved3 = new byte[3];
		_lsid = lsidProp.getValue();
		_clfolvl = 0;
		// Sized for all nine levels, though only the first _clfolvl slots get filled.
		_levelOverrides = new ListFormatOverrideLevel[9];

		for (int i = 0; i < 9; i++) {
			LvlDefinitionProperty lvlProp = (LvlDefinitionProperty) props
					.getProperty(i + 804);

			// Stops at the first missing level, so only an unbroken run from level 0 counts. With
			// levels 0, 1 and 3 present, _clfolvl is 2 and level 3 is dropped.
			if (lvlProp == null)
				break;

			_clfolvl++;
			_levelOverrides[i] = new ListFormatOverrideLevel(i, lvlProp.getProperties(),
					stylesMap, styles);
		}
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			ListFormatOverride lfo = (ListFormatOverride) obj;
			// Level overrides are compared element by element through
			// ListFormatOverrideLevel.equals.
			if (lfo._clfolvl == _clfolvl && lfo._lsid == _lsid
					&& lfo._reserved1 == _reserved1
					&& lfo._reserved2 == _reserved2
				&& Arrays.equals(lfo._reserved3, _reserved3)
					&& Arrays.equals(lfo._levelOverrides, _levelOverrides)) {
				return true;
			}
		}
		return false;
	}

	public ListFormatOverrideLevel[] getLevelOverrides() {
		return _levelOverrides;
	}

	public int getLsid() {
		return _lsid;
	}

	/**
	 * Returns the ListFormatOverrideLevel whose level number matches the
	 * given one.
	 *
	 * @param level
	 *            - The level number of the requested override
	 * @return ListFormatOverrideLevel - the requested level or null if not
	 *         found
	 */
	public ListFormatOverrideLevel getOverrideLevel(int level) {
		ListFormatOverrideLevel found = null;
		// Scans the whole array, skipping null slots; if two overrides share a level number, the
		// later one wins.
		for (int j = 0; j < _levelOverrides.length; j++) {
			if (_levelOverrides[j] != null
					&& _levelOverrides[j].getLevelNum() == level)
				found = _levelOverrides[j];
		}
		return found;
	}

	/**
	 * quick accessor for the number of levels in this override
	 */
	public int numOverrides() {
		return _clfolvl;
	}

	void setLsid(int lsid) {
		_lsid = lsid;
	}

	public void setOverride(int level, ListFormatOverrideLevel override) {
		// The index is an array slot, bounded by the stored count for an override read from a
		// stream and by 9 for an imported one.
		_levelOverrides[level] = override;
	}

	/**
	 * Same 16 bytes as write: the id, two reserved ints, the count and three reserved bytes.
	 */
	public byte[] toByteArray() {
		byte[] buf = new byte[16];
		LittleEndian.putInt(buf, 0, _lsid);
		int offset = 4;
		LittleEndian.putInt(buf, offset, _reserved1);
		offset += 4;
		LittleEndian.putInt(buf, offset, _reserved2);
		offset += 4;
		buf[offset++] = _clfolvl;
		System.arraycopy(_reserved3, 0, buf, offset, _reserved3.length);

		return buf;
	}

	public int write(OLEOutputStream2 stream) throws IOException {
		stream.putInt(_lsid);
		stream.putInt(_reserved1);
		stream.putInt(_reserved2);
		stream.putByte(_clfolvl);
		stream.write(_reserved3);
		return 16;
	}

	public int writeLvls(OLEOutputStream2 stream)
			throws IOException {
		int numBytes = 0;
		// The first _clfolvl slots must be filled; a null one throws. Returns the sum of the level
		// sizes.
		for (int j = 0; j < _clfolvl; j++) {
			ListFormatOverrideLevel lfoLevel = _levelOverrides[j];
			numBytes += lfoLevel.write(stream);
		}
		return numBytes;
	}
}
