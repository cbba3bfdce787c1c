/*
 * Keeps a bin table as two parallel lists: n+1 file-coordinate boundaries and n page numbers. Both
 * are read and written as 4-byte ints, all coordinates before all pages. getIndex maps a position
 * to the slot whose coordinate range contains it.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class BinTable {
	public IntArrayList characterCoordinates;
	public IntArrayList pages;

	public BinTable(int beginningFC) {
		characterCoordinates = new IntArrayList();
		characterCoordinates.add(beginningFC);
		pages = new IntArrayList();
	}

	public BinTable(OLEStream olestream, int tableSize) throws IOException {
		// The table holds 4(n+1) + 4n bytes, so n = (tableSize - 4) / 8; e.g. 44 bytes gives 5
		// pages and 6 coordinates.
		int intSize = (tableSize - 4) / 8;
		characterCoordinates = new IntArrayList(intSize + 1);
		pages = new IntArrayList(intSize);
		for (int i = 0; i < intSize + 1; i++)
			characterCoordinates.add(olestream.getInt());

		for (int i = 0; i < intSize; i++) {
			pages.add(olestream.getInt());
		}
	}

	public int write(OLEOutputStream2 s) throws IOException {
		for (int i = 0; i < characterCoordinates.size(); i++) {
			s.putInt(characterCoordinates.get(i));
		}
		for (int i = 0; i < pages.size(); i++) {
			s.putInt(pages.get(i));
		}
		return 4 * (pages.size() + characterCoordinates.size());
	}

	/**
	 * Keeps the n+1 to n shape only when the list already has one extra coordinate, as the
	 * one-argument constructor sets up.
	 */
	public void append(int coordinate, int page) {
		characterCoordinates.add(coordinate);
		pages.add(page);
	}

	public int getIndex(int position) {
		int index = -1;
		// Checks half-open ranges [c[i], c[i+1]) and returns -1 when none contains position,
		// including when there are fewer than two coordinates.
		for (int i = 0; i < characterCoordinates.size() - 1; i++) {
			if (characterCoordinates.get(i) <= position
					&& position < characterCoordinates.get(i + 1)) {
				index = i;
				break;
			}
		}
		return index;
	}
}
