/*
 * Keeps the raw bytes of a presentation's compound-file streams in static fields shared by every
 * caller, and reads one named stream into an array sized from its directory entry.
 */
package com.lanrobex.office.powerpoint.io;

import com.lanrobex.office.powerpoint.compound.CompoundDocument;
import com.lanrobex.office.powerpoint.binary.ppt.compound.entry.StreamEntry;
import com.lanrobex.office.powerpoint.binary.ppt.compound.stream.SectorStream;

public final class OleStreams {

    public static byte[] currentUser;
    public static byte[] powerPointDocument;
    public static byte[] summaryInformation;
    public static byte[] documentSummaryInformation;
    public static byte[] pictures;	

	public static byte[] readStream(CompoundDocument document, String streamName) {
		try {
			StreamEntry streamEntry = document.getEntry(streamName);
			SectorStream sectorStream = streamEntry.getStream();
			byte[] data = new byte[streamEntry.getSize()];
			sectorStream.read(data);
			return data;
		} catch (Exception x) {
		}
		// Any exception during lookup or reading ends up here, so a failed read gives an empty
		// array, never null.
		return new byte[0];
	}
}
