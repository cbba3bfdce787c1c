/*
 * Parses a current-user record from a byte array. After the 8-byte record header it reads a size,
 * then a magic value that must equal one of two accepted constants, then the offset of the latest
 * edit, a name length and version fields. It then reads optional trailing fields only while the
 * record length still leaves bytes. Only the edit offset is exposed, through the getter.
 */
package com.lanrobex.office.powerpoint.format.binary.records.persist;

import com.lanrobex.office.powerpoint.format.binary.records.base.PptRecord;
import com.lanrobex.office.powerpoint.format.binary.util.BinaryReader;

/**
 * CurrentUserAtom 记录保存有关当前活动用户的信息。
 * 
 */
public class CurrentUserAtom extends PptRecord {
	public static final int TYPE = 0xFF6;

	private int size;

	private int magic;
	/**
	 * 最近编辑的UserEditAtom记录的流偏移量。
	 */
	private int offsetToCurrentEdit;
	/**
	 * 字段userName字段的字节数。
	 */
	private short userNameLength;

	private short docFileVersion;
	private byte majorVersion;
	private byte minorVersion;
	private short reserved;
	private byte[] userName;
	private int relVersion;
	private byte[] unicodeUserName;

	public CurrentUserAtom() {
	}

	public CurrentUserAtom(byte[] data, int offset, int length) {
		// 获得属性基本信息
		readHeader(data, offset);
		// 跳过8字节的记录头
		int pos = offset + 8;

		// 大小是记录的第一个子项
		size = BinaryReader.readInt(data, pos);
		pos += 0x4;

		// start of CurrentUserAtom
		magic = BinaryReader.readInt(data, pos);
		pos += 0x4;

		// Any other magic value stops parsing with an IllegalStateException whose message shows
		// the value in decimal, and none of the later fields are read.
		switch (magic) {
		case 0xE391C05F:
		case 0xF3D1C4DF:
			break;
		default:
			throw new IllegalStateException(
					"File doesn't seem to be a PPT file. Magic Bytes = {0}"
							.replace("{0}", String.valueOf(magic)));
		}

		offsetToCurrentEdit = BinaryReader.readInt(data, pos);
		pos += 0x4;

		userNameLength = BinaryReader.readShort(data, pos);
		pos += 0x2;

		docFileVersion = BinaryReader.readShort(data, pos);
		pos += 0x2;

		majorVersion = data[pos];
		pos++;

		minorVersion = data[pos];
		pos++;

		reserved = BinaryReader.readShort(data, pos);
		pos += 0x2;

		// 以下字段仅在记录还有剩余字节时读取
		// 读用户名
		if (length > pos - offset) {
			userName = new byte[userNameLength];
			System.arraycopy(data, pos, userName, 0, userName.length);
			pos += userName.length;
		}

		// 读取CurrentRelVersion字段
		if (length > pos - offset) {
			relVersion = BinaryReader.readInt(data, pos);
			pos += 0x4;
		}

		// 读取Unicode编码的userName字段
		if (length > pos - offset) {
			// The Unicode copy uses two bytes per character, so a userNameLength of 5 copies 10
			// bytes.
			unicodeUserName = new byte[userNameLength * 2];
			System.arraycopy(data, pos, unicodeUserName, 0,
					unicodeUserName.length);
		}
	}

	public final int getOffsetToCurrentEdit() {
		return this.offsetToCurrentEdit;
	}

}
