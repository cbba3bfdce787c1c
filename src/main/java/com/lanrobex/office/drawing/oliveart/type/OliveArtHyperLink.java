/*
 * Splits a hyperlink blob into a fixed 16-byte identifier and the payload after it, copying both
 * out of the source array into arrays this object holds.
 */
package com.lanrobex.office.drawing.oliveart.type;

public class OliveArtHyperLink {
	private byte[] m_CLSID_StdHlink = new byte[16];
	private byte[] m_hyperLinkData;
	
	public OliveArtHyperLink(byte[] hyperLinkData, int len) {		
		System.arraycopy(hyperLinkData, 0, m_CLSID_StdHlink, 0, m_CLSID_StdHlink.length);
		// The payload is len minus the 16 identifier bytes; a len below 16 throws
		// NegativeArraySizeException, and a source shorter than len throws on the copy.
		m_hyperLinkData = new byte[len - 16];
		System.arraycopy(hyperLinkData, 16, m_hyperLinkData, 0, m_hyperLinkData.length);		
	}

	public byte[] getCLSID_StdHlink() {
		return m_CLSID_StdHlink;
	}

	public void setCLSID_StdHlink(byte[] CLSID_StdHlink) {
		this.m_CLSID_StdHlink = CLSID_StdHlink;
	}

	public byte[] getHyperLinkData() {
		return m_hyperLinkData;
	}

	public void setHyperLinkData(byte[] hyperLinkData) {
		this.m_hyperLinkData = hyperLinkData;
	}
}
