package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The TextBookmarkAtom class is a class for accessing the
 * 'TextBookmarkAtom' record in a PPT file.
 * <p/>
 * The TextBookmarkAtom contains a range of character text that defines the 
 * properties of a bookmark.
 */
public class TextBookmarkAtom extends RecordAtom 
{
	/** 
	 * Documented record constants
	 */
    public static final int TEXTBOOKMARKATOM = 0;
    /**
     * Record type placed in the header by the default constructor and reported by getRecordType.
     */
    public static final int TYPE = 4007;

	public long getRecordType() { return TYPE; }

	/** Starting character position for the range of text */
  private int m_beginTextPosition;
	/** Ending character position for the range of text */
	private int m_endTextPosition;
	/** Unique identification of the bookmark */
	private int m_bookMarkID;

	
	/** Default constructor */
	public TextBookmarkAtom()
	{
		setOptions((short)0);
		setType((short)TYPE);
		// The body is three 4-byte ints, 3 × 4 = 12 bytes.
		setLength(12);
	}


    /**
     * Constructor for reading an existing TextBookmarkAtom record from the Document Stream.
     *
     * @param source source data for the TextBookmarkAtom
     * @param start  start offset of the record data in the source data
     * @param len    length of the record data in the source data
     */
	public TextBookmarkAtom(final byte[] source, final int start, final int len )
	{
	  		super();

        readHeader(source, start);

        // Fields start after the 8-byte header. The len argument is not consulted, so source must
        // hold at least start + 20 bytes.
        int offset = start + 8;
        // Layout: the begin position at +0, the end position at +4, the bookmark id at +8.
        m_beginTextPosition = LittleEndian.getInt(source, offset + 0);
        m_endTextPosition = LittleEndian.getInt(source, offset + 4);
        m_bookMarkID = LittleEndian.getInt(source, offset + 8);
	}


	/**
	 * Get the starting character position for the range of text.
	 */
	public int getBeginTextPosition()
	{
	  return m_beginTextPosition;
	}

	/**
	 * Set the starting character position for the range of text.
	 */
	public void setBeginTextPosition( final int beginTextPosition )
	{
	  this.m_beginTextPosition = beginTextPosition;
	}


    /**
     * Get the ending character position for the range of text.
     */
    public int getEndTextPosition() {
        return m_endTextPosition;
    }

    /**
     * Set the ending character position for the range of text.
     */
    public void setEndTextPosition(final int endTextPosition) {
        this.m_endTextPosition = endTextPosition;
    }

	
	/**
	 * Get the Unique identification of the bookmark.
	 */
	public int getBookMarkID()
	{
	  return m_bookMarkID;
	}
	
	/**
	 * Set the Unique identification of the bookmark.
	 */
	public void setBookMarkID( final int bookMarkID )
	{
	  this.m_bookMarkID = bookMarkID;
	}


    /**
     * Write the contents of the record back, so that it can be written to disk
     *
     * @throws IOException If there is a problem while writing
     */
    public void writeOut(final OutputStream out) throws IOException {
        // Written in the same order as read, so a written record reads back to the same three
        // values.
        writeOutHeader(out);
        writeLittleEndian(m_beginTextPosition, out);
        writeLittleEndian(m_endTextPosition, out);
        writeLittleEndian(m_bookMarkID, out);
    }

}
