package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * This structure contains information about a single font that is referenced in
 * this document
 * 
 */
public class FontEntityAtom extends RecordAtom
{

	/**
	 * Record type of the FontEntityAtom record.
	 */
	public final static int TYPE = 4023;

	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////
	// EMBED SUBSETTED BITS //
	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////

	/**
	 * Mask for accessing the subsetted bits.
	 */
	public final static int fEmbedSubsetted = 0x01;

	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////
	// FONT TYPE BITS //
	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////

	public final static int fRasterFontType = 0x01;

	public final static int fDeviceFontType = 0x02;

	public final static int fTruetypeFontType = 0x04;

	public final static int fNoFontSubstitution = 0x08;

	/**
	 * The font name of the font described by this entity.
	 */
	private String m_fontNameString;

	/**
	 * MUST be a null-terminated string that specifies the name of the font
	 */
	private byte[] m_faceName;

	/**
	 * An unsigned byte that specifies the character set of the font.
	 */
	private byte m_charSet;

	/**
	 * An unsigned Byte that specifies whether the font is embed subsetted.
	 * Masks.
	 */
	private byte m_embedSubsetted;

	/**
	 * An unsigned byte holding the font type bits.
	 * Masks.
	 */
	private byte m_fontType;

	/**
	 * Masks for the pitch of the font in this object..
	 */
	public static final int fPitch = 0x03;

	/**
	 * Masks for the family of the font in this object..
	 */
	public static final int fFamily = 0xF0;

	/**
	 * This field can be any integer combination of values representing the
	 * pitch and family of the font.
	 */
	private byte m_pitchAndFamily;

	/*
	 * Constants representing possible values of the pitch DEFAULT_PITCH, 0
	 * FIXED_PITCH, 1 VARIABLE_PITCH, 2
	 */
	public static final int DEFAULT_PITCH = 0x00;

	public static final int FIXED_PITCH = 0x01;

	public static final int VARIABLE_PITCH = 0x02;

	/*
	 * Constants representing possible values of the family FF_DONTCARE, 0
	 * FF_ROMAN, 1 FF_SWISS, 2 FF_MODERN, 3 FF_SCRIPT, 4 FF_DECORATIVE, 5
	 */
	public static final int FF_DONTCARE = 0x00;

	public static final int FF_ROMAN = 0x01;

	public static final int FF_SWISS = 0x02;

	public static final int FF_MODERN = 0x03;

	public static final int FF_SCRIPT = 0x04;

	public static final int FF_DECORATIVE = 0x05;

	/**
	 * Returns the record type of the FontEntityAtom record
	 * 
	 * @return the record type
	 */
	@Override
	public long getRecordType()
	{
		return TYPE;
	}

	/**
	 * Constructor of the FontEntityAtom record.
	 */
	public FontEntityAtom()
	{
		setOptions((short) 0);
		setType((short) TYPE);
		setLength(68);
		m_faceName = new byte[64];
	}

	/**
	 * Constructor of the FontEntityAtom record.
	 * 
	 * @param source
	 *            a buffer from which to create the record
	 * @param start
	 *            the start offset of the record
	 */
	public FontEntityAtom(final byte[] source, final int start, final int len)
	{
		int offset = start;
		readHeader(source, offset);
		// Skip the 8-byte record header.
		offset += 8;

		// Get the font name
		m_faceName = new byte[64];
		System.arraycopy(source, offset, m_faceName, 0, 64);
		offset += 64;

		// Get the character set.
		m_charSet = source[offset];
		offset += 1;

		// Get the embed subsetted.
		m_embedSubsetted = source[offset];
		offset += 1;

		// Get the font type bits.
		m_fontType = source[offset];
		offset += 1;

		// Get the pitch and family.
		m_pitchAndFamily = source[offset];

		m_fontNameString = getFontName();
	}

	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////
	// PREFERED ACCESSOR METHODS //
	// / //////////////////////////////////////////////////////////////////////
	// / //////////////////////////////////////////////////////////////////////

	// Set and get methods for the "fontIndex" field
	// ///////////////////////////////////////////

	/**
	 * The font index is stored as the record instance.
	 */
	public short getFontIndex()
	{
		return getInstance();
	}

	public void setFontIndex(final int index)
	{
		setInstance(index);
	}

	// Get, set methods for the "fontName" attribute
	// ///////////////////////////////////////////

	public String getFontName()
	{
		String name = null;
		try
		{
			for (int i = 0; i < 64; i += 2)
			{
				if (m_faceName[i] == 0x00 && m_faceName[i + 1] == 0x00)
				{
					name = new String(m_faceName, 0, i, "UTF-16LE");
					break;
				}
			}
		}
		catch (final UnsupportedEncodingException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
		return name;
	}

	public void setFontName(String name)
	{
		if (!name.endsWith("\u0000"))
		{
			name += "\u0000";
		}
		if (name.length() > 32)
		{
			throw new RuntimeException(
					"The length of the font name, including null "
							+ "termination, must not exceed 32 characters");
		}

		try
		{
			final byte[] bytes = name.getBytes("UTF-16LE");
			System.arraycopy(bytes, 0, m_faceName, 0, bytes.length);
		}
		catch (final UnsupportedEncodingException e)
		{
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	// Get, set methods for the "faceName" attribute
	// ///////////////////////////////////////////
	public byte[] getFaceName()
	{
		return m_faceName;
	}

	public void setFaceName(final byte[] faceName)
	{
		m_faceName = faceName;
	}

	// Get, set methods for the "charSet" attribute
	// ///////////////////////////////////////////
	public byte getCharSet()
	{
		return m_charSet;
	}

	public void setCharSet(final byte charSet)
	{
		m_charSet = charSet;
	}

	// Get, set methods for the "embedSubsetted" attribute
	// ///////////////////////////////////////////

	public boolean isEmbedSubsetted()
	{
		if ((m_embedSubsetted & fEmbedSubsetted) != 0)
		{
			return true;
		}
		return false;
	}

	public void setEmbedSubsetted(final boolean embedSubsetted)
	{
		byte temp = m_embedSubsetted;
		if (embedSubsetted)
		{
			temp |= fEmbedSubsetted;
		}
		else
		{
			temp &= ~fEmbedSubsetted;
		}
		m_embedSubsetted = temp;
	}

	// Get, set methods for the "fontType" bits
	// ///////////////////////////////////////////
	public byte getFontType()
	{
		return m_fontType;
	}

	public void setFontType(final byte fontType)
	{
		m_fontType = fontType;
	}

	public boolean isRasterFontType()
	{
		if ((m_fontType & fRasterFontType) != 0)
		{
			return true;
		}
		return false;
	}

	public void setRasterFontType(final boolean isRasterFontType)
	{
		setFontType(fRasterFontType, isRasterFontType);
	}

	public boolean isDeviceFontType()
	{
		if ((m_fontType & fDeviceFontType) != 0)
		{
			return true;
		}
		return false;
	}

	public void setDeviceFontType(final boolean isDeviceFontType)
	{
		setFontType(fDeviceFontType, isDeviceFontType);
	}

	public boolean isTruetypeFontType()
	{
		if ((m_fontType & fTruetypeFontType) != 0)
		{
			return true;
		}
		return false;
	}

	public void setTruetypeFontType(final boolean isTruetypeFontType)
	{
		setFontType(fTruetypeFontType, isTruetypeFontType);
	}

	public boolean isNoFontSubstitution()
	{
		if ((m_fontType & fNoFontSubstitution) != 0)
		{
			return true;
		}
		return false;
	}

	public void setNoFontSubstitution(final boolean isNoFontSubstitution)
	{
		setFontType(fNoFontSubstitution, isNoFontSubstitution);
	}

	public void setFontType(final int bit, final boolean value)
	{
		byte fontType = getFontType();
		if (value)
		{
			fontType |= bit;
		}
		else
		{
			fontType &= ~bit;
		}
		setFontType(fontType);
	}

	// Get, set methods for the "pitch" bits
	// ///////////////////////////////////////////

	/**
	 * Returns the pitch of the font type described in this object.
	 * 
	 * @return The pitch of the font represented by this object.
	 */
	public short getPitch()
	{
		return (short) (m_pitchAndFamily & fPitch);
	}

	/**
	 * Sets the pitch of the font type described in this object.
	 * 
	 * @param pitch
	 *            possible values: DEFAULT_PITCH, FIXED_PITCH, VARIABLE_PITCH
	 */
	public void setPitch(final short pitch)
	{
		if (pitch >= 0x00 && pitch <= 0x03)
		{
			m_pitchAndFamily = (byte) ((m_pitchAndFamily & ~fPitch) | pitch);
		}
	}

	// Get, set methods for the "family" bits
	// ///////////////////////////////////////////

	/**
	 * Returns the font family of the font type described in this object.
	 * 
	 * @return the font family of the font type described in this object.
	 */
	public short getFamily()
	{
		return (short) ((m_pitchAndFamily & fFamily) >> 4);
	}

	/**
	 * Sets the font family of the font type described in this object.
	 * 
	 * @param family
	 *            possible families: FF_DONTCARE, FF_ROMAN, FF_SWISS, FF_MODERN,
	 *            FF_SCRIPT, FF_DECORATIVE
	 */
	public void setFamily(final short family)
	{
		if (family >= 0x00 && family <= 0x0F)
		{
			// We have to shift it - the
			// highest 4 bits are the font family itself.
			m_pitchAndFamily = (byte) ((m_pitchAndFamily & ~fFamily) | (family << 4));
		}
	}

	// Get, set methods for the "pitch and family" bit field
	// ///////////////////////////////////////////
	public byte getPitchAndFamily()
	{
		return m_pitchAndFamily;
	}

	public void setPitchAndFamily(final byte pitchAndFamily)
	{
		m_pitchAndFamily = pitchAndFamily;
	}

	public String getFontNameString()
	{
		return getFontName();
	}

	/**
	 * writes out the byte array representation of this single record atom.
	 * 
	 * @param out
	 *            Where to write the bytes to.
	 * 
	 * @throws IOException
	 *             In the case of errors writing to system resources
	 */
	@Override
	public void writeOut(final OutputStream out) throws IOException
	{
		writeOutHeader(out);

		out.write(m_faceName);
		out.write(m_charSet);
		out.write(m_embedSubsetted);
		out.write(m_fontType);
		out.write(m_pitchAndFamily);
	}

	
}
