/*
 * Reads a color scheme atom whose body is eight consecutive little-endian 32-bit colors, 32 bytes
 * in all. The constructor copies those bytes into rawColors and also decodes each one into its own
 * field. The named getters decode rawColors again, while getColor reads the decoded fields; both
 * give the same values because rawColors is not changed after construction.
 */
package com.lanrobex.office.powerpoint.container;

import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.records.base.Atom;

/**
 * Tag:7F0,size:0x20,type:Atom
 * info:#define DocColorSchemeAtom 0x7f0
 */
public class ColorSchemeAtom extends Atom {

	public static final int TYPE = 2032;

	private int background;
	private int text;
	private int shadow;
	private int titleText;
	private int fill;
	private int accent;
	private int hyperlink;
	private int followedHyperlink;

	private byte[] rawColors;

	public ColorSchemeAtom(byte[] data, int offset, int size) {
		readHeader(data, offset);
		offset += 8;

		// Exactly 32 bytes are copied whatever the size argument is, so data must extend at least
		// 40 bytes past offset.
		rawColors = new byte[8 * 4];
		System.arraycopy(data, offset, rawColors, 0, rawColors.length);

		background = LittleEndianReader.readInt(rawColors, 0);
		text = LittleEndianReader.readInt(rawColors, 4);
		shadow = LittleEndianReader.readInt(rawColors, 8);
		titleText = LittleEndianReader.readInt(rawColors, 12);
		fill = LittleEndianReader.readInt(rawColors, 16);
		accent = LittleEndianReader.readInt(rawColors, 20);
		hyperlink = LittleEndianReader.readInt(rawColors, 24);
		followedHyperlink = LittleEndianReader.readInt(rawColors, 28);
	}

	public final int getBackground() {
		return LittleEndianReader.readInt(rawColors, 0);
	}

	/**
	 * Index runs from 0 to 7 in field order, so 2 gives shadow and 7 gives followedHyperlink; any
	 * other index throws ArrayIndexOutOfBoundsException.
	 */
	public final int getColor(int index) {
		int[] colors = { background, text, shadow, titleText, fill, accent,
				hyperlink, followedHyperlink };
		return colors[index];
	}

	public final int getText() {
		return LittleEndianReader.readInt(rawColors, 4);
	}

	public final int getShadow() {
		return LittleEndianReader.readInt(rawColors, 8);
	}

	public final int getTitleText() {
		return LittleEndianReader.readInt(rawColors, 12);
	}

	public final int getFill() {
		return LittleEndianReader.readInt(rawColors, 16);
	}

	public final int getAccent() {
		return LittleEndianReader.readInt(rawColors, 20);
	}

	public final int getHyperlink() {
		return LittleEndianReader.readInt(rawColors, 24);
	}

	public final int getFollowedHyperlink() {
		return LittleEndianReader.readInt(rawColors, 28);
	}

}
