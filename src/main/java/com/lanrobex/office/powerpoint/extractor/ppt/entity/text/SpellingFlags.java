/*
 * Holds a 16-bit set of spelling state flags. The error, clean and grammar bits are read and
 * changed one at a time through setValue(int, boolean), which leaves all other bits intact, and
 * writeOut emits the value as two little-endian bytes.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class SpellingFlags {
	public static final int SPELLINGERROR = 0x0001;

	public static final int SPELLINGCLEAN = 0x0002;

	public static final int SPELLINGGRAMMAR = 0x0004;

	private short m_value;

	public SpellingFlags() {
	}

	public SpellingFlags(short value) {
		m_value = value;
	}

	public short getValue() {
		return m_value;
	}

	public void setValue(short value) {
		m_value = value;
	}

	/**
	 * Turns the mask on when b is true and off when it is false. For example, value 0x0003 with
	 * bit 0x0001 and false yields 0x0002. Each result is narrowed back to short.
	 */
	public void setValue(int bit, boolean b) {
		short value = getValue();
		if (b)
			value |= bit;
		else
			value &= ~bit;
		setValue(value);
	}

	public boolean isError() {
		if ((m_value & SPELLINGERROR) != 0)
			return true;
		else
			return false;
	}

	public void setErrorFlag(boolean isError) {
		setValue(SPELLINGERROR, isError);
	}

	public boolean isClean() {
		if ((m_value & SPELLINGCLEAN) != 0)
			return true;
		else
			return false;
	}

	public void setCleanFlag(boolean isClean) {
		setValue(SPELLINGCLEAN, isClean);
	}

	public boolean isGrammar() {
		if ((m_value & SPELLINGGRAMMAR) != 0)
			return true;
		else
			return false;
	}

	public void setGrammarFlag(boolean isGrammar) {
		setValue(SPELLINGGRAMMAR, isGrammar);
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putShort(m_value, out);
	}

}
