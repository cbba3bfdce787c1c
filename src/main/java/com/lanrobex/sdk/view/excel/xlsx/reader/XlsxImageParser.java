/*
 * Copies one named zip entry's raw bytes into memory instead of handling XML: parse stores the
 * zip, opens the entry, and reads it to the end into imageData, which getImageData then returns;
 * parse returns false when the entry cannot be opened or reading fails.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class XlsxImageParser extends XlsxBaseHandler {
	private String m_entry = null;
	private byte[] imageData;

	public XlsxImageParser(String entry) {
		if (null != entry) {
			m_entry = new String(entry);
		}
	}

	@Override
	protected boolean openZipEntry() {
		boolean bRet = false;

		if (null != m_zip && null != m_entry) {
			bRet = m_zip.openStream(m_entry);
		}

		return bRet;
	}

	@Override
	public boolean parse(MSZipFile msZipFile) {
		this.m_zip = msZipFile;
		boolean bRet = this.openZipEntry();
		if (bRet == true) {
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(); 
				int data = -1;
				// Bytes are copied one at a time until read returns -1; imageData is not set if
				// opening fails or read throws.
				while (-1 != (data = m_zip.read())) {
					byteArrayOutputStream.write(data);
				}
				
				this.imageData = byteArrayOutputStream.toByteArray();
				
				byteArrayOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				bRet = false;
			}
		}
		return bRet;
	}

	public byte[] getImageData() {
		return this.imageData;
	}

}
