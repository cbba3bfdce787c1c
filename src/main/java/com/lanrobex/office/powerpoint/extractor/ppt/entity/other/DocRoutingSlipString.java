package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.office.powerpoint.extractor.ppt.util.StringUtil;

import java.io.IOException;
import java.io.OutputStream;

/**
 * DocRoutingSlipString: A structure that specifies variable length string
 * convention
 * 
 */
public class DocRoutingSlipString
{

	public static final short TYPE_ORIGINATOR = 0x0001;
	public static final short TYPE_RECIPIENT = 0x0002;
	public static final short TYPE_SUBJECT = 0x0003;
	public static final short TYPE_MESSAGE = 0x0004;

	/**
	 * stType (2 bytes): An unsigned integer that MUST have one of the following
	 * values: 0x0001, 0x0002, 0x0003, 0x0004
	 */
	private short m_stringType;

	/**
	 * stLen (2 bytes): An integer that specifies the length of stText
	 * excluding the zero terminator
	 */
	private short m_stringLength;

	/**
	 * stText (variable): the string bytes, one byte per character, followed
	 * by the zero terminator
	 */
	private byte[] m_stringByte;

	public DocRoutingSlipString()
	{
		m_stringByte = new byte[0];
	}

	public DocRoutingSlipString(short stringType, short stringLength,
			byte[] stringByte)
	{
		m_stringType = stringType;
		m_stringLength = stringLength;
		// +1: null terminator byte
		if (stringLength + 1 == stringByte.length)
		{
			m_stringByte = new byte[stringLength + 1];
			System.arraycopy(stringByte, 0, m_stringByte, 0, stringLength + 1);
		}
		else
		{
			throw new RuntimeException(
					"[DocRoutingSlipString] the length of string must be stringLength plus 1!");
		}
	}

	public int getContentLength()
	{
		return 4 + m_stringLength + 1;
	}

	public short getStringType()
	{
		return m_stringType;
	}

	public void setStringType(short stringType)
	{
		m_stringType = stringType;
	}

	public short getStringLength()
	{
		return m_stringLength;
	}

	public void setStringLength(short stringLength)
	{
		m_stringLength = stringLength;
	}

	public byte[] getStringByte()
	{
		return m_stringByte;
	}

	public String getString()
	{
		if (m_stringByte != null)
		{
			int len = m_stringByte.length;
			if (len > 0 && m_stringByte[len - 1] == 0)
			{
				len--;
			}
			return StringUtil.getFromCompressedUnicode(m_stringByte, 0,
					len);
		}
		else
		{
			return null;
		}
	}

	public void setStringByte(byte[] stringByte)
	{
		m_stringByte = stringByte;
	}

	public void writeOut(OutputStream out) throws IOException
	{
		LittleEndian.putShort(m_stringType, out);
		LittleEndian.putShort(m_stringLength, out);
		out.write(m_stringByte);
	}
}
