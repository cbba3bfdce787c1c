/*
 * Exposes one image stored as a zip entry, keeping its entry path and MIME type and opening the
 * entry only when getStream is called. The zip handle is transient, so a deserialized or
 * default-built instance gives no stream until setZipFile supplies one; the copy constructor
 * shares the source's handle.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.zip.IZipFile;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

public class DocxImage implements ImageSource {

	private static final long serialVersionUID = -1819407824381005257L;

	protected String _mimeType;
	protected String _path;

	protected transient IZipFile _zipFile;

	public DocxImage(){
	}
	
	public DocxImage(DocxImage img) {
		this._path = img._path;
		this._mimeType = img._mimeType;
		this._zipFile=img._zipFile;
	}

	public DocxImage(IZipFile zipFile, String path, String mime) {
		super();
		this._path = path;
		this._zipFile = zipFile;
		this._mimeType = mime;
	}

	@Override
	public String getMimeType() {
		return _mimeType;
	}

	@Override
	public InputStream getStream() throws IOException {
		// Returns null rather than throwing when no zip is attached or the path has no entry;
		// otherwise each call opens a new buffered stream that the caller must close.
		if (_zipFile != null) {
			final ZipEntry entry = _zipFile.getEntry(_path);
			if (entry != null) {
				return new BufferedInputStream(_zipFile.getInputStream(entry));
			}
		}
		return null;
	}
	
	public void setZipFile(IZipFile zipFile){
		this._zipFile=zipFile;
	}

	private class ZipStreamFix extends FilterInputStream {
		private byte[] buffer = new byte[4096];

		public ZipStreamFix(InputStream zipStream) {
			super(zipStream);
		}

		/**
		 * Skips by reading through the stream into a buffer.
		 */
		@Override
		public long skip(long nbytes) throws IOException {
			if (nbytes < 0)
				throw new IllegalArgumentException("Skip bytes : " + nbytes);

			long count = 0;

			// Reads at most 4096 bytes per pass, so skipping 10000 bytes reads 4096, 4096, then
			// 1808; the returned count falls short of nbytes only when the stream ends first.
			while (count < nbytes) {
				long rem = nbytes - count;
				int n = read(buffer, 0, (int) Math.min(rem, buffer.length));

				if (n == -1)
					break;

				count += n;
			}

			return count;
		}
	}
}
