/*
 * Holds the brush form of the 34-byte block inside a recolor entry. It starts with a 2-byte
 * variant type of 1 and a brush made of a style, a 6-byte color and a hatch. After that come
 * 6-byte foreground and background colors, a 2-byte bitmap type and an 8-byte pattern. The array
 * constructor reads each field at a fixed little-endian offset (0, 2, 4, 10, 12, 18, 24, 26), and
 * writeOut writes them back in the same order. RecolorEntry builds this class when the variant
 * type is 1.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.shape;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.WideColorStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

public class RecolorEntryBrush {

	/**
	 * The first short of the block tells the two forms apart: 1 here, 0 for RecolorEntryColor.
	 */
	private short							m_variantType;						// 0 -  2 - 0x00 - 2 bytes 
	// VT_RecolorEntryColor = 0
	// VT_RecolorEntryBrush = 1
	public static final int VT_RecolorEntryBrush = 1;
	
	// LOGBRUSH 32 bytes
	private short							m_lbStyle;							// 2 -  2 - 0x02 - 2 bytes 
	private WideColorStruct					m_lbColor;							// 4 -  6 - 0x04 - 6 bytes 
	private short							m_lbHatch;							// 10 - 2 - 0x0a - 2 bytes - Hatch value 
	
	private WideColorStruct					m_fgColor;							// 12 -  6 - 0x0c - 6 bytes - WideColor of FOREGROUND 
	private WideColorStruct					m_bgColor;							// 18 -  6 - 0x12 - 6 bytes - WideColor of BACKGROUND
	private short							m_bitmapType;						// 24 -  2 - 0x18 - 2 bytes 
	
	/**
	 * Must stay 8 bytes to keep the 34-byte layout, because writeOut writes whatever length the
	 * array has.
	 */
	private byte[]							m_pattern;							// 26 - 8 - 0x1a - 8 bytes - pattern
		
	// LOGBRUSH 32 bytes
	
	// ============================================================
	public RecolorEntryBrush() {
		// ---------------------------------------------------------------------------------
		// 0 -  2 - 0x00 - 2 bytes 
		m_variantType = VT_RecolorEntryBrush;
		
		// ---------------------------------------------------------------------------------
		// LOGBRUSH 32 bytes
		// 4 -  6 - 0x04 - 6 bytes 
		m_lbColor = new WideColorStruct();
		
		// ---------------------------------------------------------------------------------
		m_fgColor = new WideColorStruct();
		// The default constructor leaves style, hatch and bitmap type at 0; only the colors and
		// the pattern get objects.
		m_bgColor = new WideColorStruct();
		
		// ---------------------------------------------------------------------------------
		// 26 - 8 - 0x1a - 8 bytes 
		m_pattern = new byte[8];
		for (int i=0;i != m_pattern.length;i++) {
			m_pattern[i] = 0;
		}
	}
	
	// ============================================================
	public RecolorEntryBrush(byte[] data) {
		// ---------------------------------------------------------------------------------
		// 0 -  2 - 0x00 - 2 bytes 
		m_variantType = LittleEndian.getShort(data, 0);
		
		// ---------------------------------------------------------------------------------
		// LOGBRUSH 32 bytes
		// 2 -  2 - 0x02 - 2 bytes 
		m_lbStyle = LittleEndian.getShort(data, 2);
		
		// 4 -  6 - 0x04 - 6 bytes 
		byte[] lbColorData = new byte[6];
		// data must hold at least 34 bytes, since the last field ends at 26 + 8. The brush color
		// sits after the 2-byte type and the 2-byte style.
		System.arraycopy(data, 4, lbColorData, 0, lbColorData.length);
		m_lbColor = new WideColorStruct(lbColorData);
		
		// 10 - 2 - 0x0a - 2 bytes - Hatch value 
		m_lbHatch = LittleEndian.getShort(data, 10);
		
		// ---------------------------------------------------------------------------------
		// 12 -  6 - 0x0c - 6 bytes 
		byte[] fgColorData = new byte[6];
		// The foreground color follows the hatch at 10 + 2 = 12; the background color follows it
		// at 12 + 6 = 18.
		System.arraycopy(data, 12, fgColorData, 0, fgColorData.length);
		m_fgColor = new WideColorStruct(fgColorData);
		
		// 18 -  6 - 0x12 - 6 bytes 
		byte[] bgColorData = new byte[6];
		System.arraycopy(data, 18, bgColorData, 0, bgColorData.length);
		m_bgColor = new WideColorStruct(bgColorData);

		// ---------------------------------------------------------------------------------
		// 24 -  2 - 0x18 - 2 bytes 
		m_bitmapType = LittleEndian.getShort(data, 24);
		
		// ---------------------------------------------------------------------------------
		// 26 - 8 - 0x1a - 8 bytes 
		m_pattern = new byte[8];
		// The pattern fills the last 8 bytes, offsets 26 through 33.
		System.arraycopy(data, 26, m_pattern, 0, m_pattern.length);
		
	}

	// Getters/Setters===============================================================================
	public short getVariantType() {
		return m_variantType;
	}

	public void setVariantType(short variantType) {
		m_variantType = variantType;
	}

	public short getLbStyle() {
		return m_lbStyle;
	}

	public void setLbStyle(short lbStyle) {
		m_lbStyle = lbStyle;
	}

	public WideColorStruct getLbColor() {
		return m_lbColor;
	}

	public void setLbColor(WideColorStruct lbColor) {
		m_lbColor = lbColor;
	}

	public short getLbHatch() {
		return m_lbHatch;
	}

	public void setLbHatch(short lbHatch) {
		m_lbHatch = lbHatch;
	}

	public WideColorStruct getFgColor() {
		return m_fgColor;
	}

	public void setFgColor(WideColorStruct fgColor) {
		m_fgColor = fgColor;
	}

	public WideColorStruct getBgColor() {
		return m_bgColor;
	}

	public void setBgColor(WideColorStruct bgColor) {
		m_bgColor = bgColor;
	}
	
	public short getBitmapType() {
		return m_bitmapType;
	}
	
	public void setBitmapType(short bitmapType) {
		m_bitmapType = bitmapType;
	}
	
	public byte[] getPattern() {
		// Returns the internal array, so edits by the caller change what writeOut emits.
		return m_pattern;
	}

	public void setPattern(byte[] pattern) {
		m_pattern = pattern;
	}
	
	public void writeOut(OutputStream out) throws IOException {
		// The field order must match the constructor offsets. The sizes read there add up to 2 + 2
		// + 6 + 2 + 6 + 6 + 2 + 8 = 34.
		LittleEndian.putShort(m_variantType, out);
		LittleEndian.putShort(m_lbStyle, out);
		m_lbColor.writeOut(out);
		LittleEndian.putShort(m_lbHatch, out);
		m_fgColor.writeOut(out);
		m_bgColor.writeOut(out);
		LittleEndian.putShort(m_bitmapType, out);
		out.write(m_pattern);
	}
	
}
