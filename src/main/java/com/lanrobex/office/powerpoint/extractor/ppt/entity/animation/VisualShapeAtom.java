/*
 * Models a fixed-size record atom of type 11003 whose body is five little-endian ints: element
 * type, reference type, an id reference and two data words. The byte-array constructor reads the
 * header and then the five ints in order. writeOut emits the header and the same five ints in the
 * same order, so a parsed atom writes back field for field. The sound and shape id accessors are
 * aliases over one shared id field.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.animation;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.ElementType;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TimeVisualElement;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An atom of record type 11003
 */
public class VisualShapeAtom extends RecordAtom implements TimeVisualElement, ElementType {
	public static final int VISUALSOUNDATOM = 0;
	public static final int VISUALSHAPECHARTELEMENTATOM = 0;
	public static final int VISUALSHAPEGENERALATOM = 0;
	private int m_elemType;
	private int m_refType;
	private int m_idRef;
	private int m_data1;
	private int m_data2;
	/**
	 * The type of this record (11003)
	 */
	public static final int TYPE = 11003;
	public long getRecordType(){
		return 11003L;
	}
	
	/** Default constructor  */
	public VisualShapeAtom() {
		setOptions((short)0);
		setType((short)11003);
		// 20 is the body size: five 4-byte ints.
		setLength(20);
	}
	
	public VisualShapeAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		// Body fields begin 8 bytes past start, after the header, and follow at 4-byte steps, so
		// m_data2 is read from start + 24 and source must hold 28 bytes from start.
		m_elemType = LittleEndian.getInt(source, start + 0 + 8);
		m_refType = LittleEndian.getInt(source, start + 4 + 8);
		m_idRef = LittleEndian.getInt(source, start + 8 + 8);
		m_data1 = LittleEndian.getInt(source, start + 12 + 8);
		m_data2 = LittleEndian.getInt(source, start + 16 + 8);
	}
	
	public int getElemType() {
		return m_elemType;
	}
	
	public void setElemType(int elemType) {
		this.m_elemType = elemType;
	}
	
	public int getRefType() {
		return m_refType;
	}
	
	public void setRefType(int refType) {
		this.m_refType = refType;
	}
	
	public int getIdRef() {
		return m_idRef;
	}
	
	/**
	 * This reads the same field as getIdRef and getShapeIdRef, whatever m_refType holds.
	 */
	public int getSoundIdRef() {
		return m_idRef;
	}
	
	public int getShapeIdRef() {
		return m_idRef;
	}
	
	public void setIdRef(int idRef) {
		this.m_idRef = idRef;
	}
	
	/**
	 * This writes the shared m_idRef, so it replaces any shape id set earlier.
	 */
	public void setSoundIdRef(int soundIdRef) {
		this.m_idRef = soundIdRef;
	}
	
	public void setShapeIdRef(int shapeIdRef) {
		this.m_idRef = shapeIdRef;
	}
	
	public int getData1() {
		return m_data1;
	}
	
	public void setData1(int data1) {
		this.m_data1 = data1;
	}
	
	public int getData2() {
		return m_data2;
	}
	
	public void setData2(int data2) {
		this.m_data2 = data2;
	}
	
	/**
	 * Write the contents of the record back, so it can be written to disk
	 */
	public void writeOut(OutputStream out) throws IOException {
		// The field order here must mirror the parsing constructor, or a written atom would read
		// back with its fields swapped.
		writeOutHeader(out);
		writeLittleEndian(m_elemType, out);
		writeLittleEndian(m_refType, out);
		writeLittleEndian(m_idRef, out);
		writeLittleEndian(m_data1, out);
		writeLittleEndian(m_data2, out);
	}

}
