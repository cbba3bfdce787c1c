/*
 * Parses one diff record from a byte array. It reads the 8-byte record header, then a fixed prefix
 * in order (version, flags, body length, four reserved bytes, a diff kind code and a sequence
 * number), then copies any remaining bytes as a payload and parses them as child records. Each
 * read advances start, so the fields must be read in this order.
 */
package com.lanrobex.office.powerpoint.core.ppt.records.document.diff;

import com.lanrobex.office.powerpoint.core.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.core.ppt.records.base.PptContainer;
import com.lanrobex.office.powerpoint.core.ppt.io.BinaryReader;

/**
 * The Diff Container record
 *
 */
public class DiffContainer extends PptContainer {

	private short version;

	/**
	 * The type, normally 12013
	 */
	public static final int TYPE = 12013;

	/**
	 * The flags
	 */
	private short flags;
	
	/**
	 * The body length
	 */
	private int bodyLength;
	
	private byte reserved1;
	private byte reserved2;
	private byte reserved3;
	private byte reserved4;
	
	private int diffType;
	
	private String typeName;
	
	private int sequence;
	
	private byte[] payload;
	
	/**
	 * Constructor
	 * 
	 * @param pptr The raw data
	 * @param start The start index
	 */
	DiffContainer(byte[] pptr, int start) {
		readHeader(pptr, start);
		// readHeader consumes the first 8 bytes, so the fixed fields begin after them.
		start += 8;
		version = BinaryReader.readShort(pptr, start);
		start += 2;
		flags = BinaryReader.readShort(pptr, start);
		start += 2;
		bodyLength = BinaryReader.readInt(pptr, start);
		start += 4;
		reserved1 = pptr[start];
		start++;
		reserved2 = pptr[start];
		start++;
		reserved3 = pptr[start];
		start++;
		reserved4 = pptr[start];
		start++;
		diffType = BinaryReader.readInt(pptr, start);
		start += 4;
		
		// Name the kind of diff
		switch (diffType) {
			// Codes not listed here, such as 1 or 8, leave typeName null.
			case 0:typeName = "DocDiff10Container"; break;
			case 2:typeName = "SlideDiffContainer"; break;
			case 3:typeName = "MainMasterDiffContainer"; break;
			case 4:typeName = "SlideListDiffContainer"; break;
			case 5:typeName = "MasterListDiffContainer"; break;
			case 6:typeName = "ShapeListDiffContainer"; break;
			case 7:typeName = "ShapeDiffContainer"; break;
			case 9:typeName = "TextDiffContainer"; break;
			case 10:typeName = "NotesDiffContainer"; break;
			case 11:typeName = "SlideShowDiffContainer"; break;
			case 12:typeName = "HeaderFooterDiffContainer"; break;
			case 14:typeName = "NamedShowDiffContainer"; break;
			case 15:typeName = "NamedShowListDiffContainer"; break;
			case 18:typeName = "RecolorInfoDiffContainer"; break;
			case 19:typeName = "ExternalObjectDiffContainer"; break;
			case 21:typeName = "TableListDiffContainer"; break;
			case 22:typeName = "TableDiffContainer"; break;
			case 23:typeName = "InteractiveInfoDiffContainer"; break;
		}
		
		sequence = BinaryReader.readInt(pptr, start);
		start += 4;
		// The sum is done in long so that a large or negative bodyLength cannot overflow int; for
		// example, a record length of 100 and a bodyLength of 20 give 72 payload bytes.
		long payloadLength = (long)getRecordLength() - bodyLength - 8;
		if (payloadLength > 0) {
			// The range is checked before allocating, so a corrupt length throws instead of
			// over-reading the array; a payload length of zero or less leaves payload null.
			if (start < 0 || start > pptr.length || payloadLength > pptr.length - start) {
				throw new IllegalStateException(
						"Diff payload length " + payloadLength + " exceeds the available data"
				);
			}
			payload = new byte[(int)payloadLength];
			System.arraycopy(pptr, start, payload, 0, payload.length);
			// Children are parsed from the copy, so their offsets start at 0 rather than at start.
			children = BlipEntry.createChildren(payload, 0, payload.length);
		}
		
		
	}
	
	
	
	
}
