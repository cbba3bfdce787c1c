/*
 * A value holder for footnote or endnote settings: position, numbering format, start number and
 * restart type, with one shared default instance for each kind of note.
 */
package com.lanrobex.office.wio.docmodel.properties;

/**
 * Footnote/endnote property.
 */
public class NoteDefinitionProperty extends Property {
	private static final long serialVersionUID = -8506604741086634422L;

	protected int _pos;
	protected int _numberingFormat;
	protected int _startNumber;
	protected int _restartType;

	/**
	 * These are the position codes kept in _pos.
	 */
	public static final int POS_PAGEBOTTOM = 0;
	public static final int POS_BENEATHTEXT = 1;
	public static final int POS_SECTEND = 2;
	public static final int POS_DOCEND = 3;

	/**
	 * These are the restart codes kept in _restartType.
	 */
	public static final int RESTART_CONTINUOUS = 0;
	public static final int RESTART_EACH_SECT = 1;
	public static final int RESTART_EACH_PAGE = 2;

	public static final int DEFAULT_POS_FOOTNOTE = POS_PAGEBOTTOM;
	public static final int DEFAULT_POS_ENDNOTE = POS_DOCEND;
	public static final int DEFAULT_NUMBERING_FOOTNOTE = 0;
	public static final int DEFAULT_NUMBERING_ENDNOTE = 3;
	public static final int DEFAULT_START = 1;
	public static final int DEFAULT_RESTART = RESTART_CONTINUOUS;

	/**
	 * Footnotes default to the bottom of the page, format 0, start 1 and continuous numbering;
	 * endnotes differ only in position, at the end of the document, and in format 3.
	 */
	public static final NoteDefinitionProperty FOOTNOTE_DEFAULTS = new NoteDefinitionProperty(
			DEFAULT_POS_FOOTNOTE, DEFAULT_NUMBERING_FOOTNOTE,
			DEFAULT_START, DEFAULT_RESTART);
	public static final NoteDefinitionProperty ENDNOTE_DEFAULTS = new NoteDefinitionProperty(
			DEFAULT_POS_ENDNOTE, DEFAULT_NUMBERING_ENDNOTE,
			DEFAULT_START, DEFAULT_RESTART);

	
	public NoteDefinitionProperty(int pos, int numberingFormat, int start, int restart)
	{
		_pos = pos;
		_numberingFormat = numberingFormat;
		_startNumber = start;
		_restartType = restart;
	}

	/**
	 * Equal only to another NoteDefinitionProperty whose four fields all match, so
	 * FOOTNOTE_DEFAULTS and ENDNOTE_DEFAULTS are not equal.
	 */
	@Override
	public boolean equals (Property prop) {
		if (prop instanceof NoteDefinitionProperty)
			return _pos == ((NoteDefinitionProperty)prop)._pos
					&& _numberingFormat == ((NoteDefinitionProperty)prop)._numberingFormat
					&& _startNumber == ((NoteDefinitionProperty)prop)._startNumber
					&& _restartType == ((NoteDefinitionProperty)prop)._restartType;
		else
			return false;
	}
	
	public int getNumberingFormat ()
	{
		return _numberingFormat;
	}
	
	public int getPosition ()
	{
		return _pos;
	}
	
	public int getRestartType ()
	{
		return _restartType;
	}
	
	public int getStartNumber ()
	{
		return _startNumber;
	}
	
	/**
	 * Prints position, format, start and restart in that order, so FOOTNOTE_DEFAULTS prints
	 * NoteProps(0, 0, 1, 0).
	 */
	@Override
	public String toString ()
	{
		return "NoteProps(" + _pos + ", " + _numberingFormat + ", " + 
					_startNumber + ", " + _restartType + ")";
	}
}
