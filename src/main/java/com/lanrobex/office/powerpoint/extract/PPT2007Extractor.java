/*
 * Extractor for zip-based presentations. It is fed either a plain zip through setZipFile or an
 * encrypted OLE container through setSource; only one of the two may be set, and only once. A
 * password is required exactly when the OLE source is present. setPassword decrypts that container
 * with OOXMLDecrypter and opens the decrypted stream as the zip. extract then passes the zip, the
 * resource container, this extractor and the temp file manager to DocumentLoader.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.crypto.ooxml.OOXMLDecrypter;
import com.lanrobex.office.exceptions.PasswordInvalidException;
import com.lanrobex.office.powerpoint.convert.DocumentConvertor;
import com.lanrobex.office.powerpoint.convert.PPT2007Convertor;
import com.lanrobex.office.powerpoint.extractor.pptx.loader.DocumentLoader;
import com.lanrobex.olereader.OleReader;
import com.lanrobex.zip.IZipFile;

import java.io.IOException;

import proguard.annotation.Keep;

/**
 * PPT2007文档提取器
 * 
 */
public class PPT2007Extractor extends PPTExtractor {
	private OleReader encSource = null;
	private IZipFile zipFile = null;

	@Keep
	public PPT2007Extractor() {

	}

	@Override
	public DocumentFormat getType() {
		return DocumentFormat.PPTX;
	}

	public void setZipFile(IZipFile zipFile) {
		if (encSource != null)
			throw new IllegalStateException("Reset source");
		if (this.zipFile != null)
			throw new IllegalStateException();
		this.zipFile = zipFile;
	}

	@Override
	public void setSource(OleReader source) throws IOException {
		if (encSource != null)
			throw new IllegalStateException("Reset source");
		if (zipFile != null)
			throw new IllegalStateException();
		encSource = source;
	}

	@Override
	public boolean isRequirePassword() {
		return encSource != null ? true : false;
	}

	@Override
	public boolean setPassword(String password) throws IOException {
		// Once a zip exists, from either path, a password can no longer be set.
		if (zipFile != null)
			throw new IllegalStateException();
		if (encSource == null)
			throw new IllegalStateException("Set source first!");

		try {
			OOXMLDecrypter decrypter = OOXMLDecrypter.createDecrypter(encSource,
					password, null);
			zipFile = IZipFile.open(decrypter.getInputStream());
		} catch (PasswordInvalidException e) {
			return false;
		}
		return true;
	}

	@Override
	protected void extract(ResourceEntityContainer resourceContainer,
			TempFileManager tempFileManager) throws Exception {
		if (zipFile == null)
			throw new IllegalStateException("Set source first!");

		DocumentLoader loader = new DocumentLoader();
		loader.load(zipFile, resourceContainer, this, tempFileManager);
	}

	@Override
	public DocumentConvertor createConvertor() {
		return new PPT2007Convertor();
	}
}
