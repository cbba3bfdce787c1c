/*
 * A PLC table whose entries are 4-byte ints, kept in _data beside the character coordinates held
 * by PLCTableBase.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class IntPLCTable extends PLCTableBase{
	
	IntArrayList _data = new IntArrayList();

	public IntPLCTable()
	{
		super();
	}
	
	public IntPLCTable(OLEStream olestream, int size) throws IOException 
	{
		// The base constructor reads the coordinates first; one int per getLength() entry follows
		// them in the stream.
		super(olestream, size);
		for(int j = 0; j < getLength(); j++)
			_data.add(olestream.getInt());
	}

	public void addData(int aData)
	{
		_data.add(aData);
	}
	
	public int getCurrentData() 
	{
		// Pairs the current position with the entry before it; at index 0 there is none and it
		// throws.
		if (currentIndex >= 1)
			return _data.get(currentIndex - 1);
		else
			throw new AssertionError ();
	}
	
	public int getDataAtIndex(int index) 
	{
		return _data.get(index);
	}

	public int getDataSize() 
	{
		return 4;
	}
	
	public void setData(int index, int value) 
	{
		if (index < _data.size())
			_data.set(index, value);
		else
			throw new AssertionError ();
	}
	
	public int write(OLEOutputStream2 stream) throws IOException {
		// A table of n entries needs n + 1 coordinates; otherwise it throws before writing
		// anything.
		if (_data.size() != characterCoordinates.size() - 1) {
			throw new AssertionError();
		}
		int cos = super.write(stream);
		for (int j = 0; j < _data.size(); j++) {
			stream.putInt(_data.get(j));
		}
		// Bytes written: the base part plus 4 per entry.
		return cos + 4 * _data.size();
	}
}
