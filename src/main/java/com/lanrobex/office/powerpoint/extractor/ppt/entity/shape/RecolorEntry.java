/*
 * Models a 44-byte recolor entry: 2 bytes of flags, a 6-byte target color, a target index byte, an
 * unused byte and a 34-byte block. That block holds either a color entry or a brush entry. The
 * byte-array constructor decodes the fixed part and keeps the block raw. It then reads the variant
 * type from the block's first two bytes to choose which entry class to build. writeOut emits the
 * fixed part followed by whichever single entry object is set; it does not write the raw block.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.shape;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.WideColorStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

// ======================================================================================
public class RecolorEntry {

	/**
	 * Bit 0x0001 of these flags is fDoRecolor. getFlag and setFlag read and change single bits.
	 */
	private short							m_masks;							// 0 - 0x00 - 2 bytes - Flags
	
	private WideColorStruct					m_toColor;							// 2 - 0x02 - 6 bytes - WideColor 
	private byte							m_toIndex;							// 8 - 0x08 - 1 byte 
	private byte							m_unused;							// 9 - 0x09 - 1 byte
	
	/**
	 * This array is filled only by the byte-array constructor or setColorOrBrush. writeOut ignores
	 * it, so edits made here do not reach the output.
	 */
	private byte[]							m_colorOrBrush;						// 10 - 0x0A - 34 bytes
	// Raw data of either a RecolorEntryColor or a RecolorEntryBrush, told apart by its leading variant type.
	
	private RecolorEntryColor				m_entryColor;						// 10 - 0x0A - 34 bytes
	/**
	 * After either constructor, at most one of m_entryColor and m_entryBrush is non-null. Both are
	 * null when the type matches neither class.
	 */
	private RecolorEntryBrush				m_entryBrush;						// 10 - 0x0A - 34 bytes


	// ============================================================
	// Masks 
	// ============================================================
	public static final int fDoRecolor = 0x0001;

	public boolean isDoRecolor() {
		return getFlag(fDoRecolor);
	}
	
	// ============================================================
	// Accessors based on the masks, check whether some setting is on
	public boolean getFlag(int flag) {
		// A bitwise test: masks 0x0003 with flag 0x0001 gives true, and masks 0x0002 gives false.
		if ( (getMasks() & flag) != 0) {
			return true;
		}
		return false;
	}
	
	public void setFlag(int flag, boolean turnon) {
		// Read-modify-write keeps the other bits. Clearing 0x0001 from 0x0003 gives 0x0002;
		// setting it on 0x0002 gives 0x0003.
		short newFlags = getMasks();
		if (turnon) {
			newFlags = (short)(newFlags | flag);
		} else {
			newFlags = (short)(newFlags & ~flag);
		}
		setMasks(newFlags);
	}
	
	// ============================================================================================
	public RecolorEntry(int recolorType) {
		// ---------------------------------------------------------------------------------
		// 2 - 0x02 - 6 bytes - ToWideColor 
		m_toColor = new WideColorStruct();
		
		// ---------------------------------------------------------------------------------
		// Create the object for the requested entry type.
		if (recolorType == RecolorEntryColor.VT_RecolorEntryColor) {
			// Type 0 builds a color entry and type 1 a brush entry; any other value leaves both
			// null. In every case the flags, index and unused byte stay 0.
			m_entryColor = new RecolorEntryColor();
			m_entryBrush = null;
		} else if (RecolorEntryBrush.VT_RecolorEntryBrush == recolorType) {
			m_entryColor = null;
			m_entryBrush = new RecolorEntryBrush();
		}
	}
	
	// ============================================================================================
	public RecolorEntry(byte[] entryData) {
		// ---------------------------------------------------------------------------------
		// 0 - 0x00 - 2 bytes - Flags
		m_masks = LittleEndian.getShort(entryData, 0);

		// ---------------------------------------------------------------------------------
		// 2 - 0x02 - 6 bytes - ToWideColor 
		byte[] toColor = new byte[6];
		// entryData must hold at least 44 bytes (10 fixed bytes plus the 34-byte block), since
		// every offset here is fixed.
		System.arraycopy(entryData, 2, toColor, 0, toColor.length);
		m_toColor = new WideColorStruct(toColor);
		
		// ---------------------------------------------------------------------------------
		// 8 - 0x08 - 1 byte
		m_toIndex = entryData[8];

		// 9 - 0x09 - 1 byte
		m_unused = entryData[9];

		// ---------------------------------------------------------------------------------
		// 10 - 0x0A - 34 bytes
		m_colorOrBrush = new byte[34];
		// Copying the block into its own array lets the entry classes parse it from offset 0.
		System.arraycopy(entryData, 10, m_colorOrBrush, 0, m_colorOrBrush.length);
		
		// ---------------------------------------------------------------------------------
		// 10 - 0x0A - RecolorEntryColor or RecolorEntryBrush
		short vt = LittleEndian.getShort(m_colorOrBrush, 0);
		
		// ---------------------------------------------------------------------------------
		if (vt == RecolorEntryColor.VT_RecolorEntryColor) {
			// If the block starts with bytes 01 00, vt is 1 and a brush entry is built; 00 00
			// builds a color entry.
			m_entryColor = new RecolorEntryColor(m_colorOrBrush);
			m_entryBrush = null;
		} else if (RecolorEntryBrush.VT_RecolorEntryBrush == vt) {
			m_entryColor = null;
			m_entryBrush = new RecolorEntryBrush(m_colorOrBrush);
		}

	}
	
	// Getters/Setters===============================================================================
	public short getMasks() {
		return m_masks;
	}

	public void setMasks(short masks) {
		m_masks = masks;
	}

	public WideColorStruct getToColor() {
		return m_toColor;
	}

	public void setToColor(WideColorStruct toColor) {
		m_toColor = toColor;
	}

	public byte getToIndex() {
		return m_toIndex;
	}

	public void setToIndex(byte toIndex) {
		m_toIndex = toIndex;
	}

	public byte getUnused() {
		return m_unused;
	}

	public void setUnused(byte unused) {
		m_unused = unused;
	}

	public byte[] getColorOrBrush() {
		return m_colorOrBrush;
	}

	public void setColorOrBrush(byte[] colorOrBrush) {
		m_colorOrBrush = colorOrBrush;
	}

	public RecolorEntryColor getEntryColor() {
		return m_entryColor;
	}

	public void setEntryColor(RecolorEntryColor entryColor) {
		m_entryColor = entryColor;
	}

	public RecolorEntryBrush getEntryBrush() {
		return m_entryBrush;
	}

	public void setEntryBrush(RecolorEntryBrush entryBrush) {
		m_entryBrush = entryBrush;
	}

	public void writeOut(OutputStream out) throws IOException {
		LittleEndian.putShort(m_masks, out);
		m_toColor.writeOut(out);
		out.write(m_toIndex);
		out.write(m_unused);
       // Writes the 34-byte entry only when exactly one of the two objects is set. With a color
       // entry the output is 2 + 6 + 1 + 1 + 34 = 44 bytes.
       if ( (m_entryColor != null) && (m_entryBrush == null) ) {
    	   m_entryColor.writeOut(out);
       } else if ( (m_entryColor == null) && (m_entryBrush != null) ) {
    	   m_entryBrush.writeOut(out);
       }
	}

}
