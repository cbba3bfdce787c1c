package com.lanrobex.mfconverter.emf.objects;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.objects.base.Text;

import java.io.IOException;

/**
 * Text of one byte a character. EMF text is decoded as Windows-1252 here; WMF text keeps its bytes
 * for the WMF device, which decodes them by the font's charset.
 */
public class TextA extends Text {

	@Override
	protected int getCharLength() {
		return 1;
	}

	@Override
	public void read(InputStreamWrapper in, int length) throws IOException {
		super.read(in, length);
		setString(new String(getStringBytes(), "windows-1252"));
	}
}
