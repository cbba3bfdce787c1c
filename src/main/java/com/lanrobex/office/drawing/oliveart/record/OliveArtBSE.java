/*
 * Reads and writes a picture store entry: fillFields reads the 36 bytes of fixed fields, then the
 * name, an embedded blip record if one follows, and keeps any other bytes raw, all bounded by the
 * record's stated length and the data given. serialize writes the same parts in that order and
 * getRecordSize adds them up, so a read-then-write keeps the layout. The blip is built through the
 * record factory, and only a picture record is kept as such.
 */
package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.util.LittleEndian;

import proguard.annotation.Keep;

/**
 * A picture store entry (OfficeArtFBSE): version 2, the instance is the Windows blip type. The 36
 * bytes of fields are followed by the name (cbName bytes) and, when the picture is not kept in a
 * delay stream at foDelay, by the blip record itself.
 */
public class OliveArtBSE extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF007;
	public static final String RECORD_DESCRIPTION = "OliveArtBSE";

	/**
	 * Values for the two blip type bytes.
	 */
	public static final byte BT_ERROR = 0;
	public static final byte BT_UNKNOWN = 1;
	public static final byte BT_EMF = 2;
	public static final byte BT_WMF = 3;
	public static final byte BT_PICT = 4;
	public static final byte BT_JPEG = 5;
	public static final byte BT_PNG = 6;
	public static final byte BT_DIB = 7;

	private byte m_blipTypeWin32;
	private byte m_blipTypeMacOS;
	/**
	 * Always 16 bytes when read; setUid stores whatever array it gets.
	 */
	private byte[] m_uid = new byte[16];
	private short m_tag;
	private int m_size;
	private int m_ref;
	private int m_offset;
	private byte m_usage;
	private byte m_name;
	private byte m_unused2;
	private byte m_unused3;
	private byte[] m_nameData = new byte[0];
	private OliveArtRecord m_blipRecord;
	/**
	 * Bytes after the name and blip that are not parsed; written back unchanged.
	 */
	private byte[] m_remainingData = new byte[0];

	public OliveArtBSE() {
		setVer((short) 2);
		setInstance((short) 0);
		setType(TYPE);
		// The stated length covers the 36 fixed bytes only, for an entry with no name or blip.
		setLength(36);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		int pos = offset + 8;
		m_blipTypeWin32 = data[pos];
		m_blipTypeMacOS = data[pos + 1];
		System.arraycopy(data, pos + 2, m_uid, 0, 16);
		m_tag = LittleEndian.getShort(data, pos + 18);
		m_size = LittleEndian.getInt(data, pos + 20);
		m_ref = LittleEndian.getInt(data, pos + 24);
		m_offset = LittleEndian.getInt(data, pos + 28);
		m_usage = data[pos + 32];
		m_name = data[pos + 33];
		m_unused2 = data[pos + 34];
		m_unused3 = data[pos + 35];
		pos += 36;

		// The body may not go past the data given
		int end = offset + 8 + Math.min(bytesRemaining, data.length - offset - 8);
		// cbName is read unsigned, so 0x80 means 128, and is cut to the bytes left before end.
		int nameLength = Math.max(0, Math.min(m_name & 0xFF, end - pos));
		m_nameData = new byte[nameLength];
		System.arraycopy(data, pos, m_nameData, 0, nameLength);
		pos += nameLength;

		m_blipRecord = null;
		// A nested record needs at least its 8-byte header and a factory; anything but a blip
		// record is dropped here and its bytes go into m_remainingData.
		if (end - pos >= 8 && recordFactory != null) {
			OliveArtRecord blip = recordFactory.createRecord(data, pos);
			if (blip instanceof OliveArtBlip) {
				pos += blip.fillFields(data, pos, recordFactory);
				m_blipRecord = blip;
			}
		}
		int rest = Math.max(0, end - pos);
		m_remainingData = new byte[rest];
		System.arraycopy(data, pos, m_remainingData, 0, rest);
		// Bytes consumed: header and body up to end, or further when the blip read past end.
		return pos + rest - offset;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		int pos = offset + writeHeader(data, offset);
		data[pos] = m_blipTypeWin32;
		data[pos + 1] = m_blipTypeMacOS;
		System.arraycopy(m_uid, 0, data, pos + 2, 16);
		LittleEndian.putShort(data, pos + 18, m_tag);
		LittleEndian.putInt(data, pos + 20, m_size);
		LittleEndian.putInt(data, pos + 24, m_ref);
		LittleEndian.putInt(data, pos + 28, m_offset);
		data[pos + 32] = m_usage;
		data[pos + 33] = m_name;
		data[pos + 34] = m_unused2;
		data[pos + 35] = m_unused3;
		pos += 36;
		// Name, blip and remaining bytes follow in the order fillFields read them.
		System.arraycopy(m_nameData, 0, data, pos, m_nameData.length);
		pos += m_nameData.length;
		if (m_blipRecord != null) {
			pos += m_blipRecord.serialize(data, pos);
		}
		System.arraycopy(m_remainingData, 0, data, pos, m_remainingData.length);
		pos += m_remainingData.length;
		return pos - offset;
	}

	@Override
	public int getRecordSize() {
		// The sum of what serialize writes: header, fixed fields, name, blip and remaining bytes.
		return 8 + 36 + m_nameData.length + (m_blipRecord == null ? 0 : m_blipRecord.getRecordSize()) + m_remainingData.length;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public byte getBlipTypeWin32() {
		return m_blipTypeWin32;
	}

	public void setBlipTypeWin32(byte blipType) {
		m_blipTypeWin32 = blipType;
	}

	public byte getBlipTypeMacOS() {
		return m_blipTypeMacOS;
	}

	public void setBlipTypeMacOS(byte blipType) {
		m_blipTypeMacOS = blipType;
	}

	/**
	 * The MD4 digest of the picture data.
	 */
	public byte[] getUid() {
		// Returns the stored array itself, so changes to it change the record.
		return m_uid;
	}

	public void setUid(byte[] uid) {
		m_uid = uid;
	}

	public short getTag() {
		return m_tag;
	}

	public void setTag(short tag) {
		m_tag = tag;
	}

	/**
	 * The size of the blip record in the delay stream.
	 */
	public int getSize() {
		return m_size;
	}

	public void setSize(int size) {
		m_size = size;
	}

	public int getRef() {
		return m_ref;
	}

	public void setRef(int ref) {
		m_ref = ref;
	}

	/**
	 * foDelay: where the blip record starts in the delay stream.
	 */
	public int getOffset() {
		return m_offset;
	}

	public void setOffset(int offset) {
		m_offset = offset;
	}

	public byte getUsage() {
		return m_usage;
	}

	public void setUsage(byte usage) {
		m_usage = usage;
	}

	/**
	 * cbName: the length of the name that follows the fields.
	 */
	public byte getName() {
		// serialize writes this count and m_nameData separately, so a caller changing one must
		// change the other.
		return m_name;
	}

	public void setName(byte name) {
		m_name = name;
	}

	public byte getUnused2() {
		return m_unused2;
	}

	public void setUnused2(byte unused2) {
		m_unused2 = unused2;
	}

	public byte getUnused3() {
		return m_unused3;
	}

	public void setUnused3(byte unused3) {
		m_unused3 = unused3;
	}

	public OliveArtRecord getBlipRecord() {
		return m_blipRecord;
	}

	public void setBlipRecord(OliveArtRecord blipRecord) {
		m_blipRecord = blipRecord;
	}

	public byte[] getRemainingData() {
		return m_remainingData;
	}
}
