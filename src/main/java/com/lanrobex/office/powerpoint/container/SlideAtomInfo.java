/*
 * Decodes a slide atom of fixed layout, 24 body bytes after the header: an id, 8 uninterpreted
 * master bytes, a master id, a layout id and two 16-bit flag words.
 */
package com.lanrobex.office.powerpoint.container;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.records.base.Atom;

/**
 * Tag:3EF,size:0x18,type:Atom
 * info:#define DocSlideAtom 0x3ef
 */
public class SlideAtomInfo extends Atom {

	public static final int TYPE = 1007;

	private int slideId;
	private byte[] masterData; // [4,8]
	private int masterId;
	private int layoutId;
	private short flags;
	private short extraFlags;

	public SlideAtomInfo(byte[] data, int offset, int size) {
		readHeader(data, offset);
		offset += 8;

		// [0,4]
		slideId = LittleEndianReader.readInt(data, offset + 0);
		// [4,8]
		masterData = new byte[8];
		System.arraycopy(data, offset + 4, masterData, 0, masterData.length);
		// [12,4]
		masterId = LittleEndianReader.readInt(data, offset + 12);
		// [16,4]
		layoutId = LittleEndianReader.readInt(data, offset + 16);
		// [20,2]
		flags = LittleEndianReader.readShort(data, offset + 20);
		// [22,2]
		extraFlags = LittleEndianReader.readShort(data, offset + 22);
	}

	/**
	 * Returns true when any bit of the mask is set in flags; extraFlags is never consulted.
	 */
	private boolean hasFlag(int smallFlags) {
		if ((flags & smallFlags) != 0) {
			return true;
		} else {
			return false;
		}
	}

	public final int getSlideId() {
		return slideId;
	}

	public final int getMasterId() {
		return masterId;
	}

	/**
	 * Bit 0x1 gives visibility and bit 0x4 gives annotation, so flags of 5 make both checks true,
	 * while 4 makes only isAnnotated true.
	 */
	public final boolean isVisible() {
		return hasFlag(1);
	}

	public final boolean isAnnotated() {
		return hasFlag(4);
	}
}
