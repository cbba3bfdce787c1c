/*
 * Holds a master text style record of type 4003: a level count followed by per-level paragraph and
 * character exceptions, plus a readable name derived from the text type stored in the record
 * instance. An atom is either generated from a text type, with one level for title types and five
 * otherwise, or parsed from bytes that follow the 8-byte header. For instance values 5 and above,
 * each level is prefixed by its own 2-byte level number. Below 5 no prefix exists and level 0 is
 * assumed. writeOut applies the same rule, so parsing and writing stay symmetric.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TextMasterStyleAtom extends RecordAtom implements TextType {

	public static final int TYPE = 4003;

	private short m_cLevels;
	private TextMasterStyleLevel[] m_textMasterStyleLevels;
	/**
	 * Readable name of the text type. It stays null, or keeps its earlier value, when the type is
	 * not one of the eight listed.
	 */
	private String m_textTypeString;
	
	public long getRecordType() {
		return TYPE;
	}
	
	/**
	 * Maps a text type to its name, for example 7 to HalfBody. An unlisted value leaves the
	 * current name unchanged. The byte constructor calls this with the instance read from the
	 * header.
	 */
	public void setTextTypeString(int textType){
		switch (textType) {
		case 5:
			m_textTypeString = "CenterBody";
			break;
		case 6:
			m_textTypeString = "CenterTitle";
			break;
		case 7:
			m_textTypeString = "HalfBody";
			break;
		case 8:
			m_textTypeString = "QuarterBody";
			break;
		case 1:
			m_textTypeString = "Body";
			break;
		case 2:
			m_textTypeString = "Notes";
			break;
		case 4:
			m_textTypeString = "Other";
			break;
		case 0:
			m_textTypeString = "Title";
			break;
		}
	}

	/**
	 * Builds a default atom for a text type and stores the type as the record instance before any
	 * levels are created.
	 */
	public TextMasterStyleAtom(int textType) {
		setOptions((short)0);
		setInstance(textType);
		setType((short)TYPE);
		
		initMasterStyle(textType);
		
	}
	
	/**
	 * Sets the name and the level count together. Title (0) and center title (6) get one level and
	 * the others get five. An unlisted type leaves the count at 0 and creates no levels.
	 */
	private void initMasterStyle(int textType){
		
		switch (textType) {
		case 5:
			m_textTypeString = "CenterBody";
			m_cLevels = 5;
			break;
		case 6:
			m_textTypeString = "CenterTitle";
			m_cLevels = 1;
			break;
		case 7:
			m_textTypeString = "HalfBody";
			m_cLevels = 5;
			break;
		case 8:
			m_textTypeString = "QuarterBody";
			m_cLevels = 5;
			break;
		case 1:
			m_textTypeString = "Body";
			m_cLevels = 5;
			break;
		case 2:
			m_textTypeString = "Notes";
			m_cLevels = 5;
			break;
		case 4:
			m_textTypeString = "Other";
			m_cLevels = 5;
			break;
		case 0:
			m_textTypeString = "Title";
			m_cLevels = 1;
			break;
		}
		
		m_textMasterStyleLevels = new TextMasterStyleLevel[m_cLevels];
		for (int i = 0; i != m_cLevels; ++i) {
			m_textMasterStyleLevels[i] = new TextMasterStyleLevel(textType, i);
		}
	}


	/**
	 * Parses the record starting at start. The header must be read first, because both the type
	 * name and the level-prefix rule come from its instance.
	 */
	public TextMasterStyleAtom(byte[] source, int start, int len) {
		
		readHeader(source, start);
		setTextTypeString(getInstance());
		
		
		int offset = start + 8;
		
		m_cLevels = LittleEndian.getShort(source, offset);
		offset += 2;
		// A negative value means the stored short had its top bit set. The upper bound keeps the
		// array no larger than the number of bytes left after the count.
		if (m_cLevels < 0 || m_cLevels > source.length - offset) {
			throw new IllegalArgumentException("Invalid level count: " + m_cLevels);
		}
		m_textMasterStyleLevels = new TextMasterStyleLevel[m_cLevels];

		int textType = getInstance();
		short level = 0;
		TextPFException textPFException = null;
		TextCFException textCFException = null;
		
		int bytesRead = 0;
		for (int i = 0; m_cLevels != i; i++) {
			
			// types from center body on carry an explicit level per entry
			if (textType >= 5) {
				// For example, instance 6 reads 2 bytes of level here and then the paragraph and
				// character parts, while instance 1 skips this read and uses level 0.
				level = LittleEndian.getShort(source, offset);
				offset += 2;
			} else {
				level = 0;
			}

			// Part sizes vary, so the offset advances by whatever each fillFields reports.
			// Paragraph data always precedes character data.
			textPFException = new TextPFException();
			bytesRead = textPFException.fillFields(source, offset);
			offset += bytesRead;
			
			textCFException = new TextCFException();
			bytesRead = textCFException.fillFields(source, offset);
			offset += bytesRead;

			m_textMasterStyleLevels[i] = new TextMasterStyleLevel(level, textPFException, textCFException);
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
	 * Getter for the textMasterStyleLevels.
	 * 
	 * @return the textMasterStyleLevels
	 */
	public TextMasterStyleLevel[] getTextMasterStyleLevels() {
		return m_textMasterStyleLevels;
	}

	/**
	 * Setter for the textMasterStyleLevels.
	 * 
	 * @param textMasterStyleLevels
	 *            the textMasterStyleLevels to set
	 */
	public void setTextMasterStyleLevels(
			TextMasterStyleLevel[] textMasterStyleLevels) {
		m_textMasterStyleLevels = textMasterStyleLevels;
	}

	/**
	 * The text type is not stored separately; it is the instance from the record header.
	 */
	public int getTextType() {
		return getInstance();
	}

	/**
	 * Getter for the textTypeString.
	 * 
	 * @return the textTypeString
	 */
	public String getTextTypeString() {
		return m_textTypeString;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		LittleEndian.putShort(getOptions(), baos);
		LittleEndian.putShort(getType(), baos);
		
		baos.write(new byte[4]); // use 4 bytes as header placeholder
		
		LittleEndian.putShort(m_cLevels, baos);
		
		int textType = getInstance();
		// Without a level array only the header and count are written, even if the count is
		// nonzero. Otherwise the loop runs m_cLevels times, so the array must hold at least that
		// many entries.
		if(null != m_textMasterStyleLevels && 0 < m_textMasterStyleLevels.length) {
			for (int i = 0; m_cLevels != i; i++) {
				
				// This must match the parse rule in the byte constructor, or rereading the output
				// would misalign every field that follows.
				if (textType >= 5) {
					LittleEndian.putShort(m_textMasterStyleLevels[i].getLevel(), baos);
				}

				m_textMasterStyleLevels[i].getTextPFException().writeOut(baos);
				m_textMasterStyleLevels[i].getTextCFException().writeOut(baos);
			}
		}
		
		// The length back-filled at offset 4 counts everything after the 8-byte header.
		byte[] toWrite = baos.toByteArray();
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8); // cache new len-8 value
		out.write(toWrite);	
	}

}
