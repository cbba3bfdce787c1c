package com.lanrobex.office.powerpoint.extractor.ppt.entity.other;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Doc Routing Slip will tell us routing slip information. If this record does
 * not exist, it means the document has no routing slip information.
 * 
 */
public class DocRoutingSlipAtom extends RecordAtom
{

	public static final int DOCROUTINGSLIPATOM = 0;
	public static final int TYPE = 1030;
	public static final int fOneAfterAnother = 1;
	public static final int fReturnWhenDone = 2;
	public static final int fTrackStatus = 4;
	public static final int fDocumentRouted = 16;
	public static final int fCycleCompleted = 32;

	/**
	 * DocRoutingSlipLen (4 bytes): An unsigned integer that specifies the size
	 * of the entire structure including the embedded (variable length)
	 * structure RecipientRoutingSlipStrings
	 */
	private int m_docRoutingSlipLen;

	/**
	 * Unused1 (4 bytes): An unsigned integer used for nothing and MUST be
	 * ignored
	 */
	private int m_unused1;

	/**
	 * RecipientCount (4 bytes): An unsigned integer that specifies the number
	 * of DocRoutingSlipStrings in this structure RecipientRoutingSlipStrings
	 */
	private int m_recipientCount;

	/**
	 * CurrentRecipient (4 bytes): An unsigned integer that specifies the index
	 * of the current recipient to get the routing slip. The index begins from
	 * zero
	 */
	private int m_currentRecipient;

	/**
	 * <p>
	 * Flags (4 bytes): An unsigned integer that specifies options that have
	 * been applied to the document:
	 * 
	 * <li>Bit 0 OneAfterAnother 1 = document was routed one after the other
	 * 
	 * <li>Bit 1 ReturnWhenDone 1 = return to originator when cycle completed
	 * 
	 * <li>Bit 2 TrackStatus 1 = send status upon delivery or return
	 * 
	 * <li>Bit 3 not set
	 * 
	 * <li>Bit 4 DocumentRouted 1 = document already routed
	 * 
	 * <li>Bit 5 CycleCompleted 1 = cycle completed
	 * 
	 * <li>Bit 6-23 not set
	 * 
	 * <li>Bit 24-31 not set
	 * 
	 */
	private int m_flags;

	/**
	 * Unused2 (4 bytes): An unsigned integer used for nothing and MUST be
	 * ignored
	 */
	private int m_unused2;

	/**
	 * OriginatorString (variable size): The routing slip Originator
	 */
	private DocRoutingSlipString m_originatorString;

	/**
	 * RecipientRoutingSlipStrings (variable size array): An array with
	 * specified size in the field RecipientCount that contains the routing slip
	 * Recipients
	 */
	private DocRoutingSlipString[] m_recipientRoutingSlipStrings;

	/**
	 * SubjectString (variable size): The routing slip Subject
	 */
	private DocRoutingSlipString m_subjectString;

	/**
	 * MessageString (variable size): The routing slip Message
	 */
	private DocRoutingSlipString m_messageString;

	/**
	 * Unused3: extra bytes between the parsed slip length and the record
	 * length
	 */
	private byte[] m_unused3;

	public DocRoutingSlipAtom()
	{
		// set routing slip options and type
		setOptions((short) 0);
		setType((short) TYPE);

		// empty strings: only the null terminator byte
		m_originatorString = new DocRoutingSlipString(
				DocRoutingSlipString.TYPE_ORIGINATOR, (short) 0, new byte[1]);
		m_recipientRoutingSlipStrings = new DocRoutingSlipString[0];
		m_subjectString = new DocRoutingSlipString(
				DocRoutingSlipString.TYPE_SUBJECT, (short) 0, new byte[1]);
		m_messageString = new DocRoutingSlipString(
				DocRoutingSlipString.TYPE_MESSAGE, (short) 0, new byte[1]);
		m_unused3 = new byte[0];
	}

	public DocRoutingSlipAtom(byte[] source, int start, int len)
	{
		// Get the header
		readHeader(source, start);

		// content
		int content_start = start + 8;
		m_docRoutingSlipLen = LittleEndian.getInt(source, content_start + 0);
		m_unused1 = LittleEndian.getInt(source, content_start + 4);
		m_recipientCount = LittleEndian.getInt(source, content_start + 8);
		m_currentRecipient = LittleEndian.getInt(source, content_start + 12);
		m_flags = LittleEndian.getInt(source, content_start + 16);
		m_unused2 = LittleEndian.getInt(source, content_start + 20);

		// OriginatorString
		m_originatorString = new DocRoutingSlipString();
		m_originatorString.setStringType(LittleEndian.getShort(source,
				content_start + 24));
		short originatorLen = LittleEndian.getShort(source, content_start + 26);
		m_originatorString.setStringLength(originatorLen);
		// +1: null terminator byte
		checkRange(source, content_start + 28, originatorLen + 1);
		byte[] originatorByte = new byte[originatorLen + 1];
		System.arraycopy(source, content_start + 28, originatorByte, 0,
				originatorLen + 1);
		m_originatorString.setStringByte(originatorByte);

		// RecipientRoutingSlipStrings
		int offset = content_start + 28 + originatorLen + 1;
		// each recipient string takes at least 5 bytes
		if (m_recipientCount < 0
				|| m_recipientCount > (source.length - offset) / 5)
		{
			throw new RuntimeException(
					"[DocRoutingSlipAtom] invalid recipient count: "
							+ m_recipientCount);
		}
		m_recipientRoutingSlipStrings = new DocRoutingSlipString[m_recipientCount];
		short tempLen = 0;
		byte[] tempByte = null;
		for (int i = 0; i != m_recipientCount; i++)
		{
			m_recipientRoutingSlipStrings[i] = new DocRoutingSlipString();
			m_recipientRoutingSlipStrings[i].setStringType(LittleEndian
					.getShort(source, offset));
			offset += 2;
			tempLen = LittleEndian.getShort(source, offset);
			offset += 2;
			m_recipientRoutingSlipStrings[i].setStringLength(tempLen);
			// +1: null terminator byte
			checkRange(source, offset, tempLen + 1);
			tempByte = new byte[tempLen + 1];
			System.arraycopy(source, offset, tempByte, 0, tempLen + 1);
			offset += tempLen + 1;
			m_recipientRoutingSlipStrings[i].setStringByte(tempByte);
		}

		// SubjectString
		m_subjectString = new DocRoutingSlipString();
		m_subjectString.setStringType(LittleEndian.getShort(source, offset));
		offset += 2;
		short subjectLen = LittleEndian.getShort(source, offset);
		offset += 2;
		m_subjectString.setStringLength(subjectLen);
		// +1: null terminator byte
		checkRange(source, offset, subjectLen + 1);
		byte[] subjectByte = new byte[subjectLen + 1];
		System.arraycopy(source, offset, subjectByte, 0, subjectLen + 1);
		offset += subjectLen + 1;
		m_subjectString.setStringByte(subjectByte);

		// MessageString
		m_messageString = new DocRoutingSlipString();
		m_messageString.setStringType(LittleEndian.getShort(source, offset));
		offset += 2;
		short messageLen = LittleEndian.getShort(source, offset);
		offset += 2;
		m_messageString.setStringLength(messageLen);
		// +1: null terminator byte
		checkRange(source, offset, messageLen + 1);
		byte[] messageByte = new byte[messageLen + 1];
		System.arraycopy(source, offset, messageByte, 0, messageLen + 1);
		offset += messageLen + 1;
		m_messageString.setStringByte(messageByte);

		// unused3
		long unused3Len = 8L + getLength() - m_docRoutingSlipLen;
		if (unused3Len < 0 || offset < 0 || unused3Len > source.length - offset)
		{
			throw new RuntimeException(
					"[DocRoutingSlipAtom] record data is truncated or malformed");
		}
		m_unused3 = new byte[(int) unused3Len];
		System.arraycopy(source, offset, m_unused3, 0, m_unused3.length);

	}

	private static void checkRange(byte[] source, int offset, int count)
	{
		if (count < 0 || offset < 0 || offset > source.length - count)
		{
			throw new RuntimeException(
					"[DocRoutingSlipAtom] record data is truncated or malformed");
		}
	}

	@Override
	public long getRecordType()
	{
		return TYPE;
	}

	public int getDocRoutingSlipLen()
	{
		return m_docRoutingSlipLen;
	}

	public void setDocRoutingSlipLen(int docRoutingSlipLen)
	{
		m_docRoutingSlipLen = docRoutingSlipLen;
	}

	public int getUnused1()
	{
		return m_unused1;
	}

	public void setUnused1(int unused1)
	{
		m_unused1 = unused1;
	}

	public int getRecipientCount()
	{
		return m_recipientCount;
	}

	public void setRecipientCount(int recipientCount)
	{
		m_recipientCount = recipientCount;
	}

	public int getCurrentRecipient()
	{
		return m_currentRecipient;
	}

	public void setCurrentRecipient(int currentRecipient)
	{
		m_currentRecipient = currentRecipient;
	}

	public int getFlags()
	{
		return m_flags;
	}

	public void setFlags(int flags)
	{
		m_flags = flags;
	}

	public boolean getFlag(int bit)
	{
		if ((getFlags() & bit) != 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void setFlag(int bit, boolean value)
	{
		int flags = getFlags();
		if (value)
		{
			flags |= bit;
		}
		else
		{
			flags &= ~bit;
		}
		setFlags(flags);
	}

	public boolean getOneAfterAnother()
	{
		return getFlag(fOneAfterAnother);
	}

	public void setOneAfterAnother(boolean isOneAfterAnother)
	{
		setFlag(fOneAfterAnother, isOneAfterAnother);
	}

	public boolean getReturnWhenDone()
	{
		return getFlag(fReturnWhenDone);
	}

	public void setReturnWhenDone(boolean isReturnWhenDone)
	{
		setFlag(fReturnWhenDone, isReturnWhenDone);
	}

	public boolean getTrackStatus()
	{
		return getFlag(fTrackStatus);
	}

	public void setTrackStatus(boolean isTrackStatus)
	{
		setFlag(fTrackStatus, isTrackStatus);
	}

	public boolean getDocumentRouted()
	{
		return getFlag(fDocumentRouted);
	}

	public void setDocumentRouted(boolean isDocumentRouted)
	{
		setFlag(fDocumentRouted, isDocumentRouted);
	}

	public boolean getCycleCompleted()
	{
		return getFlag(fCycleCompleted);
	}

	public void setCycleCompleted(boolean isCycleCompleted)
	{
		setFlag(fCycleCompleted, isCycleCompleted);
	}

	public int getUnused2()
	{
		return m_unused2;
	}

	public void setUnused2(int unused2)
	{
		m_unused2 = unused2;
	}

	public DocRoutingSlipString getOriginatorString()
	{
		return m_originatorString;
	}

	public void setOriginatorString(DocRoutingSlipString originatorString)
	{
		m_originatorString = originatorString;
	}

	public DocRoutingSlipString[] getRecipientRoutingSlipStrings()
	{
		return m_recipientRoutingSlipStrings;
	}

	public void setRecipientRoutingSlipStrings(
			DocRoutingSlipString[] recipientRoutingSlipStrings)
	{
		m_recipientRoutingSlipStrings = recipientRoutingSlipStrings;
	}

	public DocRoutingSlipString getSubjectString()
	{
		return m_subjectString;
	}

	public void setSubjectString(DocRoutingSlipString subjectString)
	{
		m_subjectString = subjectString;
	}

	public DocRoutingSlipString getMessageString()
	{
		return m_messageString;
	}

	public void setMessageString(DocRoutingSlipString messageString)
	{
		m_messageString = messageString;
	}

	public byte[] getUnused3()
	{
		return m_unused3;
	}

	public void setUnused3(byte[] unused3)
	{
		m_unused3 = unused3;
	}

	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// write options and type
		byte[] options_type = new byte[4];
		LittleEndian.putShort(options_type, 0, getOptions());
		LittleEndian.putShort(options_type, 2, getType());
		baos.write(options_type);

		// write a placeholder for the length
		baos.write(new byte[4]);

		// write content
		LittleEndian.putInt(m_docRoutingSlipLen, baos);
		LittleEndian.putInt(m_unused1, baos);
		LittleEndian.putInt(m_recipientCount, baos);
		LittleEndian.putInt(m_currentRecipient, baos);
		LittleEndian.putInt(m_flags, baos);
		LittleEndian.putInt(m_unused2, baos);

		// write OriginatorString
		m_originatorString.writeOut(baos);

		// write RecipientStrings
		for (int i = 0; i != m_recipientCount; i++)
		{
			m_recipientRoutingSlipStrings[i].writeOut(baos);
		}

		// write SubjectString
		m_subjectString.writeOut(baos);

		// write MessageString
		m_messageString.writeOut(baos);

		// write unused3
		baos.write(m_unused3);

		// write the generated byte[] to the actual OutputStream
		byte[] toWrite = baos.toByteArray();
		LittleEndian.putInt(toWrite, 4, toWrite.length - 8);
		out.write(toWrite);
	}
}
