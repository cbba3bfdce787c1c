package com.lanrobex.mfconverter.wmf;

import com.lanrobex.mfconverter.base.MFInputStream;
import com.lanrobex.mfconverter.base.RecordHeader;
import com.lanrobex.mfconverter.base.UndefinedRecord;
import com.lanrobex.mfconverter.common.CONST;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;
import java.io.InputStream;

public class WMFInputStream extends MFInputStream<EMFRecord, WMFHeader> implements CONST {

	private WMFRecords recordSet;
	private WMFHeader header;
	private boolean shortHeader = false;

	public WMFInputStream(InputStream stream) {
		this(stream, true);
	}
	
	public WMFInputStream(InputStream stream, boolean takeStats) {
		super(stream, takeStats);
		recordSet = new WMFRecords();
	}

	@Override
	public WMFHeader readHeader() throws IOException {
		// The header is read once and cached, and later calls do not touch the stream.
		// setShortHeader only has an effect before the first call.
		if(header == null){
			header = new WMFHeader(this, shortHeader);
		}
		return header;
	}

	@Override
	public EMFRecord readRecord() throws IOException {
		recordHeader = readRecordHeader();
		if (recordHeader != null) {
			long startPos;
			int length = (int) recordHeader.getLength();

			EMFRecord record = recordSet.get(recordHeader.getRecordId());
			if (record instanceof UndefinedRecord) {
				RecordIdEnum.findByVal(recordHeader.getRecordId());
			}

			// startPos is taken after the header, so only payload bytes are counted against
			// length.
			startPos = pos;

			record.read(this, length);

			// verify the number of bytes the record consumed
			checkForReadingErrors(startPos, recordHeader);

			return record;
		} else {
			return null;
		}
	}

	protected RecordHeader readRecordHeader() throws IOException {
		int recordType;
		long recordLength;
		// The size field counts 16-bit words, so it is doubled to get bytes. Subtracting 6 drops
		// the 4-byte size and the 2-byte type. For example, size 5 gives 10 bytes and a 4-byte
		// payload.
		recordLength = 2 * readDWord();
		recordType = readWord();
		// A type of -1 ends the record sequence with null. Type 0 still yields a record.
		return recordType != -1 ? new RecordHeader(recordType, recordLength - WMF_HEADER_LENGTH) : null;
	}
	
	/**
	 * Reads at most maxSize bytes and stops at the first zero 16-bit character, which is consumed
	 * but not decoded. Without a zero character, all maxSize bytes are decoded as UTF-16LE.
	 */
	public String readVariableString(int maxSize) throws IOException {
		byte[] bytes = new byte[maxSize];
		int length = maxSize;
		// find the end of the string
		for (int i = 0; i < maxSize; i++) {
			bytes[i] = readByte();
			if (i % 2 == 1 && bytes[i] == 0 && bytes[i - 1] == 0) {
				length = i - 1;
				break;
			}
		}
		return new String(bytes, 0, length, "UTF-16LE");
	}

	public void setShortHeader(boolean newhdr) {
		shortHeader = newhdr;		
	}
}
