package com.lanrobex.office.powerpoint.compound;

import com.lanrobex.office.powerpoint.compound.util.ByteStrings;
import com.lanrobex.office.powerpoint.compound.util.LittleEndian;

/**
 * One directory entry of a compound file, parsed from its raw data block.
 */
public final class DirectoryEntry {

	/**
	 * name of the directory entry.
	 */
	protected String name;

	/**
	 * directory type.
	 */
	protected int type;

	/**
	 * directory color.
	 */
	protected int color;

	/**
	 * the left sibling directory index.
	 */
	protected int leftSiblingId;

	/**
	 * the right sibling directory index.
	 */
	protected int rightSiblingId;
	protected int rootId;

	/**
	 * first sector of the short stream container (read from offset 116).
	 */
	protected int shortStreamContainerSid;

	/**
	 * size of the short stream container (read from offset 120).
	 */
	protected int shortStreamContainerSize;

	/**
	 * entire data block of this directory entry.
	 */
	protected byte[] rawData;

	/**
	 * Set only by markDirty; nothing here clears it.
	 */
	private boolean dirty = false;

	/**
	 * default ctor
	 */
	public DirectoryEntry() {
		// Leaves name null and all numeric fields zero.
		this.rawData = new byte[128];
	}

	/**
	 * Parses a directory entry from its data block.
	 * 
	 * @param data
	 *            The entire data block of this directory; it is stored in rawData.
	 */
	DirectoryEntry(byte[] data) {
		// name
		// the name field occupies the first 64 bytes of the entry.
		int nameLength = Math.min(LittleEndian.getUnsignedShort(data[64], data[65]), 64);
		// The length at offset 64 counts bytes and is capped at 64. Halving it gives a character
		// count, so a stored length of 10 reads 5 characters, terminator included.
		this.name = ByteStrings.readString(data, (nameLength / 2));
		// A blank name ends parsing early. Every other field keeps its default, and rawData stays
		// null.
		if(this.name.trim().length() == 0)
			return;
		this.name = this.name.substring(0, this.name.length() - 1);// Exclude the null-terminator character.

		// type
		this.type = data[66];

		// color
		this.color = data[67];

		// left sibling id
		this.leftSiblingId = LittleEndian.getInt(data[68], data[69], data[70],
				data[71]);

		// right sibling id
		this.rightSiblingId = LittleEndian.getInt(data[72], data[73], data[74],
				data[75]);

		// root id
		this.rootId = LittleEndian.getInt(data[76], data[77], data[78],
				data[79]);

		// Bytes 80 to 115 are not parsed into fields and can be reached only through rawData.
		this.shortStreamContainerSid = LittleEndian.getInt(data[116],
				data[117], data[118], data[119]);
		this.shortStreamContainerSize = LittleEndian.getInt(data[120],
				data[121], data[122], data[123]);

		// The caller's array is kept as is, so later writes to it show up in rawData.
		this.rawData = data;
	}
	
	public final void markDirty() {
		this.dirty = true;
	}
	public final boolean isDirty() {
		return this.dirty;
	}
	
	@Override
	public final String toString() {
		StringBuffer s = new StringBuffer();
		s.append("{");
		s.append("name:" + this.name + ",");
		s.append("type:" + this.type + ",");
		s.append("color:" + this.color + ",");
		s.append("leftDID:" + this.leftSiblingId + ",");
		s.append("rightDID:" + this.rightSiblingId + ",");
		s.append("rootDID:" + this.rootId + ",");
		s.append("shortStreamContainerSID:" + this.shortStreamContainerSid
				+ ",");
		s.append("shortStreamContainerSize:" + this.shortStreamContainerSize);
		s.append("}");
		return s.toString();
	}
}
