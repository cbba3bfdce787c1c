package com.lanrobex.mfconverter.emf.objects.base;

import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.mfconverter.base.ReadableObject;
import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * An abstract implementation of {@link ReadableObject} for acquiring the common
 * text attributes available in EMF structure. See
 * [MS-EMF].pdf/2.2.5-2.2.8
 * 
 */
public abstract class Text implements ReadableObject {

	/**
	 * Fields are filled in record order by read; string, stringLength, rect and hasRect are never
	 * set by read and only change through their setters.
	 */
	private Point pos;
	private String string;
	private byte[] stringBytes;
	private int widths[];
	private int options;
	private int stringLength;
	private int widthsSum;
	private Rect bounds;
	private float sizeFactor;
	private int offDx;
	private int offString;

	private boolean hasRect = false;
	private Rect rect = null;

	/**
	 * Instantiates an object of Text class.
	 */
	public Text() {
		// 1.0 means no horizontal scaling; read never changes it.
		sizeFactor = 1.0f;
	}

	/**
	 * Returns the rectangular bounds of the text.
	 * 
	 * @return bounds of the text
	 */
	public Rect getBounds() {
		return bounds;
	}

	/**
	 * Provides the number of bytes required for each character. This number
	 * should be 1 or 2.
	 * 
	 * @return bytes per character
	 */
	protected abstract int getCharLength();

	/**
	 * Returns the offset of the optional array of character spacing values.
	 * 
	 * <p>
	 * offDx is referenced as <b>offDx</b> in [MS-EMF].pdf/2.2.5
	 * 
	 * @return offset of the character spacing array
	 */
	public int getOffDx() {
		return offDx;
	}

	/**
	 * Returns the offset of the string.
	 * 
	 * <p>
	 * offString is referenced as <b>offString</b> in [MS-EMF].pdf/2.2.5
	 * 
	 * @return offset of the string
	 */
	public int getOffString() {
		return offString;
	}

	/**
	 * Returns the option flags which define the exact way of rendering the
	 * text. These options are referenced as <i>fOptions</i> in
	 * [MS-EMF].pdf/2.2.5.
	 * 
	 * @return drawing option
	 */
	public int getOptions() {
		return options;
	}

	/**
	 * Returns starting point of the baseline of text.
	 * 
	 * @return starting position of baseline
	 */
	public Point getPos() {
		return pos;
	}

	public Rect getRect() {
		return rect;
	}

	/**
	 * Returns a multiplication factor for altering the width of each
	 * character.
	 * 
	 * <p>
	 * sizeFactor is referenced in
	 * [MS-EMF].pdf/2.2.5 as <b>exScale</b>.
	 * 
	 * @return relative scaling factor
	 */
	public float getSizeFactor() {
		return sizeFactor;
	}

	/**
	 * Returns the text as string.
	 * 
	 * @return text
	 */
	public String getString() {
		return string;
	}

	/**
	 * Returns the text as byte array.
	 * 
	 * @return byte array
	 */
	public byte[] getStringBytes() {
		return stringBytes;
	}

	/**
	 * Returns the stored string length.
	 * 
	 * @return string length
	 */
	public int getStringLength() {
		return stringLength;
	}

	/**
	 * Gives the sum of the widths of all characters.
	 * 
	 * @return the combined widths of all characters
	 */
	public int getWidthSum() {
		return widthsSum;
	}

	/**
	 * Returns the array of individual widths of the characters.
	 * 
	 * <p>
	 * width is referenced as <b>dx</b> in [MS-EMF].pdf/2.2.5
	 * 
	 * @return widths
	 */
	public int[] getWidths() {
		return widths;
	}

	public boolean hasRect() {
		return hasRect;
	}

	/**
	 * Reads the fields in stream order. offString and offDx are stored but never used to seek: the
	 * string is taken straight after offDx, and the widths straight after the padding.
	 */
	@Override
	public void read(InputStreamWrapper datainput, int datalen)
			throws IOException {
		pos = datainput.readPointL();
		int nChars = datainput.readDWord();
		// Each character needs getCharLength() string bytes plus one 4-byte width, so the total
		// cannot exceed datalen. The long cast keeps a large count from overflowing int. Example:
		// 10 two-byte characters need 10 * (2 + 4) = 60 bytes. Negative counts are rejected too.
		if (nChars < 0 || (long) nChars * (getCharLength() + 4) > datalen) {
			throw new IOException("Invalid character count: " + nChars);
		}
		offString = datainput.readDWord();
		options = datainput.readDWord();
		bounds = datainput.readRectL();
		setOffDx(datainput.readDWord());
		// Only the raw bytes are kept; they are not decoded here.
		stringBytes = datainput.readByte_(nChars * getCharLength());

		// skip padding up to a 4-byte boundary
		if (nChars * getCharLength() % 4 != 0) {
			int readbyte = 4 - (nChars * getCharLength() % 4);
			for (int i = 0; i < readbyte; i++) {
				datainput.readByte();
			}
		}

		// One DWORD per character. With nChars of 0 this gives an empty array and a sum of 0.
		widths = new int[nChars];
		widthsSum = 0;
		for (int i = 0; i < nChars; i++) {
			widths[i] = datainput.readDWord();
			widthsSum += widths[i];
		}

		setWidths(widths);
	}

	/**
	 * Sets the bounds of the text.
	 * 
	 * @param bounds
	 *            of the text
	 */
	public void setBounds(Rect bounds) {
		this.bounds = bounds;
	}

	public void setHasRect(boolean hasRect) {
		this.hasRect = hasRect;
	}

	/**
	 * Sets the offset of the optional array of character spacing values.
	 * 
	 * <p>
	 * offDx is referenced as <b>offDx</b> in [MS-EMF].pdf/2.2.5
	 * 
	 * @param offDx
	 *            offset of the character spacing array
	 */
	public void setOffDx(int offDx) {
		this.offDx = offDx;
	}

	/**
	 * Sets the offset of the string.
	 * 
	 * <p>
	 * offString is referenced as <b>offString</b> in [MS-EMF].pdf/2.2.5
	 * 
	 * @param offString
	 *            offset of the string
	 */
	public void setOffString(int offString) {
		this.offString = offString;
	}

	/**
	 * Sets the option flags which define the exact way of rendering the text.
	 * These options are referenced as <i>fOptions</i> in [MS-EMF].pdf/2.2.5.
	 * 
	 * @param options
	 *            to render the string
	 */
	public void setOptions(int options) {
		this.options = options;
	}

	/**
	 * Sets starting drawing point of the base line of text.
	 * 
	 * @param pos
	 *            start point of base line
	 */
	public void setPos(Point pos) {
		this.pos = pos;
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	/**
	 * Sets a multiplication factor for altering the width of each character.
	 * 
	 * <p>
	 * sizeFactor is referenced in
	 * [MS-EMF].pdf/2.2.5 as <b>exScale</b>.
	 * 
	 * @param sizeFactor
	 *            relative scaling factor
	 */
	public void setSizeFactor(float sizeFactor) {
		this.sizeFactor = sizeFactor;
	}

	/**
	 * Sets the text as string.
	 * 
	 * @param string
	 *            text
	 */
	public void setString(String string) {
		this.string = string;
	}

	/**
	 * Sets the text as byte array.
	 * 
	 * @param stringBytes
	 *            array to set to text
	 */
	public void setStringBytes(byte[] stringBytes) {
		this.stringBytes = stringBytes;
	}

	/**
	 * Sets the stored string length.
	 * 
	 * @param stringLength
	 *            string length
	 */
	public void setStringLength(int stringLength) {
		this.stringLength = stringLength;
	}

	/**
	 * Sets the array of individual widths of the characters.
	 * 
	 * <p>
	 * width is referenced as <b>dx</b> in [MS-EMF].pdf/2.2.5
	 * 
	 * @param widthArr
	 *            widths
	 */
	public void setWidths(int[] widthArr) {
		this.widths = widthArr;
	}
}
