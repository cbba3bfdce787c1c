/*
 * Pairs one TextPFException9 with one TextCFException9 to describe a single level of a
 * TextMasterStyle9Atom. A level either starts with fresh default parts for a text type and level
 * index, or wraps parts already parsed from bytes. writeOut emits the paragraph part and then the
 * character part, the same order in which TextMasterStyle9Atom reads them back. This keeps the
 * pair round-tripping through one byte layout.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import java.io.IOException;
import java.io.OutputStream;

public class TextMasterStyle9Level {

	private TextPFException9 m_textPFException9;
	private TextCFException9 m_textCFException9;

	/**
	 * Used when generating a default atom. Both parts start as newly constructed objects, whatever
	 * the text type and level.
	 */
	public TextMasterStyle9Level(int textType, int level) {
		m_textPFException9 = new TextPFException9();
		m_textCFException9 = new TextCFException9();
		
		switch (textType) {
		case 5: // center body
			
			switch (level) {
			case 1:
				
				break;
			case 2:
				
				break;
			case 3:
				
				break;
			case 4:
				
				break;
			case 0:
				
				break;
			}
			break;
		case 6: // center title
			
			break;
		case 7: // half body
			
			switch (level) {
			case 1:
				
				break;
			case 2:
				
				break;
			case 3:
				
				break;
			case 4:
				
				break;
			case 0:
				
				break;
			}
			break;
		case 8: // quarter body
			
			switch (level) {
			case 1:
				
				break;
			case 2:
				
				break;
			case 3:
				
				break;
			case 4:
				
				break;
			case 0:
				
				break;
			}
			break;
		case 1: // body
			
			switch (level) {
			case 1:
				
				break;
			case 2:
				
				break;
			case 3:
				
				break;
			case 4:
				
				break;
			case 0:
				
				break;
			}
			break;
		case 2: // notes
			
			switch (level) {
			case 1:
				
				break;
			case 2:
				
				break;
			case 3:
				
				break;
			case 4:
				
				break;
			case 0:
				
				break;
			}
			break;
		case 4: // other
			
			switch (level) {
			case 1:
				
				break;
			case 2:
				
				break;
			case 3:
				
				break;
			case 4:
				
				break;
			case 0:
				
				break;
			}
			break;
		case 0: // title
			
			break;
		}
	
	}

	/**
	 * Stores the given parts by reference without copying them, so later changes to those objects
	 * show through this level. Nulls are accepted here but make writeOut throw.
	 */
	public TextMasterStyle9Level(TextPFException9 textPFException9,
			TextCFException9 textCFException9) {
		m_textPFException9 = textPFException9;
		m_textCFException9 = textCFException9;
	}

	/**
	 * Getter for the textPFException9.
	 * 
	 * @return the textPFException9
	 */
	public TextPFException9 getTextPFException9() {
		return m_textPFException9;
	}

	/**
	 * Setter for the textPFException9.
	 * 
	 * @param textPFException9
	 *            the textPFException9 to set
	 */
	public void setTextPFException9(TextPFException9 textPFException9) {
		m_textPFException9 = textPFException9;
	}

	/**
	 * Getter for the textCFException9.
	 * 
	 * @return the textCFException9
	 */
	public TextCFException9 getTextCFException9() {
		return m_textCFException9;
	}

	/**
	 * Setter for the textCFException9.
	 * 
	 * @param textCFException9
	 *            the textCFException9 to set
	 */
	public void setTextCFException9(TextCFException9 textCFException9) {
		m_textCFException9 = textCFException9;
	}

	/**
	 * Order matters here. Writing the character part first would make the reader start the
	 * paragraph parse at the wrong place, and a null paragraph part throws a NullPointerException
	 * before anything is written.
	 */
	public void writeOut(OutputStream out) throws IOException {
		m_textPFException9.writeOut(out);
		m_textCFException9.writeOut(out);
	}

}
