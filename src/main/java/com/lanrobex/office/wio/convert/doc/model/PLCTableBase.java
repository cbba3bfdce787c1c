package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class PLCTableBase {

	protected int currentIndex = 0;

	/**
	 * The character coordinates of the table
	 */
	protected IntArrayList characterCoordinates;

	/**
	 * Constructs an empty {@link PLCTableBase}.
	 */
	public PLCTableBase() {
		characterCoordinates = new IntArrayList();
	}

	/**
	 * Reads the character coordinates of a PLC table from the stream.
	 */
	public PLCTableBase(OLEStream stream, int tableSize) throws IOException {
		int length = (tableSize - 4) / (getDataSize() + 4);
		characterCoordinates = new IntArrayList(length + 1);
		for (int i = 0; i < length + 1; i++) {
			characterCoordinates.add(stream.getInt());
		}
	}

	protected int getDataSize() {
		return 0;
	}

	/**
	 * Get the number of data entries in the PLCTable
	 */
	public int getLength() {
		return characterCoordinates.size() - 1;
	}

	/**
	 * Writes the character positions of the table.
	 * 
	 */
	public int write(OLEOutputStream2 stream) throws IOException {
		// The start position + each character end position gives us an
		// addition of (length + 1) integer elements.
		for (int i = 0; i < characterCoordinates.size(); i++) {
			stream.putInt(characterCoordinates.get(i));
		}

		return characterCoordinates.size() * 4;
	}

	/**
	 * Append a character position to the PLC
	 */
	public void add(int cp) {
		characterCoordinates.add(cp);
	}

	public int getCP(int index) {
		return characterCoordinates.get(index);
	}

	/**
	 * Get the character position of the last character coordinate in the PLC.
	 * NOTE: This is actually one past the last character.
	 * 
	 * @return The position one after the last character.
	 */
	public int getLastCP() {
		return characterCoordinates.get(characterCoordinates.size() - 1);

	}

	public void setInitialPosition(int characterPosition) {
		currentIndex = 1;
		int size = characterCoordinates.size();
		while (currentIndex < size) {
			if (characterCoordinates.get(currentIndex) <= characterPosition) {
				currentIndex++;
			} else {
				break;
			}
		}
	}

	public int getCurrentIndex() {
		return currentIndex - 1;
	}

	/**
	 * Checks whether the current entry starts at the given character
	 * 
	 * @param characterPosition
	 *            start of character position
	 */
	public boolean isAtPosition(int characterPosition) {
		if (characterCoordinates.get(currentIndex - 1) == characterPosition) {
			return true;
		}
		return false;
	}

	/**
	 * Advances the current index past all entries starting at or before the
	 * given character
	 * 
	 * @param characterPosition
	 *            position in the file
	 */
	public void moveTo(int characterPosition) {
		while (currentIndex < characterCoordinates.size() - 1) {
			if (characterCoordinates.get(currentIndex) <= characterPosition) {
				currentIndex++;
			} else {
				break;
			}
		}
	}

	/**
	 * Advances the current index, stopping at the first entry boundary equal
	 * to the given character
	 * 
	 * @param characterPosition
	 *            position in the file
	 */
	public void moveToFirst(int characterPosition) {
		while (currentIndex < characterCoordinates.size() - 1) {
			if (characterCoordinates.get(currentIndex) <= characterPosition) {
				currentIndex++;
				if (characterCoordinates.get(currentIndex) == characterPosition) {
					break;
				}
			} else {
				break;
			}
		}
	}
}
