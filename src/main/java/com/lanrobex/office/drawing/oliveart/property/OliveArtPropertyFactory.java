/*
 * Builds property objects from a table in two passes: the first reads each entry and picks an
 * array, boolean or simple property by the complex bit and the number's low six bits; the second
 * gives the data after the table to the complex properties in table order, each taking the length
 * found in the first pass.
 */
package com.lanrobex.office.drawing.oliveart.property;

import com.lanrobex.office.drawing.util.LittleEndian;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a property table: count entries of 6 bytes, then the complex data of the complex entries
 * in table order.
 */
public class OliveArtPropertyFactory {

	public List<OliveArtProperty> createProperties(byte[] data, int offset, short numProperties) {
		List<OliveArtProperty> results = new ArrayList<OliveArtProperty>();
		int pos = offset;

		for (int i = 0; i < numProperties; i++) {
			short propId = LittleEndian.getShort(data, pos);
			int propData = LittleEndian.getInt(data, pos + 2);
			short propNumber = (short) (propId & 0x3FFF);
			boolean isComplex = (propId & 0x8000) != 0;
			pos += 6;

			if (isComplex) {
				// A negative length gives an empty buffer.
				results.add(new OliveArtArrayProperty(propId, new byte[Math.max(propData, 0)]));
			} else if ((propNumber & 0x3F) == 0x3F) {
				results.add(new OliveArtBoolProperty(propId, propData));
			} else {
				results.add(new OliveArtSimpleProperty(propId, propData));
			}
		}

		for (OliveArtProperty p : results) {
			if (p instanceof OliveArtArrayProperty) {
				pos += ((OliveArtArrayProperty) p).setArrayData(data, pos);
			}
		}
		return results;
	}
}
