package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

/**
 * One level of a master text style: its paragraph and character exceptions.
 */
public class TextMasterStyleLevel {
	private short m_level;
	private TextPFException m_textPFException;
	private TextCFException m_textCFException;

	/**
	 * A level without formatting of its own, for a new master style of the given text type.
	 */
	public TextMasterStyleLevel(int textType, int level) {
		this(level, new TextPFException(), new TextCFException());
	}

	public TextMasterStyleLevel(int level, TextPFException textPFException, TextCFException textCFException) {
		m_level = (short) level;
		m_textPFException = textPFException;
		m_textCFException = textCFException;
	}

	public short getLevel() {
		return m_level;
	}

	public TextPFException getTextPFException() {
		return m_textPFException;
	}

	public TextCFException getTextCFException() {
		return m_textCFException;
	}
}
