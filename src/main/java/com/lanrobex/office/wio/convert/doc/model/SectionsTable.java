/*
 * Table pairing character positions with 12-byte section descriptors. When built empty it starts
 * with coordinate 0, so it always holds one more coordinate than descriptors. append adds a
 * coordinate together with a descriptor holding the offset of the section's property bytes. finish
 * then overwrites the last coordinate.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class SectionsTable extends PLCTable<SectionDescriptor> {
  

	public SectionsTable(){
		// The leading 0 keeps coordinates one ahead of descriptors.
		this.characterCoordinates.add(0);
	}

	public SectionsTable(OLEStream stream, int tableSize) throws IOException {
		super(stream, tableSize);
	}
  
	@Override
	public int getDataSize(){
		return 12;
	}
	
	@Override
	protected synchronized SectionDescriptor loadSingleData(OLEStream stream) throws IOException {
		return new SectionDescriptor(stream);
	}

	@Override
	protected synchronized int writeSingleData(OLEOutputStream2 stream,SectionDescriptor sed) throws IOException {
		return sed.write(stream);
	}

	public void append(int cp,int sectionPropertyExceptionsOffset){
		characterCoordinates.add(cp);
		SectionDescriptor sed = new SectionDescriptor(sectionPropertyExceptionsOffset);
		_data.add(sed);
	}
	
	public void finish(int lastCP){
		// Replaces rather than appends: coordinates [0, 100] become [0, lastCP].
		characterCoordinates.set(characterCoordinates.size()-1, lastCP);
	}
}
