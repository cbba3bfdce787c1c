package com.lanrobex.office.drawing.oliveart.record;

import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtPropertyFactory;
import com.lanrobex.office.drawing.util.LittleEndian;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import proguard.annotation.Keep;

/**
 * The shape property table (OfficeArtFOPT): version 3, the instance is the number of properties.
 * The body is the 6-byte entries followed by the complex data.
 */
public class OliveArtOPT extends OliveArtRecord {
	@Keep
	public static final short TYPE = (short) 0xF00B;
	public static final String RECORD_DESCRIPTION = "OliveArtOPT";

	private List<OliveArtProperty> m_properties = new ArrayList<OliveArtProperty>();

	public OliveArtOPT() {
		setVer((short) 3);
		setInstance((short) 0);
		setType(TYPE);
	}

	@Override
	public int fillFields(byte[] data, int offset, OliveArtRecordFactory recordFactory) {
		int bytesRemaining = readHeader(data, offset);
		short propertiesCount = getInstance();
		int pos = offset + 8;

		m_properties = new OliveArtPropertyFactory().createProperties(data, pos, propertiesCount);
		return bytesRemaining + 8;
	}

	@Override
	public int serialize(byte[] data, int offset) {
		setInstance((short) m_properties.size());
		int pos = offset;
		LittleEndian.putShort(data, pos, getOptions());
		pos += 2;
		LittleEndian.putShort(data, pos, getType());
		pos += 2;
		LittleEndian.putInt(data, pos, getPropertiesSize());
		pos += 4;
		for (OliveArtProperty property : m_properties) {
			pos += property.serializeSimplePart(data, pos);
		}
		for (OliveArtProperty property : m_properties) {
			pos += property.serializeComplexPart(data, pos);
		}
		return pos - offset;
	}

	@Override
	public int getRecordSize() {
		return 8 + getPropertiesSize();
	}

	private int getPropertiesSize() {
		int totalSize = 0;
		for (OliveArtProperty property : m_properties) {
			totalSize += property.getPropertySize();
		}
		return totalSize;
	}

	@Override
	public short getType() {
		return TYPE;
	}

	@Override
	public String getRecordName() {
		return RECORD_DESCRIPTION;
	}

	public List<OliveArtProperty> getOliveArtProperties() {
		return m_properties;
	}

	public OliveArtProperty getOliveArtProperty(int index) {
		return m_properties.get(index);
	}

	/**
	 * The property with the given property number, or null.
	 */
	public OliveArtProperty getOliveArtPropertyById(int propertyNumber) {
		for (OliveArtProperty prop : m_properties) {
			if (prop.getPropertyNumber() == propertyNumber) {
				return prop;
			}
		}
		return null;
	}

	/**
	 * Adds a property; one with the same number is replaced.
	 */
	public void addOliveArtProperty(OliveArtProperty prop) {
		removeOliveArtProperty(prop.getPropertyNumber());
		m_properties.add(prop);
	}

	public void removeOliveArtProperty(int propertyNumber) {
		for (Iterator<OliveArtProperty> iterator = m_properties.iterator(); iterator.hasNext();) {
			if (iterator.next().getPropertyNumber() == propertyNumber) {
				iterator.remove();
			}
		}
	}

	/**
	 * Keeps the header instance equal to the number of properties.
	 */
	public void updateInstance() {
		setInstance((short) m_properties.size());
	}

	/**
	 * The vertices array (pVertices) of a freeform shape, or null.
	 */
	public byte[] getVerticesInfo() {
		return getComplexData(0x0145);
	}

	/**
	 * The segment array (pSegmentInfo) of a freeform shape, or null.
	 */
	public byte[] getSegmentsInfo() {
		return getComplexData(0x0146);
	}

	/**
	 * The formula array (pGuides) of a freeform shape, or null.
	 */
	public byte[] getGuidesInfo() {
		return getComplexData(0x0156);
	}

	/**
	 * The WordArt text (gtextUNICODE) as UTF-16LE bytes without its terminating null, or null.
	 */
	public byte[] getGeoText() {
		byte[] text = getComplexData(0x00C0);
		if (text == null) {
			return null;
		}
		int length = 0;
		while (length + 1 < text.length && (text[length] != 0 || text[length + 1] != 0)) {
			length += 2;
		}
		byte[] result = new byte[length];
		System.arraycopy(text, 0, result, 0, length);
		return result;
	}

	private byte[] getComplexData(int propertyNumber) {
		OliveArtProperty prop = getOliveArtPropertyById(propertyNumber);
		if (prop instanceof OliveArtArrayProperty) {
			return ((OliveArtArrayProperty) prop).getComplexData();
		}
		return null;
	}

	/**
	 * Sorts the table by property number, as the format asks.
	 */
	public void sortProperties() {
		Collections.sort(m_properties, new Comparator<OliveArtProperty>() {
			@Override
			public int compare(OliveArtProperty p1, OliveArtProperty p2) {
				return Short.valueOf(p1.getPropertyNumber()).compareTo(Short.valueOf(p2.getPropertyNumber()));
			}
		});
	}
}
