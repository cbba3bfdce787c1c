/*
 * Holds a table of count+1 character positions followed by count fixed-size records, each record
 * paired with its start and end position as a GenericPropertyNode. The reading constructor derives
 * count from the table size, and toByteArray writes the same layout back from the nodes.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.wio.convert.doc.OLEStream;

import java.io.IOException;
import java.util.ArrayList;

public class PlexOfCps {

	private int _count;

	private ArrayList _props;

	private int _sizeOfStruct;

	public PlexOfCps(int sizeOfStruct) {
		_props = new ArrayList();
		_sizeOfStruct = sizeOfStruct;
	}

	public PlexOfCps(OLEStream dataStream, int tableSize, int structSize) throws IOException {
		// Each entry takes 4 position bytes plus its record, with one extra closing position; a
		// 64-byte table of 8-byte records gives (64-4)/12 = 5 entries.
		_count = (tableSize - 4) / (structSize + 4);
		_sizeOfStruct = structSize;

		_props = new ArrayList(_count);
		int[] cps = new int[_count + 1];
		for (int index = 0; index <= _count; index++) {
			cps[index] = dataStream.getInt();
		}
		for (int index = 0; index < _count; index++) {
			_props.add(new GenericPropertyNode(cps[index], cps[index + 1],
					dataStream.getByteArray(_sizeOfStruct)));
		}
	}

	public void addProperty(GenericPropertyNode node) {
		_props.add(node);
	}

	public GenericPropertyNode getProperty(int index) {
		return (GenericPropertyNode) _props.get(index);
	}

	public int length() {
		return _props.size();
	}

	public byte[] toByteArray() {
		int count = _props.size();
		int headerSize = 4 * (count + 1);
		byte[] buf = new byte[headerSize + (count * _sizeOfStruct)];
		GenericPropertyNode node = null;
		for (int index = 0; index < count; index++) {
			node = (GenericPropertyNode) _props.get(index);
			LittleEndian.putInt(buf, index * 4, node.getStart());
			// Copies exactly _sizeOfStruct bytes per node, so each node's bytes must be at least
			// that long.
			System.arraycopy(node.getBytes(), 0, buf, headerSize + (index * _sizeOfStruct), _sizeOfStruct);
		}

		// The closing position is the last node's end; an empty list leaves node null, so this
		// needs at least one property.
		LittleEndian.putInt(buf, count * 4, node.getEnd());
		return buf;
	}

}
