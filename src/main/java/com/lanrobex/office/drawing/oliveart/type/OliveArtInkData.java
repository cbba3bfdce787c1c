/*
 * Splits an ink blob into a 16-byte identifier, a little-endian int read at offset 16, and the
 * bytes from offset 20 up to len, copying both byte runs out of the source.
 */
package com.lanrobex.office.drawing.oliveart.type;

import com.lanrobex.office.drawing.util.LittleEndian;

public class OliveArtInkData {
	private byte[] m_CLSID_InkDisp = new byte[16];
	private int m_cbBlob;
	private byte[] m_inkData;
	
	public OliveArtInkData(byte[] inkData, int len) {
		System.arraycopy(inkData, 0, m_CLSID_InkDisp, 0, m_CLSID_InkDisp.length);
		// cbBlob is only stored here; the payload length below comes from len, not from this
		// count.
		m_cbBlob = LittleEndian.getInt(inkData, 16);
		// 20 is the 16 identifier bytes plus the 4 count bytes, so a len below 20 throws
		// NegativeArraySizeException.
		m_inkData = new byte[len - 20];
		System.arraycopy(inkData, 20, m_inkData, 0, m_inkData.length);
	}

	public byte[] getCLSID_InkDisp() {
		return m_CLSID_InkDisp;
	}

	public void setCLSID_InkDisp(byte[] CLSID_InkDisp) {
		this.m_CLSID_InkDisp = CLSID_InkDisp;
	}

	public int getCbBlob() {
		return m_cbBlob;
	}

	public void setCbBlob(int cbBlob) {
		this.m_cbBlob = cbBlob;
	}

	public byte[] getInkData() {
		return m_inkData;
	}

	public void setInkData(byte[] inkData) {
		this.m_inkData = inkData;
	}
}
