/*
 * Packs serialized section properties into a page of at most 512 bytes. Each block is a 2-byte
 * little-endian length followed by its bytes, and the page offset and character position of each
 * block are recorded. updateSectionTable turns these records into SectionsTable entries, adding
 * the page's base file offset. reset clears the page and the records for reuse.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.list.IntArrayList;
import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.util.ByteArray;

import junit.framework.Assert;

import com.google.common.base.Preconditions;

public class SepxPageWriter extends MemPage {
	int _currentPosition;
	IntArrayList _fcPositions = new IntArrayList();
	IntArrayList _cpPositions;
	public SepxPageWriter(){
		_cpPositions=new IntArrayList();
	}	
	public void appendSectProps(int cp,ByteArray sectSPRM){
		// Callers should call canConsumeData first; data that does not fit throws instead of being
		// split.
		Preconditions.checkArgument(canConsumeData(sectSPRM.getLength()));
		int fc=_currentPosition;
		LittleEndian.putShort(page,  _currentPosition, (short)sectSPRM.getLength());
		_currentPosition+=2;
		System.arraycopy(sectSPRM.getByteBuffer(), 0, page, _currentPosition, sectSPRM.getLength());
		_currentPosition+=sectSPRM.getLength();
		_fcPositions.add(fc);
		_cpPositions.add(cp);
		
	}
	public boolean canConsumeData(int length){
		// The 2 counts the length prefix. At position 500, 10 bytes fit exactly, but 11 do not.
		return (length + _currentPosition + 2) <= 512;
	}
	public boolean isEmpty(){
		return (_currentPosition==0);
	}
	@Override
	public void reset() {
		super.reset();
		_currentPosition=0;
		_fcPositions.removeAll();
		_cpPositions.removeAll();
	}
	public void updateSectionTable(SectionsTable table,int baseOffset){
		Assert.assertEquals(_cpPositions.size(),_fcPositions.size());
		for(int i=0;i<_fcPositions.size();i++){
			// Adding baseOffset turns the in-page offset into a location relative to wherever the
			// page is placed.
			table.append(_cpPositions.get(i), baseOffset+_fcPositions.get(i));
		}
	}
}
