/*
 * Reads an EMF stream: the header once, then one record per readRecord call. Each call reads the
 * record type and size, checks the size, asks EMFRecords for a new record of that type, passes it
 * the body length, and then hands the start position and record header to checkForReadingErrors.
 */
package com.lanrobex.mfconverter.emf;

import com.lanrobex.mfconverter.MetaFileCorruptException;
import com.lanrobex.mfconverter.base.MFInputStream;
import com.lanrobex.mfconverter.base.RecordHeader;
import com.lanrobex.mfconverter.common.CONST;

import java.io.IOException;
import java.io.InputStream;

public class EMFInputStream extends MFInputStream<EMFRecord, EMFHeader> implements CONST {

	private EMFRecords recordSet;
	private EMFHeader header;

	public EMFInputStream(InputStream stream) {
		this(stream, true);
	}

	public EMFInputStream(InputStream stream, boolean littleEndian) {
		super(stream, littleEndian);
		recordSet = new EMFRecords();
	}

	@Override
	public EMFHeader readHeader() throws IOException {
		// read once, at the start of the stream
		if (header == null) {
			header = new EMFHeader(this);
		}
		return header;
	}

	@Override
	public EMFRecord readRecord() throws IOException {
		recordHeader = readRecordHeader();
		if (recordHeader == null) {
			return null;
		}
		int length = (int) recordHeader.getLength();
		EMFRecord record = recordSet.get(recordHeader.getRecordId());
		// only body bytes are counted against length
		long startPos = pos;
		record.read(this, length);
		checkForReadingErrors(startPos, recordHeader);
		return record;
	}

	/**
	 * Reads type and size; null at the end of the stream. The size counts the 8 header bytes.
	 */
	protected RecordHeader readRecordHeader() throws IOException {
		int b = read();
		if (b < 0) {
			return null;
		}
		// The type is built from four bytes, lowest first, whatever littleEndian says; bytes 0x01
		// 0x00 0x00 0x00 give type 1.
		int recordType = b | (readUnsignedByte() << 8) | (readUnsignedByte() << 16) | (readUnsignedByte() << 24);
		long size = readUnsignedInt();
		if (size < EMF_HEADER_LENGTH || size % 4 != 0) {
			throw new MetaFileCorruptException("Bad EMF record size " + size + " for type " + recordType);
		}
		// A size equal to the header length gives a body length of zero.
		return new RecordHeader(recordType, size - EMF_HEADER_LENGTH);
	}
}
