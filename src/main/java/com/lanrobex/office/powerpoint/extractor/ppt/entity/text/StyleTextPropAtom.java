package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The StyleTextPropAtom class is a class for accessing the
 * 'StyleTextPropAtom' record in a PPT file.
 * <p/>
 * The StyleTextPropAtom contains the StyleTextPropData structure, which
 * contains the paragraph and character properties objects for this text.
 *
 * @see TextPFRun
 * @see TextCFRun
 */
public class StyleTextPropAtom extends RecordAtom {
    /**
     * Documented record constants
     */
    public static final int STYLETEXTPROPATOM = 0;
    
    /**
     * Record type placed in the header by the default constructor and reported by getRecordType.
     */
    public static final int TYPE = 4001;

    public long getRecordType() {
        return TYPE;
    }

    /**
     * data for the stylePropData field
     */
    private byte[] m_runData;

    /**
     * List of paragraph and character runs
     */
    private TextPFRun[] m_textPFRuns;
    /**
     * Both run arrays stay empty until setParentTextSize parses m_runData, because where the runs
     * split depends on the length of the owning text.
     */
    private TextCFRun[] m_textCFRuns;


    /**
     * Default constructor
     */
    public StyleTextPropAtom() {
        setOptions( (short) 0 );
        setType( (short) TYPE );
        m_runData = new byte[0];
        m_textPFRuns = new TextPFRun[0];
        m_textCFRuns = new TextCFRun[0];
    }


    /**
     * Constructor for reading an existing StyleTextPropAtom record from the Document Stream.
     *
     * @param source source data for the StyleTextPropData
     * @param start  start offset of the record data in the source data
     * @param len    length of the record data in the source data
     */
    public StyleTextPropAtom(final byte[] source, final int start, final int len) {
        super();

        // readHeader consumes the 8 bytes at start, so the run data begins at start + 8. The len
        // argument is not consulted; the header length governs.
        readHeader(source, start);
        int available = Math.max( 0, source.length - ( start + 8 ) );
        // The header length is capped to the bytes that actually follow the header, and a negative
        // length becomes 0. Example: a 100-byte source, start 10 and header length 200 give 82
        // bytes.
        int dataLength = Math.max( 0, Math.min( getLength(), available ) );
        m_runData = new byte[ dataLength ];
        System.arraycopy(source, start + 8, m_runData, 0, m_runData.length);
    }


    /**
     * Set the parent text length for this StyleTextPropAtom
     *
     * @param size set the parent text's length
     */
    public void setParentTextSize(final int size) {
        // Break them up
        int pos = 0;
        // textHandled counts the characters covered so far. pos and offset both advance by the
        // bytes each run consumed.
        int textHandled = 0;

        // First up - paragraph properties
        ArrayList<TextPFRun> pfList = new ArrayList<TextPFRun>();
        int prsize = size;
        int offset = 0;
        int bytesRead = 0;
        while ( pos < m_runData.length && textHandled < prsize ) {
            TextPFRun pfRun = new TextPFRun();
            bytesRead = pfRun.fillFields( m_runData, offset );
            offset += bytesRead;
            pos += bytesRead;
            textHandled += pfRun.getCount();
            pfList.add( pfRun );
            // If run data remains once the text is covered,
            //  read one more PF run.
            if ( pos < m_runData.length && textHandled == size ) {
                // Example: size 10, a first run of count 10 and bytes still left raise the limit
                // to 11, so one more run is read.
                prsize += 1;
            }
        }
        if ( m_runData.length > 0 ) {
        }

        m_textPFRuns = pfList.toArray(
                new TextPFRun[pfList.size()] );

        // Next - character properties
        ArrayList<TextCFRun> cfList = new ArrayList<TextCFRun>();
        // CF runs follow the PF runs in the same buffer, so offset carries over and the PF runs
        // must be parsed first.
        textHandled = 0;
        int chsize = size;
        while ( pos < m_runData.length && textHandled < chsize ) {
            TextCFRun cfRun = new TextCFRun();
            bytesRead = cfRun.fillFields( m_runData, offset );
            offset += bytesRead;
            pos += bytesRead;
            textHandled += cfRun.getCount();
            cfList.add( cfRun );
            // Same handling as for the PF runs
            if ( pos < m_runData.length && textHandled == size ) {
                chsize += 1;
            }
        }
        if ( m_runData.length > 0 ) {
        }

        m_textCFRuns = cfList.toArray(
                new TextCFRun[cfList.size()] );
    }


    /**
     * Update the byte arrays of the character and paragraph information
     *
     * @throws IOException
     */
    public void updateRunData() throws IOException {
        // When both arrays are null or empty, m_runData is left as it is, so previously read bytes
        // are kept.
        if ( (m_textPFRuns != null && m_textPFRuns.length > 0)
                || (m_textCFRuns != null && m_textCFRuns.length > 0) ) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // PF runs are written before CF runs, the order in which setParentTextSize reads them
            // back.
            if ( m_textPFRuns != null && m_textPFRuns.length > 0 ) {
                for ( int i = 0; i != m_textPFRuns.length; i++ ) {
                    m_textPFRuns[i].writeOut( baos );
                }
            }
            if ( m_textCFRuns != null && m_textCFRuns.length > 0 ) {
                for ( int j = 0; j != m_textCFRuns.length; j++ ) {
                    m_textCFRuns[j].writeOut( baos );
                }
            }
            m_runData = baos.toByteArray();
        }
    }

    /**
     * Get the paragraph properties runs.
     *
     * @return the paragraph properties runs.
     */
    public TextPFRun[] getTextPFRuns() {
        return m_textPFRuns;
    }

    /**
     * Sets the paragraph properties runs.
     *
     * @param textPFRuns The paragraph properties runs to set.
     */
    public void setTextPFRuns(final TextPFRun[] textPFRuns) {
        this.m_textPFRuns = textPFRuns;
    }

    /**
     * Get the character properties runs.
     *
     * @return the character properties runs.
     */
    public TextCFRun[] getTextCFRuns() {
        return m_textCFRuns;
    }

    /**
     * Sets the character properties runs.
     *
     * @param textCFRuns The character properties runs to set.
     */
    public void setTextCFRuns(final TextCFRun[] textCFRuns) {
        this.m_textCFRuns = textCFRuns;
    }


    /**
     * Get run data for the stylePropData field
     *
     * @return byte[] the run data
     */
    public byte[] getRunData() {
        return m_runData;
    }


    /**
     * Set run data for the stylePropData field
     *
     * @param runData run data
     */
    public void setRunData(final byte[] runData) {
        m_runData = runData;
    }


    /**
     * Write the contents of the record back, so that it can be written to disk
     *
     * @throws IOException If there is a problem while writing
     */
    public void writeOut(final OutputStream out) throws IOException {
        // Header
        LittleEndian.putShort( getOptions(), out );
        LittleEndian.putShort( getType(), out );
        // The length comes from m_runData, not getLength. After changing the runs, call
        // updateRunData first, or the old bytes are written.
        LittleEndian.putInt( m_runData.length, out );
        out.write( m_runData );
    }

}
