package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * Section descriptor (12 bytes): fn, fcSepx (where the section's property exceptions sit in the
 * WordDocument stream, -1 for none), fnMpr and fcMpr.
 */
public class SectionDescriptor {

	public static final int RECORD_SIZE = 12;

	private short fn;
	private int fcSepx;
	private short fnMpr;
	private int fcMpr;

	public SectionDescriptor(int sectionPropertyExceptionsOffset) {
		fcSepx = sectionPropertyExceptionsOffset;
	}

	public SectionDescriptor(OLEStream stream) throws IOException {
		fn = stream.getShort();
		fcSepx = stream.getInt();
		fnMpr = stream.getShort();
		fcMpr = stream.getInt();
	}

	public int getSectionPropertyExceptionsOffset() {
		return fcSepx;
	}

	public int write(OLEOutputStream2 out) throws IOException {
		out.putShort(fn);
		out.putInt(fcSepx);
		out.putShort(fnMpr);
		out.putInt(fcMpr);
		return RECORD_SIZE;
	}
}
