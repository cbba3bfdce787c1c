/*
 * Singleton factory that picks an extractor by probing the input. A stream that opens as a zip
 * becomes a PPT2007Extractor on that zip. Otherwise the stream is opened as an OLE compound file.
 * If both the Current User entry and the PowerPoint Document entry map to false, the result is a
 * PPT2003Extractor. Any other OLE file goes to a PPT2007Extractor as its OLE source.
 */
package com.lanrobex.office.powerpoint.extract;

import com.lanrobex.office.io.PositionInputStream;
import com.lanrobex.olereader.OleReader;
import com.lanrobex.zip.IZipFile;

import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipException;

public final class ExtractorFactory {

	private static ExtractorFactory instance = new ExtractorFactory();

	public static ExtractorFactory getFactory() {
		return instance;
	}

	private ExtractorFactory() {

	}

	public PPTExtractor newDocumentExtractor(PositionInputStream input)
			throws IOException {

		PPTExtractor extractor;

		try {

			input.position(0);
			IZipFile zip = IZipFile.open(input);
			PPT2007Extractor extor = new PPT2007Extractor();
			extor.setZipFile(zip);
			return extor;

		} catch (ZipException e) {
			extractor = null;
		}

		// Rewinds again, because the failed zip probe may have consumed input.
		input.position(0);
		OleReader ole = OleReader.open(input);
		Map<String, Boolean> files = ole.listFiles();

		if (want(files.get(OLEReaderWrapper.PPT_CURRENT_USER_STREAM), false)
				&& want(files.get(OLEReaderWrapper.PPT_POWER_POINT_STREAM),
						false)) {
			extractor = new PPT2003Extractor();
		} else {
			extractor = new PPT2007Extractor();
		}

		extractor.setSource(ole);
		return extractor;
	}

	private static boolean want(Boolean cond, boolean want) {
		if (cond == null)
			return false;

		if (cond.booleanValue() == want)
			return true;
		else
			return false;
	}
}
