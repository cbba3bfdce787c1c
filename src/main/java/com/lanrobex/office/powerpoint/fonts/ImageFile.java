/*
 * Wraps an image file on disk as a named, context-bound image source. The constructor derives the
 * format once from the given type string, not from the file contents, and stores it with the file.
 * openStream then reads the file afresh on each call. The element name is the file's own name, and
 * equality and hashing combine that name with the format and the file.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ImageFormat;
import com.lanrobex.office.powerpoint.model.ImageSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class ImageFile extends NamedElement implements ImageSource {

	private ImageFormat format;
	private File file;

	public ImageFile(PPTContext context, File file, String type) {
		super(context, file.getName());
		this.file = file;
		// Trims and lower-cases the type, then drops one leading dot, so " .JPEG " becomes "jpeg"
		// and maps to JPG. An empty or blank type makes charAt(0) throw
		// StringIndexOutOfBoundsException.
		String ext = type.trim().toLowerCase();
		if (ext.charAt(0) == '.') {
			ext = ext.substring(1);
		}
		if ("jpg".equals(ext) || "jpeg".equals(ext)) {
			format = ImageFormat.JPG;
		} else if ("png".equals(ext)) {
			format = ImageFormat.PNG;
		} else if ("emf".equals(ext)) {
			format = ImageFormat.EMF;
		} else if ("wmf".equals(ext)) {
			format = ImageFormat.WMF;
		} else if ("bmp".equals(ext)) {
			format = ImageFormat.BMP;
		} else if ("dib".equals(ext)) {
			format = ImageFormat.DIB;
		} else if ("gif".equals(ext)) {
			format = ImageFormat.GIF;
		} else if ("tiff".equals(ext) || "tif".equals(ext)) {
			format = ImageFormat.TIFF;
		} else if ("pict".equals(ext)) {
			format = ImageFormat.PICT;
		} else {
			format = ImageFormat.UNKNOW;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.model.ImageSource#getFormat()
	 */
	public final ImageFormat getFormat() {
		return format;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.model.ImageSource#openStream()
	 */
	public final InputStream openStream() throws FileNotFoundException {
		// Each call opens a new stream, which the caller must close.
		return new FileInputStream(file);
	}

	public final File getFile() {
		return file;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.NamedElement#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (format == null ? 0 : format.hashCode());
		result = prime * result + (file == null ? 0 : file.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.NamedElement#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The superclass check already handles null, the runtime class and the name, so only
		// format and file remain to compare.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ImageFile other = (ImageFile) obj;
		if (format != other.format) {
			return false;
		}
		if (file == null) {
			if (other.file != null) {
				return false;
			}
		} else if (!file.equals(other.file)) {
			return false;
		}
		return true;
	}

}
