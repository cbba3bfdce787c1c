/*
 * Holds a master text style record of type 4013 as a list of levels, each a TextMasterStyle9Level
 * that pairs a TextPFException9 with a TextCFException9. An atom is built either from a text type,
 * which gives one level for title types and five for the others, or by parsing bytes. In the byte
 * form, an 8-byte header and a 2-byte little-endian level count are followed by one paragraph part
 * and then one character part per level. writeOut emits the same layout and back-fills the header
 * length, so parsed and generated atoms share one byte format.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TextMasterStyle9Atom extends RecordAtom implements TextType {

	public static final int TYPE = 4013;

	/**
	 * Number of levels, read and written as a signed 16-bit value. It is the loop bound for both
	 * parsing and writeOut, so when writing it must not exceed the length of the level array.
	 */
	private short m_cLevels;
	private TextMasterStyle9Level[] m_textMasterStyle9Levels;

	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Builds a default atom for a text type. Options start at zero, and the instance is set to the
	 * text type during level setup.
	 */
	public TextMasterStyle9Atom(int textType) {
		setOptions((short)0);
		setType((short)TYPE);
		
		initMasterStyle9(textType);
	}
	
	private void initMasterStyle9(int textType) {
		setInstance(textType);
		
		// Title (0) and center title (6) get one level and the other listed types get five. An
		// unlisted value such as 3 matches no case, so the count keeps its initial 0 and the array
		// is empty.
		switch (textType) {
		case 5: // center body
			
			m_cLevels = 5;
			break;
		case 6: // center title
			
			m_cLevels = 1;
			break;
		case 7: // half body
			
			m_cLevels = 5;
			break;
		case 8: // quarter body
			
			m_cLevels = 5;
			break;
		case 1: // body
			
			m_cLevels = 5;
			break;
		case 2: // notes
			
			m_cLevels = 5;
			break;
		case 4: // other
			
			m_cLevels = 5;
			break;
		case 0: // title
			
			m_cLevels = 1;
			break;
		}
		
		m_textMasterStyle9Levels = new TextMasterStyle9Level[m_cLevels];
		for (int i = 0; i != m_cLevels; ++i) {
			m_textMasterStyle9Levels[i] = new TextMasterStyle9Level(textType, i);
		}
	}
	
	/**
	 * Parses the record in place, replacing the current levels, and returns the bytes consumed.
	 * That total is 8 for the header plus 2 for the count plus what each part's fillFields
	 * reports, so an empty level list returns 10.
	 */
	public int fillFields(byte[] source, int start) {
		int bytesLen = 0, bytesRead = 0, offset = start;
		readHeader(source, offset);
		offset += 8;
		bytesLen += 8;
		
		m_cLevels = LittleEndian.getShort(source, offset);
		offset += 2;
		bytesLen += 2;
		// The count is validated before the array is allocated, so a corrupt count cannot ask for
		// a negative or oversized array.
		checkLevelCount(m_cLevels, source, offset);
		m_textMasterStyle9Levels = new TextMasterStyle9Level[m_cLevels];

		TextPFException9 textPFException9 = null;
		TextCFException9 textCFException9 = null;
		
		// Each part reports its own size, so the offset advances by what was actually read. For
		// every level the paragraph data must come before the character data.
		for (int i = 0; m_cLevels != i; ++i) {
			textPFException9 = new TextPFException9();
			bytesRead = textPFException9.fillFields(source, offset);
			offset += bytesRead;
			bytesLen += bytesRead;
			
			textCFException9 = new TextCFException9();
			bytesRead = textCFException9.fillFields(source, offset);
			offset += bytesRead;
			bytesLen += bytesRead;
			
			m_textMasterStyle9Levels[i] = new TextMasterStyle9Level(textPFException9, textCFException9);
		}

		return bytesLen;
	}
	
	/**
	 * Performs the same parse as fillFields but does not report how many bytes it consumed.
	 */
	public TextMasterStyle9Atom(byte[] source, int start, int len) {
		int bytesRead = 0, offset = start;
		readHeader(source, offset);
		offset += 8;

		m_cLevels = LittleEndian.getShort(source, offset);
		offset += 2;
		checkLevelCount(m_cLevels, source, offset);
		m_textMasterStyle9Levels = new TextMasterStyle9Level[m_cLevels];

		TextPFException9 textPFException9 = null;
		TextCFException9 textCFException9 = null;
		
		for (int i = 0; m_cLevels != i; ++i) {
			
			textPFException9 = new TextPFException9();
			bytesRead = textPFException9.fillFields(source, offset);
			offset += bytesRead;
			
			textCFException9 = new TextCFException9();
			bytesRead = textCFException9.fillFields(source, offset);
			offset += bytesRead;

			m_textMasterStyle9Levels[i] = new TextMasterStyle9Level(textPFException9, textCFException9);
		}
	}

	/**
	 * Rejects negative counts, which occur when the stored short has its top bit set, and counts
	 * larger than the bytes left after the count field. With a 100-byte source and offset 10,
	 * anything above 90 fails.
	 */
	private static void checkLevelCount(short count, byte[] source, int offset) {
		if (count < 0 || count > source.length - offset) {
			throw new IllegalArgumentException("Invalid level count: " + count);
		}
	}

	/**
	 * Getter for the cLevels.
	 * 
	 * @return the cLevels
	 */
	public short getCLevels() {
		return m_cLevels;
	}

	/**
	 * Setter for the cLevels.
	 * 
	 * @param cLevels
	 *            the cLevels to set
	 */
	public void setCLevels(short cLevels) {
		m_cLevels = cLevels;
	}

	/**
	 * Getter for the textMasterStyle9Levels.
	 * 
	 * @return the textMasterStyle9Levels
	 */
	public TextMasterStyle9Level[] getTextMasterStyle9Levels() {
		return m_textMasterStyle9Levels;
	}

	/**
	 * Setter for the textMasterStyle9Levels.
	 * 
	 * @param textMasterStyle9Levels
	 *            the textMasterStyle9Levels to set
	 */
	public void setTextMasterStyle9Levels(
			TextMasterStyle9Level[] textMasterStyle9Levels) {
		m_textMasterStyle9Levels = textMasterStyle9Levels;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
	
		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		baos.write(new byte[4]); // use 4 bytes as header placeholder
		
		LittleEndian.putShort(m_cLevels, baos);
		
		// Without a level array only the header and the count are written, even when the count is
		// nonzero.
		if (null != m_textMasterStyle9Levels && 0 < m_textMasterStyle9Levels.length) {
			for (int i = 0; m_cLevels != i; i++) {
				m_textMasterStyle9Levels[i].writeOut(baos);
			}
		}
		
		// The stored length leaves out the 8 header bytes. For example, a 2-byte count plus 40
		// bytes of levels makes a 50-byte buffer and a stored length of 42.
		byte[] toWrite = baos.toByteArray();
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8); // cache new len-8 value
		out.write(toWrite);		
	}

}
