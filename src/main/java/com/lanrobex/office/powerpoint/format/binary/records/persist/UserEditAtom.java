package com.lanrobex.office.powerpoint.format.binary.records.persist;

import com.lanrobex.office.powerpoint.format.binary.records.base.PptAtom;
import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * UserEditAtom Record
 *<HR>
 * <pre>
 * Information about an editing session.
 * </pre>
 */
public class UserEditAtom extends PptAtom {
	public static final int TYPE = 0xFF5;
	// 存放UserEditAtom中的字段
	private int lastSlideId;
	private short version;
	private byte minorVersion;
	private byte majorVersion;
	private int offsetLastEdit;
	private int offsetPersistDirectory;
	private int docPersistRef;
	private int maxPersistWritten;
	private short unused;
	private short lastView;
	private int encryptSessionRef;
	/**
	 * <pre>
	 * Information about the current user and an editing session.
	 * 关于当前用户和当前编辑会话的信息
	 * </pre>
	 */
	public UserEditAtom(final byte[] data, int offset, final int length) {
		// Record header
		readHeader(data, offset);
		offset += 8;
		// records
		this.lastSlideId = BinaryReader.readInt(data, offset);
		offset += 4;
		this.version = BinaryReader.readShort(data, offset);
		offset += 2;
		this.minorVersion = data[offset++];
		this.majorVersion = data[offset++];
		this.offsetLastEdit = BinaryReader.readInt(data, offset);
		offset += 4;
		this.offsetPersistDirectory = BinaryReader.readInt(data, offset);
		offset += 4;
		this.docPersistRef = BinaryReader.readInt(data, offset);
		offset += 4;
		this.maxPersistWritten = BinaryReader.readInt(data, offset);
		offset += 4;
		this.unused = BinaryReader.readShort(data, offset);
		offset += 2;
		this.lastView = BinaryReader.readShort(data, offset);
		offset += 2;
		// encryptSessionRef is only read when the record is longer than 28 bytes
		if (this.getRecordLength() > 28) { 
			this.encryptSessionRef = BinaryReader.readInt(data, offset);
		}
	}
	public final int getOffsetLastEdit() {
		return this.offsetLastEdit;
	}

	public final int getOffsetPersistDirectory() {
		return this.offsetPersistDirectory;
	}
}
