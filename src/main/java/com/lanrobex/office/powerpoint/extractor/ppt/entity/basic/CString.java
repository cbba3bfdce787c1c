/*
 * Holds a string record atom of type 4026, keeping the text both as raw little-endian Unicode
 * bytes and as a cached String. Records parsed from bytes fill both forms using the header length.
 * setText rebuilds both forms and updates the header length. writeOut writes the options, the
 * type, the byte count and then the raw bytes. The int constants name string kinds, which the
 * single-argument constructor turns into header instance numbers before any text is set.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import com.lanrobex.office.powerpoint.extractor.ppt.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds a variety of string related entries
 */
public class CString extends RecordAtom {
	/**
	 * The type of this record (4026)
	 */
	public static final int TYPE = 4026;
	public static final int INSTANCE = 0;
	/**
	 * Raw text bytes, the form that writeOut emits; m_textString is the decoded copy kept
	 * alongside it and stays null for records built without text.
	 */
	private byte[] m_text;
	private String m_textString;
	
	/**
	 * Kind ids 0 to 55 for the CString(int) constructor; they are not instance numbers, and
	 * several kinds map to the same instance, e.g. KinsokuLeadingAtom (0) and NamedShowNameAtom
	 * (2) both get instance 0.
	 */
	public static final int KinsokuLeadingAtom = 0;
	public static final int KinsokuFollowingAtom = 1;
	public static final int NamedShowNameAtom = 2;
	public static final int MacroNameAtom = 3;
	public static final int UncOrLocalPathAtom = 4;
	public static final int MenuNameAtom = 5;
	public static final int ProgIDAtom = 6;
	public static final int ClipboardNameAtom = 7;
	public static final int FriendlyNameAtom = 8;
	public static final int TargetAtom = 9;
	public static final int LocationAtom = 10;
	public static final int ScreenTipAtom = 11;
	public static final int SlideNameAtom = 12;
	public static final int TemplateNameAtom = 13;
	public static final int Comment10AuthorAtom = 14;
	public static final int Comment10TextAtom = 15;
	public static final int Comment10AuthorInitialAtom = 16;
	public static final int SoundNameAtom = 17;
	public static final int SoundExtensionAtom = 18;
	public static final int SoundIdAtom = 19;
	public static final int SoundBuiltinIdAtom = 20;
	public static final int FileNameAtom = 21;
	public static final int NamedShowAtom = 22;
	public static final int BCTitleAtom = 23;
	public static final int BCDescriptionAtom = 24;
	public static final int BCSpeakerAtom = 25;
	public static final int BCContactAtom = 26;
	public static final int BCRexServerNameAtom = 27;
	public static final int BCEmailAddressAtom = 28;
	public static final int BCEmailNameAtom = 29;
	public static final int BCChatUrlAtom = 30;
	public static final int BCArchiveDirAtom = 31;
	public static final int BCNetShowFilesBaseDirAtom = 32;
	public static final int BCNetShowFilesDirAtom = 33;
	public static final int BCNetShowServerNameAtom = 34;
	public static final int BCPptFilesBaseDirAtom = 35;
	public static final int BCPptFilesDirAtom = 36;
	public static final int BCPptFilesBaseUrlAtom = 37;
	public static final int BCUserNameAtom = 38;
	public static final int BCBroadcastDateTimeAtom = 39;
	public static final int BCPresentationNameAtom = 40;
	public static final int BCAsdFileNameAtom = 41;
	public static final int BCEntryIDAtom = 42;
	public static final int AuthorNameAtom = 43;
	public static final int CopyrightAtom = 44;
	public static final int KeywordsAtom = 45;
	public static final int ModifyPasswordAtom = 46;
	public static final int ReviewerNameAtom = 47;
	public static final int UserDateAtom = 48;
	public static final int HeaderAtom = 49;
	public static final int FooterAtom = 50;
	public static final int BookmarkValueAtom = 51;
	public static final int TagNameAtom = 52;
	public static final int TagValueAtom = 53;
	public static final int ServerIdAtom = 54;
	public static final int SlideLibUrlAtom = 55;
	/**
	 * The type of this record (4026)
	 */
	public long getRecordType(){
		return 4026L;
	}
	
	/**
	 * Starts with empty text; the cached string stays null and the header length is left unset
	 * until setText is called.
	 */
	public CString() {
		setOptions((short)0);
		setType((short)4026);
		
		m_text = new byte[0];
	}
	
    public CString(int recordNameId) {
        setOptions((short)0);
        // Maps a kind id to its instance number, e.g. SlideNameAtom (12) gives 3 and BCEntryIDAtom
        // (42) gives 20. An id outside 0 to 55 matches no case, so no instance is set.
        switch(recordNameId){
            case 0:
                setInstance((short)0);
                break;
            case 1:
                setInstance((short)1);
                break;
            case 2:
                setInstance((short)0);
                break;
            case 3:
                setInstance((short)2);
                break;
            case 4:
                setInstance((short)0);
                break;
            case 5:
                setInstance((short)1);
                break;
            case 6:
                setInstance((short)2);
                break;
            case 7:
                setInstance((short)3);
                break;
            case 8:
                setInstance((short)0);
                break;
            case 9:
                setInstance((short)1);
                break;
            case 10:
                setInstance((short)3);
                break;
            case 11:
                setInstance((short)0);
                break;
            case 12:
                setInstance((short)3);
                break;
            case 13:
                setInstance((short)2);
                break;
            case 14:
                setInstance((short)0);
                break;
            case 15:
                setInstance((short)1);
                break;
            case 16:
                setInstance((short)2);
                break;
            case 17:
                setInstance((short)0);
                break;
            case 18:
                setInstance((short)1);
                break;
            case 19:
                setInstance((short)2);
                break;
            case 20:
                setInstance((short)3);
                break;
            case 21:
                setInstance((short)0);
                break;
            case 22:
                setInstance((short)1);
                break;
            case 23:
                setInstance((short)1);
                break;
            case 24:
                setInstance((short)2);
                break;
            case 25:
                setInstance((short)3);
                break;
            case 26:
                setInstance((short)4);
                break;
            case 27:
                setInstance((short)5);
                break;
            case 28:
                setInstance((short)6);
                break;
            case 29:
                setInstance((short)7);
                break;
            case 30:
                setInstance((short)8);
                break;
            case 31:
                setInstance((short)9);
                break;
            case 32:
                setInstance((short)10);
                break;
            case 33:
                setInstance((short)11);
                break;
            case 34:
                setInstance((short)12);
                break;
            case 35:
                setInstance((short)13);
                break;
            case 36:
                setInstance((short)14);
                break;
            case 37:
                setInstance((short)15);
                break;
            case 38:
                setInstance((short)16);
                break;
            case 39:
                setInstance((short)17);
                break;
            case 40:
                setInstance((short)18);
                break;
            case 41:
                setInstance((short)19);
                break;
            case 42:
                setInstance((short)20);
                break;
            case 43:
                setInstance((short)0);
                break;
            case 44:
                setInstance((short)1);
                break;
            case 45:
                setInstance((short)2);
                break;
            case 46:
                setInstance((short)3);
                break;
            case 47:
                setInstance((short)0);
                break;
            case 48:
                setInstance((short)0);
                break;
            case 49:
                setInstance((short)1);
                break;
            case 50:
                setInstance((short)2);
                break;
            case 51:
                setInstance((short)1);
                break;
            case 52:
                setInstance((short)0);
                break;
            case 53:
                setInstance((short)1);
                break;
            case 54:
                setInstance((short)0);
                break;
            case 55:
                setInstance((short)1);
                break;
        }
        
        // The type is set after the instance; the header length is not set here, and setText sets
        // it together with the text.
        setType((short)4026);
        
        m_text = new byte[0];
    }
    
	/**
	 * Get the text out from the bytes, and turn into a String
	 */
	public CString(byte[] source, int start, int len) {
	    // Sanity Checking - ensure length is at least 8
	    if(len < 8) { len = 8; }
	    
		// Get the header
		readHeader(source, start);
		
		// Grab the text
		m_text = new byte[Math.max(0, Math.min(getLength(), len - 8))];
		// Copies at most len - 8 bytes even if the header claims more, and never a negative count:
		// with a header length of 100 and len 50, 42 bytes are taken; when len was below 8 it has
		// been raised to 8, so nothing is copied.
		System.arraycopy(source,start+8,m_text,0,m_text.length);
		
		// Generate the String representation
		m_textString = getText();
	}
	
	
	/**
	 * Read the header and text from the bytes, returning the number of bytes read
	 */
	public int fillFields(byte[] source, int start) {
		// Unlike the parsing constructor, this takes the header length without clamping it: a
		// length reaching past the end of source makes System.arraycopy throw, and the result is
		// always 8 plus that length, e.g. 8 + 12 = 20 for a 12-byte body.
		int bytesRead = 0;
		
		// Get the header
		readHeader(source, start);
		// The header bytes are counted so the caller can advance past this whole record.
		bytesRead += 8;
		
		// Grab the text
		m_text = new byte[getLength()];
		System.arraycopy(source,start+8,m_text,0,m_text.length);
		bytesRead += m_text.length;
		
		// Generate the String representation
		m_textString = getText();

		// All done
		return bytesRead;
	}
	
	/**
	 * Constructs a CString with all the given details
	 */
	public CString(short options, short type, int length, byte[] text) {
		// The length argument goes into the header unchanged and is not checked against
		// text.length.
		setOptions(options);
		setType(type);
		setLength(length);
		
		m_text = new byte[length];
		// m_text ends up as the caller's array itself, not a copy, so later edits to that array
		// change this record's bytes; the array allocated just above is dropped.
		m_text = text;
		
		// Generate the String representation
		m_textString = getText();
	}

	/**
	 * Get the text
	 */
	public String getText()
	{
		// Turn into a string
		return StringUtil.getFromUnicodeLE(m_text);
	}
	/**
	 * Set the text for this string
	 */
	public void setText(String text)
	{
		// The buffer is sized at two bytes per char, so "Hi" becomes a 4-byte array and the header
		// length becomes 4; a null text throws NullPointerException at text.length().
		m_text = new byte[text.length()*2];
		StringUtil.putUnicodeLE(text, m_text, 0);

		// Update the size
		setLength(m_text.length);

		// The cached string is set from the argument rather than decoded back from the bytes.
		m_textString = text;
	}

	/**
	 * Get the String representation held for this record
	 */
	public String getTextString() { return m_textString; }
	
	/**
	 * Write the contents of the record back, so it can be written to disk
	 */
	public void writeOut(OutputStream out) throws IOException {
		// The header is written field by field, with the length taken from m_text.length rather
		// than the stored header length, so the written length always matches the bytes that
		// follow, even when the four-argument constructor stored a different length.
		writeLittleEndian(getOptions(),out);
		writeLittleEndian(getType(),out);
		writeLittleEndian(m_text.length,out);
		out.write(m_text);
	}

}
