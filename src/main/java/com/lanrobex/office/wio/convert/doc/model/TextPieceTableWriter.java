/*
 * Collects piece boundaries and file offsets, then writes them as a piece table: a marker byte 2,
 * the size int, the coordinates, then the descriptors.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.ArrayList;

public class TextPieceTableWriter {
	private IntArrayList characterCoordinates;
	private ArrayList<PieceDescriptor> pieceDescriptors;

	public TextPieceTableWriter() {
		characterCoordinates = new IntArrayList();
		// The leading 0 makes the coordinates one longer than the descriptors, so each appended
		// characterPos ends the piece added with it.
		characterCoordinates.add(0);
		pieceDescriptors = new ArrayList<PieceDescriptor>();
	}

	public void append(final int characterPos, final int fc) {
		characterCoordinates.add(characterPos);
		final PieceDescriptor pd = new PieceDescriptor(fc, true);
		pieceDescriptors.add(pd);
	}

	public int write(OLEOutputStream2 tableStream) throws IOException {
		tableStream.putByte((byte) 2);

		final int length = pieceDescriptors.size();
		final int tableSize = (length + 1) * 4
				+ length * PieceDescriptor.getSizeInBytes();
		tableStream.putInt(tableSize);
		for (int i = 0; i < length + 1; i++) {
			tableStream.putInt(characterCoordinates.get(i));
		}

		for (PieceDescriptor pd : pieceDescriptors) {
			pd.write(tableStream);
		}
		// The 5 counts the marker byte and the size int: 2 pieces with d-byte descriptors give 12
		// + 2d bytes of table, plus 5.
		return tableSize + 5;
	}
}
