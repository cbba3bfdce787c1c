package com.lanrobex.office.powerpoint.extractor.ppt.entity.filestruct;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.ViewType;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

/**
 * This class represents the UserEditAtom record. It points to the previous
 * UserEditAtom, and also contains pointers to the PersistPtr* records, and
 * the latest SlideId
 */
public class UserEditAtom extends PositionDependentRecordAtom implements ViewType
{
	public static final int USEREDITATOM = 0;
	public static final int TYPE = 4085;

	private int m_lastSlideIdRef;
	private short m_version;
	private byte m_minorVersion;
	private byte m_majorVersion;
	private int m_offsetLastEdit;
	private int m_offsetPersistDirectory;
	private int m_docPersistIdRef;
	private int m_persistIdSeed;
	private short m_lastView;
	private short m_unused;
	private int m_encryptSessionPersistIdRef;

	public UserEditAtom()
	{
		setOptions((short) 0);
		setType((short) TYPE);
		setLength(28);

		m_lastSlideIdRef = 256;
		m_version = 0x18d9;
		m_minorVersion = 0;
		m_majorVersion = 3;
		m_offsetLastEdit = 0;
		m_docPersistIdRef = 1;
		m_lastView = 1;
		m_encryptSessionPersistIdRef = 0x000FFFFF;
	}

	/**
	 * Create a UserEditAtom from the data in the supplied stream
	 */
	public UserEditAtom(InputStream stream) throws IOException
	{

		// Get the header
		readHeader(stream);

		// Get the simpler stuff
		m_lastSlideIdRef = LittleEndian.readInt(stream);
		m_version = LittleEndian.readShort(stream);
		m_minorVersion = (byte) stream.read();
		m_majorVersion = (byte) stream.read();

		// Get the references to the info
		m_offsetLastEdit = LittleEndian.readInt(stream);
		m_offsetPersistDirectory = LittleEndian.readInt(stream);
		m_docPersistIdRef = LittleEndian.readInt(stream);
		m_persistIdSeed = LittleEndian.readInt(stream);

		// Last view
		m_lastView = LittleEndian.readShort(stream);
		m_unused = LittleEndian.readShort(stream);

		if (getLength() > 28)
		{
			m_encryptSessionPersistIdRef = LittleEndian.readInt(stream);
		}
		else
		{
			m_encryptSessionPersistIdRef = 0x000FFFFF;
		}
	}

	/**
	 * Create a UserEditAtom from the data in the supplied byte array
	 */
	public UserEditAtom(byte[] source, int start, int len)
	{
		// Grab the header
		readHeader(source, start);

		// Get the simpler stuff
		start += 8;

		m_lastSlideIdRef = LittleEndian.getInt(source, start);
		start += 4;
		m_version = LittleEndian.getShort(source, start);
		start += 2;
		m_minorVersion = source[start];
		start++;
		m_majorVersion = source[start];
		start++;

		// Get the references to the info
		m_offsetLastEdit = LittleEndian.getInt(source, start);
		start += 4;
		m_offsetPersistDirectory = LittleEndian.getInt(source, start);
		start += 4;
		m_docPersistIdRef = LittleEndian.getInt(source, start);
		start += 4;
		m_persistIdSeed = LittleEndian.getInt(source, start);
		start += 4;

		// Last view
		m_lastView = LittleEndian.getShort(source, start);
		start += 2;
		m_unused = LittleEndian.getShort(source, start);
		start += 2;

		if (getLength() > 28)
		{
			m_encryptSessionPersistIdRef = LittleEndian.getInt(source, start);
			start += 4;
		}
		else
		{
			m_encryptSessionPersistIdRef = 0x000FFFFF;
		}
	}

	@Override
	public long getRecordType()
	{
		// The actual record type of the atom
		return TYPE;
	}

	/**
	 * For the PositionDependentRecord and it's children, when we are updating
	 * their known (by them) references to other records.
	 */
	@Override
	public void updateOtherRecordReferences(
			Hashtable<Integer, Integer> oldToNewReferencesLookup)
	{
		// Update the reference to the previous UserEditAtom, if there is one
		if (m_offsetLastEdit != 0)
		{
			Integer newLastEdit = oldToNewReferencesLookup
					.get(m_offsetLastEdit);
			if (newLastEdit == null)
			{
				throw new RuntimeException(
						"Couldn't find the new location of the UserEditAtom that used to be at "
								+ m_offsetLastEdit);
			}
			m_offsetLastEdit = newLastEdit;
		}

		// Update to the new location of the PersistPtr that moved from there
		Integer newRef = oldToNewReferencesLookup
				.get(m_offsetPersistDirectory);
		if (newRef == null)
		{
			throw new RuntimeException(
					"Couldn't find the new location of the PersistPtr that used to be at "
							+ m_offsetPersistDirectory);
		}
		m_offsetPersistDirectory = (newRef).intValue();
	}

	/**
	 * Gets the LastSlideIdRef field of this UserEditAtom.
	 */
	public int getLastSlideIdRef()
	{
		return m_lastSlideIdRef;
	}

	/**
	 * Set the LastSlideIdRef field of this UserEditAtom to the given value
	 */
	public void setLastSlideIdRef(int id)
	{
		m_lastSlideIdRef = id;
	}

	/** Get the Version field of this UserEditAtom */
	public short getVersion()
	{
		return m_version;
	}

	/** Set the Version field of this UserEditAtom */
	public void setVersion(short version)
	{
		m_version = version;
	}

	/** Get the MinorVersion field of this UserEditAtom */
	public byte getMinorVersion()
	{
		return m_minorVersion;
	}

	/** Set the MinorVersion field of this UserEditAtom */
	public void setMinorVersion(byte minorVersion)
	{
		m_minorVersion = minorVersion;
	}

	/** Get the MajorVersion field of this UserEditAtom */
	public byte getMajorVersion()
	{
		return m_majorVersion;
	}

	/** Set the MajorVersion field of this UserEditAtom */
	public void setMajorVersion(byte majorVersion)
	{
		m_majorVersion = majorVersion;
	}

	/** Get the OffsetLastEdit field for this record */
	public int getOffsetLastEdit()
	{
		return m_offsetLastEdit;
	}

	/** Set the OffsetLastEdit field for this record */
	public void setOffsetLastEdit(int offsetLastEdit)
	{
		m_offsetLastEdit = offsetLastEdit;
	}

	/** Get the OffsetPersistDirectory field for this record */
	public int getOffsetPersistDirectory()
	{
		return m_offsetPersistDirectory;
	}

	/** Set the OffsetPersistDirectory field for this record */
	public void setOffsetPersistDirectory(int offsetPersistDirectory)
	{
		m_offsetPersistDirectory = offsetPersistDirectory;
	}

	/** Get the DocPersistIdRef field for this record */
	public int getDocPersistIdRef()
	{
		return m_docPersistIdRef;
	}

	/** Set the DocPersistIdRef field for this record */
	public void setDocPersistIdRef(int docPersistIdRef)
	{
		m_docPersistIdRef = docPersistIdRef;
	}

	/** Get the PersistIdSeed field for this record */
	public int getPersistIdSeed()
	{
		return m_persistIdSeed;
	}

	/** Set the PersistIdSeed field for this record */
	public void setPersistIdSeed(int persistIdSeed)
	{
		m_persistIdSeed = persistIdSeed;
	}

	/** Get the LastView field for this record */
	public short getLastView()
	{
		return m_lastView;
	}

	/** Set the LastView field for this record */
	public void setLastView(short lastView)
	{
		m_lastView = lastView;
	}

	/** Get the unused short field for this record */
	public short getUnused()
	{
		return m_unused;
	}

	/** Set the unused short field for this record */
	public void setUnused(short unused)
	{
		m_unused = unused;
	}

	/** Get the EncryptSessionPersistIdRef for this record */
	public int getEncryptSessionPersistIdRef()
	{
		return m_encryptSessionPersistIdRef;
	}

	/** Set the EncryptSessionPersistIdRef for this record */
	public void setEncryptSessionPersistIdRef(int encryptSessionPersistIdRef)
	{
		m_encryptSessionPersistIdRef = encryptSessionPersistIdRef;
	}

	/**
	 * Write the contents of the record back, so it can be written to disk
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException
	{
		writeOutHeader(out);
		writeLittleEndian(m_lastSlideIdRef, out);
		writeLittleEndian(m_version, out);

		byte[] minor_major_version = new byte[2];
		minor_major_version[0] = m_minorVersion;
		minor_major_version[1] = m_majorVersion;
		out.write(minor_major_version);

		writeLittleEndian(m_offsetLastEdit, out);
		writeLittleEndian(m_offsetPersistDirectory, out);
		writeLittleEndian(m_docPersistIdRef, out);
		writeLittleEndian(m_persistIdSeed, out);

		writeLittleEndian(m_lastView, out);
		writeLittleEndian(m_unused, out);
		if (getLength() > 28)
		{
			writeLittleEndian(m_encryptSessionPersistIdRef, out);
		}
	}
}
