/*
 * Parses, holds and re-serializes an atom whose body is a type byte, a second byte and a trailing
 * block of blip bytes. When the embedded type value of that block falls in the accepted set, it
 * also builds an OliveArtRecord from the block. Setting the raw bytes rebuilds the record, and
 * setting the record re-serializes it into the bytes, so the two stay paired either way.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecordFactory;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtRecordFactoryPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * BlipEntityAtom record (type=2041).
 */
public class BlipEntityAtom extends RecordAtom {
	public static final int TYPE = 2041;

	private byte m_winBlipType;
	private byte m_unused;
	private byte[] m_blipData;
	private OliveArtRecord m_blip;

	@Override
	public long getRecordType() {
		return TYPE;
	}

	public BlipEntityAtom() {
		setOptions((short) 0x0);
		setType((short) TYPE);
	}

	public void setBlipIndex(int blipIndex) {
		setInstance(blipIndex);
	}

	public BlipEntityAtom(byte[] source, int start, int len) {

		readHeader(source, start);

		int offset = 0;
		offset += start;
		offset += 8;

		m_winBlipType = source[offset];
		offset += 1;

		m_unused = source[offset];
		offset += 1;

		// Blip size is the header length minus the two leading bytes, clamped to zero and to the
		// bytes left in the array; e.g. a length of 10 gives 8, but with only 5 bytes left after
		// the offset it becomes 5.
		int blipLength = getLength() - 2;
		int available = source.length - offset;
		if (blipLength < 0) {
			blipLength = 0;
		}
		if (available < 0) {
			available = 0;
		}
		if (blipLength > available) {
			blipLength = available;
		}
		m_blipData = new byte[blipLength];
		System.arraycopy(source, offset, m_blipData, 0, m_blipData.length);
		offset += m_blipData.length;

		createBlipRecord();
	}

	public void createBlipRecord() {
		if (m_blipData != null && m_blipData.length > 0) {
			// Reads the little-endian signed short at offset 2 of the blip bytes; only a matching
			// value leads to a record, otherwise m_blip keeps whatever value it had before.
			short type = LittleEndian.getShort(m_blipData, 2);
			if (-4089 == type || -4072 <= type && type <= -3817) {
				// The record is created first, then its fields are filled from the blip data
				OliveArtRecordFactory recordFactory = new OliveArtRecordFactoryPPT();
				m_blip = recordFactory.createRecord(m_blipData, 0);
				m_blip.fillFields(m_blipData, 0, recordFactory);
			}
		}
	}

	public byte getWinBlipType() {
		return m_winBlipType;
	}

	public void setWinBlipType(byte winBlipType) {
		m_winBlipType = winBlipType;
	}

	public byte getUnused() {
		return m_unused;
	}

	public void setUnused(byte unused) {
		m_unused = unused;
	}

	public byte[] getBlipData() {
		return m_blipData;
	}

	public void setBlipData(byte[] blipData) {
		this.m_blipData = blipData;
		createBlipRecord();
	}

	public OliveArtRecord getBlip() {
		return m_blip;
	}

	public void setBlip(OliveArtRecord blip) {
		this.m_blip = blip;
		m_blipData = blip.serialize();
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		// Four zero bytes reserve the length field, which is patched below once the body size is
		// known: for 100 blip bytes the buffer is 110 bytes and 102 is written.
		baos.write(new byte[4]);

		baos.write(m_winBlipType);
		baos.write(m_unused);

		baos.write(m_blipData);

		byte[] toWrite = baos.toByteArray();

		int nLenNow = toWrite.length - 8;
		LittleEndian.putInt(toWrite, 4, nLenNow);

		out.write(toWrite);
	}

}
