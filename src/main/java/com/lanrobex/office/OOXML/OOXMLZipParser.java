/*
 * Parser base that reads parts from a zip package. Both lookups store the entry's size in
 * _streamSize, which ZipEntry reports as -1 when it is unknown.
 */
package com.lanrobex.office.OOXML;

import com.lanrobex.zip.IZipFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

public abstract class OOXMLZipParser extends OOXMLParser {

	protected IZipFile zip;

	public OOXMLZipParser(IZipFile zipFile) {
		zip = zipFile;
	}

	public OOXMLZipParser(IZipFile zipFile, Object consumer) {
		super(consumer);
		zip = zipFile;
	}

	public ZipEntry getZipEntry(String aName) {
		ZipEntry ze = zip.getEntry(aName);
		if (ze != null) _streamSize = ze.getSize();
		return ze;
	}

	public InputStream getZipInputStream(String aName) throws OOXMLStreamMissing, IOException {
        ZipEntry ze = zip.getEntry(aName);
        if (ze == null) {
			// An absent entry gives null here instead of an exception, and _streamSize keeps its
			// previous value.
			return null;
		} else {
			_streamSize = ze.getSize();
			return zip.getInputStream(ze);
		}
	}
}
