package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Groups one paragraph, one character and one special-info exception entry that belong together as
 * a single element.
 */
public class StyleTextProp9 {

	private TextPFException9 m_textPFException9;

	private TextCFException9 m_textCFException9;

	private TextSIException m_textSIException;

	// Constructors
	public StyleTextProp9(TextPFException9 textPFException9, TextCFException9 textCFException9, TextSIException textSIException) {
		this.m_textPFException9 = textPFException9;
		this.m_textCFException9 = textCFException9;
		this.m_textSIException = textSIException;
	}

	/** Get the TextPFException9 field for the StyleTextProp9 record.
	 */
	public TextPFException9 getTextPFException9() {
		return m_textPFException9;
	}

	/** Set the TextPFException9 field for the StyleTextProp9 record.
	 */
	public void setTextPFException9(TextPFException9 textPFException9) {
		this.m_textPFException9 = textPFException9;
	}

	/** Get the TextCFException9 field for the StyleTextProp9 record.
	 */
	public TextCFException9 getTextCFException9() {
		return m_textCFException9;
	}

	/** Set the TextCFException9 field for the StyleTextProp9 record.
	 */
	public void setTextCFException9(TextCFException9 textCFException9) {
		this.m_textCFException9 = textCFException9;
	}

	/** Get the TextSIException field for the StyleTextProp9 record.
	 */
	public TextSIException getTextSIException() {
		return m_textSIException;
	}

	/** Set the TextSIException field for the StyleTextProp9 record.
	 */
	public void setTextSIException(TextSIException textSIException) {
		this.m_textSIException = textSIException;
	}

	public void writeOut(OutputStream out) throws IOException {

		// Write out the fields.
		m_textPFException9.writeOut(out);
		// The order PF, CF, SI must match the read order in StyleTextProp9Atom. A null part throws
		// NullPointerException.
		m_textCFException9.writeOut(out);
		m_textSIException.writeOut(out);

	}

}
