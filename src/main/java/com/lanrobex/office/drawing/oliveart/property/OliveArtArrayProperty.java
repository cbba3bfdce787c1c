package com.lanrobex.office.drawing.oliveart.property;

import com.lanrobex.office.drawing.util.LittleEndian;

/**
 * A complex property. Its data follows the property table; for an array (IMsoArray) it starts with
 * a 6-byte header: elements in the array, elements in memory (16 bits each) and the element size
 * (16 bits; a negative size -n means n >> 2 bytes). The table entry's value is the data length,
 * which some writers give without the 6-byte header.
 */
public class OliveArtArrayProperty extends OliveArtProperty {
	private static final int FIXED_SIZE = 6;

	private byte[] m_complexData;
	/**
	 * False when the table entry's length leaves out the 6-byte header.
	 */
	private boolean m_sizeIncludesHeaderSize = true;

	public OliveArtArrayProperty(short id, byte[] complexData) {
		super(id);
		m_complexData = complexData == null ? new byte[0] : complexData;
	}

	public OliveArtArrayProperty(short propertyNumber, boolean isBlipId, byte[] complexData) {
		super(propertyNumber, true, isBlipId);
		m_complexData = complexData == null ? new byte[0] : complexData;
	}

	/**
	 * A new complex property with size zeroed data bytes.
	 */
	public OliveArtArrayProperty(short propertyNumber, boolean isBlipId, int size) {
		this(propertyNumber, isBlipId, new byte[size]);
	}

	public byte[] getComplexData() {
		return m_complexData;
	}

	public void setComplexData(byte[] complexData) {
		m_complexData = complexData;
	}

	/**
	 * True when the property holds no data or an array of no elements.
	 */
	public boolean getComplexIsEmpty() {
		return m_complexData.length < FIXED_SIZE || getNumberOfElementsInArray() == 0;
	}

	/**
	 * The length that the table entry states.
	 */
	@Override
	public int getValue() {
		return m_sizeIncludesHeaderSize ? m_complexData.length : m_complexData.length - FIXED_SIZE;
	}

	@Override
	public int getPropertySize() {
		return 6 + m_complexData.length;
	}

	public int getNumberOfElementsInArray() {
		return m_complexData.length < 2 ? 0 : LittleEndian.getUShort(m_complexData, 0);
	}

	public void setNumberOfElementsInArray(int numberOfElements) {
		resize(numberOfElements);
		LittleEndian.putShort(m_complexData, 0, (short) numberOfElements);
	}

	public int getNumberOfElementsInMemory() {
		return m_complexData.length < 4 ? 0 : LittleEndian.getUShort(m_complexData, 2);
	}

	public void setNumberOfElementsInMemory(int numberOfElements) {
		resize(numberOfElements);
		LittleEndian.putShort(m_complexData, 2, (short) numberOfElements);
	}

	public short getSizeOfElements() {
		return m_complexData.length < FIXED_SIZE ? 0 : LittleEndian.getShort(m_complexData, 4);
	}

	public void setSizeOfElements(int sizeOfElements) {
		if (m_complexData.length < FIXED_SIZE) {
			byte[] data = new byte[FIXED_SIZE];
			System.arraycopy(m_complexData, 0, data, 0, m_complexData.length);
			m_complexData = data;
		}
		LittleEndian.putShort(m_complexData, 4, (short) sizeOfElements);
		int expected = getNumberOfElementsInArray() * getActualSizeOfElements(getSizeOfElements()) + FIXED_SIZE;
		if (expected != m_complexData.length) {
			byte[] data = new byte[expected];
			System.arraycopy(m_complexData, 0, data, 0, Math.min(FIXED_SIZE, expected));
			m_complexData = data;
		}
	}

	public byte[] getElement(int index) {
		int actualSize = getActualSizeOfElements(getSizeOfElements());
		byte[] result = new byte[actualSize];
		System.arraycopy(m_complexData, FIXED_SIZE + index * actualSize, result, 0, actualSize);
		return result;
	}

	public void setElement(int index, byte[] element) {
		int actualSize = getActualSizeOfElements(getSizeOfElements());
		System.arraycopy(element, 0, m_complexData, FIXED_SIZE + index * actualSize, actualSize);
	}

	/**
	 * Reads the complex data at offset, as long as the table entry said (see
	 * {@link #setComplexData}); when that length equals the elements without the header, the 6
	 * header bytes are read too.
	 * 
	 * @return the number of bytes read.
	 */
	public int setArrayData(byte[] data, int offset) {
		if (isArray(getPropertyNumber()) && m_complexData.length >= FIXED_SIZE) {
			short numElements = LittleEndian.getShort(data, offset);
			short sizeOfElements = LittleEndian.getShort(data, offset + 4);
			int arraySize = getActualSizeOfElements(sizeOfElements) * numElements;
			if (arraySize == m_complexData.length && arraySize > 0) {
				m_complexData = new byte[arraySize + FIXED_SIZE];
				m_sizeIncludesHeaderSize = false;
			}
		}
		int length = Math.min(m_complexData.length, data.length - offset);
		System.arraycopy(data, offset, m_complexData, 0, length);
		return length;
	}

	@Override
	public int serializeSimplePart(byte[] data, int offset) {
		LittleEndian.putShort(data, offset, getId());
		LittleEndian.putInt(data, offset + 2, getValue());
		return 6;
	}

	@Override
	public int serializeComplexPart(byte[] data, int offset) {
		System.arraycopy(m_complexData, 0, data, offset, m_complexData.length);
		return m_complexData.length;
	}

	private void resize(int numberOfElements) {
		int expected = numberOfElements * getActualSizeOfElements(getSizeOfElements()) + FIXED_SIZE;
		if (expected != m_complexData.length) {
			byte[] data = new byte[expected];
			System.arraycopy(m_complexData, 0, data, 0, Math.min(m_complexData.length, expected));
			m_complexData = data;
		}
	}

	/**
	 * The properties that hold an IMsoArray (the others hold strings or raw data): vertices,
	 * connection sites and their directions, adjust handles, segments, guides, inscribed rectangles,
	 * shade colours, dash style and wrap polygon.
	 */
	private static boolean isArray(int propertyNumber) {
		switch (propertyNumber) {
		case 0x0145:
		case 0x0146:
		case 0x0151:
		case 0x0152:
		case 0x0155:
		case 0x0156:
		case 0x0157:
		case 0x0197:
		case 0x01CE:
		case 0x0383:
			return true;
		default:
			return false;
		}
	}

	/**
	 * A negative element size -n stands for n >> 2 bytes.
	 */
	public static int getActualSizeOfElements(short sizeOfElements) {
		if (sizeOfElements < 0) {
			return (short) ((-sizeOfElements) >> 2);
		}
		return sizeOfElements;
	}
}
