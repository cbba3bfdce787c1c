/*
 * Reads a piece table from the table stream and maps a character position to the piece that holds
 * it. The stream holds a byte-size int, then pieceCount + 1 coordinates, then pieceCount
 * descriptors; the no-argument constructor leaves both arrays null.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.OLEStream;

import java.io.IOException;
import java.util.Arrays;

public class TextPieceTable {

	public int[] characterCoordinates;

	public PieceDescriptor[] pieceDescriptors;
	
	public TextPieceTable(){
		
	}
	
	public TextPieceTable(OLEStream tableStream) throws IOException {

		final int pieceTableSize = tableStream.getInt();
		// each piece takes a 4-byte coordinate and a 8-byte descriptor
		final int pieceCount = pieceTableSize < 4 ? 0 : (pieceTableSize - 4) / 12;
		if (pieceCount > 0) {
			// arrays grow while the entries are read, so their size follows
			// the data actually present in the stream
			int[] coordinates = new int[Math.min(pieceCount + 1, 1024)];
			for (int i = 0; i < pieceCount + 1; i++) {
				if (i == coordinates.length) {
					coordinates = Arrays.copyOf(coordinates,
							Math.min(pieceCount + 1, i * 2));
				}
				coordinates[i] = tableStream.getInt();
			}
			characterCoordinates = coordinates;
			
			PieceDescriptor[] descriptors = new PieceDescriptor[Math.min(
					pieceCount, 1024)];
			for (int i = 0; i < pieceCount; i++) {
				if (i == descriptors.length) {
					descriptors = Arrays.copyOf(descriptors,
							Math.min(pieceCount, i * 2));
				}
				descriptors[i] = new PieceDescriptor(tableStream);
			}
			pieceDescriptors = descriptors;
		} else {
			throw new BadWordFormatException();
		}
	}
		
	public int getPieceIndex(final int cp){
		int result = Arrays.binarySearch(characterCoordinates, cp);
		if (result < 0) {
			// A miss returns -(insertion point) - 1, so this picks the coordinate just below cp:
			// with {0, 10, 25} and cp 12, the search gives -3 and the result is 1.
			result = -result - 2;
		} 
		return result;		
	}
}
