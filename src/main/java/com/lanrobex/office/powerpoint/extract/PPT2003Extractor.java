/*
 * Extractor for binary PowerPoint files. setSource wraps the OLE reader in an OLEReaderWrapper,
 * which reads the user edit and persist directory records and reports whether a password is
 * needed. setPassword checks the password through that wrapper. extract hands the wrapper, the
 * resource container, this extractor and the temp file manager to a PowerPoint parser. setSource
 * may be called only once, and setPassword and extract throw IllegalStateException until it has
 * been called.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.convert.DocumentConvertor;
import com.lanrobex.office.powerpoint.convert.PPT2003Convertor;
import com.lanrobex.office.powerpoint.extractor.ppt.parser.PowerPoint;
import com.lanrobex.olereader.OleReader;

import java.io.IOException;

import proguard.annotation.Keep;

public class PPT2003Extractor extends PPTExtractor {
	private OLEReaderWrapper reader = null;

	@Keep
	public PPT2003Extractor() {

	}

	@Override
	public DocumentFormat getType() {
		return DocumentFormat.PPT;
	}

	@Override
	public void setSource(OleReader source) throws IOException {
		if (reader != null)
			throw new IllegalStateException("Reset source");

		reader = new OLEReaderWrapper(source);
	}

	@Override
	public boolean isRequirePassword() {
		return reader == null ? false : reader.isNeedPassword();
	}

	@Override
	public boolean setPassword(String password) throws IOException {
		if (reader == null)
			throw new IllegalStateException("Set source first!");

		return reader.checkPassword(password);
	}

	@Override
	protected void extract(ResourceEntityContainer resourceContainer,
			TempFileManager tempFileManager) throws Exception {
		if (reader == null)
			throw new IllegalStateException("Set source first!");
		PowerPoint ppt = new PowerPoint();
		ppt.setEntities(resourceContainer);
		ppt.setExtractor(this);
		ppt.setTempFileManager(tempFileManager);
		ppt.extractPPT(reader);
	}

	@Override
	public DocumentConvertor createConvertor() {
		return new PPT2003Convertor();
	}

	@Override
	public void dispose() {
		// Calls PowerPoint's static clear; extractContent invokes dispose in its finally block
		// whatever the outcome.
		PowerPoint.clear();
	}
}
