/*
 * Holds the color form of the 34-byte recolor block: a 2-byte variant type of 0, a 6-byte source
 * color and 26 trailing unused bytes. The array constructor reads these at offsets 0, 2 and 8, and
 * writeOut writes them back in that order, for 2 + 6 + 26 = 34 bytes. RecolorEntry builds this
 * class when the variant type is 0.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.shape;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.WideColorStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class RecolorEntryColor {

	private short 					m_variantType;						// 0 -  2 - 0x00 - 2 bytes 
	// VT_RecolorEntryColor = 0
	// VT_RecolorEntryBrush = 1
	public static final int VT_RecolorEntryColor = 0;
	
	private WideColorStruct			m_fromColor;						// 2 -  6 - 0x02 - 6 bytes 
	/**
	 * Kept so the trailing bytes are written back unchanged. Passing an array of another length to
	 * setUnused changes how many bytes writeOut emits.
	 */
	private byte[] 					m_unused;							// 8 - 26 - 0x08 - 26 bytes
	
	// ============================================================
	public RecolorEntryColor() {
		// ---------------------------------------------------------------------------------
		// 0 -  2 - 0x00 - 2 bytes 
		m_variantType = VT_RecolorEntryColor;
		
		// ---------------------------------------------------------------------------------
		// 2 -  6 - 0x02 - 6 bytes 
		m_fromColor = new WideColorStruct();
		
		// ---------------------------------------------------------------------------------
		// 8 - 26 - 0x08 - 26 bytes
		m_unused = new byte[26];
		for (int i=0; i != m_unused.length;i++) {
			m_unused[i] = 0;
		}
	}
	
	// ============================================================
	public RecolorEntryColor(byte[] data) {
		// ---------------------------------------------------------------------------------
		// 0 -  2 - 0x00 - 2 bytes 
		m_variantType = LittleEndian.getShort(data, 0);
		
		// ---------------------------------------------------------------------------------
		// 2 -  6 - 0x02 - 6 bytes 
		byte[] rawData = new byte[6];
		// data must hold at least 34 bytes, since the unused run ends at 8 + 26.
		System.arraycopy(data, 2, rawData, 0, rawData.length);
		m_fromColor = new WideColorStruct(rawData);
		
		// ---------------------------------------------------------------------------------
		// 8 - 26 - 0x08 - 26 bytes 
		m_unused = new byte[26];
		// The copy takes bytes 8 through 33.
		System.arraycopy(data, 8, m_unused, 0, m_unused.length);
	}
	
	// Getters/Setters===============================================================================
	public short getVariantType() {
		return m_variantType;
	}
	
	public void setVariantType(short variantType) {
		m_variantType = variantType;
	}

	public WideColorStruct getFromColor() {
		return m_fromColor;
	}
	
	public void setFromColor(WideColorStruct fromColor) {
		m_fromColor = fromColor;
	}
	
	public byte[] getUnused() {
		return m_unused;
	}
	
	public void setUnused(byte[] unused) {
		m_unused = unused;
	}
	
	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putShort(m_variantType, out);
		m_fromColor.writeOut(out);
		// Writes whatever length m_unused has, so the block stays 34 bytes only while that array
		// has 26 bytes.
		out.write(m_unused);
	}
	
}
