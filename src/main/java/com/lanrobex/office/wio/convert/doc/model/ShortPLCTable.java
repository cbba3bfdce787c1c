/*
 * Table of character positions paired with 16-bit values, with capacity fixed when created. add
 * stores one value per added coordinate, and finish adds a closing coordinate without a value.
 * write emits the base table followed by every slot in the array.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class ShortPLCTable extends PLCTableBase {
	short[] _data;
	public ShortPLCTable(int size) {
		_data=new short[size];
	}

	public ShortPLCTable(OLEStream stream,int tableSize) throws IOException {
		// The base constructor reads the coordinates, then getLength() values follow in the
		// stream.
		super(stream,tableSize);
		int length=getLength();
		_data=new short[length];
		for(int i=0;i<length;i++){
			_data[i]=stream.getShort();
		}
	}
	public void add(int cp,short self){
		characterCoordinates.add(cp);
		// The slot index is the coordinate count after adding, minus one. Once coordinates
		// outnumber slots, the add fails.
		if(characterCoordinates.size()>_data.length){
			throw new AssertionError();
		}
		_data[characterCoordinates.size()-1]=self;
	}
	public void finish(int cp){
		characterCoordinates.add(cp);
	}
	public short getCurrentData() {
		// The value read belongs to the entry before currentIndex, so currentIndex must be at
		// least 1.
		if (currentIndex < 1) {
			throw new AssertionError();
		}		
		return _data[currentIndex-1];
	}
	@Override
	public int getDataSize(){
		return 2;
	}
    @Override
	public int write(OLEOutputStream2 stream) throws IOException{
		int writeSize=super.write(stream);
		for(int i=0;i<_data.length;i++){
			stream.putShort(_data[i]);
		}
		// All slots are written, including unused ones. The byte count is the base size plus two
		// per slot; for example, four slots add 8.
		return writeSize+_data.length*getDataSize();
	}
	
}
