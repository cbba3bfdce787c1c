/*
 * Represents a picture file, named after the file's own name, whose format comes from a separately
 * supplied extension string. The format is fixed in the constructor and returned through
 * FormatProvider, and equality adds format and file to the inherited name check.
 */
package com.lanrobex.office.powerpoint.picture;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.FormatProvider;
import com.lanrobex.office.powerpoint.model.PictureFormat;

import java.io.File;

public class PictureFile extends NamedPicture implements FormatProvider {
	public PictureFile(PPTContext context, File file, String ext) {
		super(context, file.getName());
		this.file = file;
		// Normalizes the extension so " .PNG" becomes "png" before matching. An empty or blank
		// extension makes charAt(0) throw StringIndexOutOfBoundsException.
		ext = ext.trim().toLowerCase();
		if (ext.charAt(0) == '.')
			ext = ext.substring(1); // skip the dot
		// Aliases share one constant (jpg and jpeg, tif and tiff), and any unlisted extension
		// falls through to UNKNOW instead of failing.
		if ("jpg".equals(ext) || "jpeg".equals(ext))
			this.format = PictureFormat.JPG;
		else if ("png".equals(ext))
			this.format = PictureFormat.PNG;
		else if ("emf".equals(ext))
			this.format = PictureFormat.EMF;
		else if ("wmf".equals(ext))
			this.format = PictureFormat.WMF;
		else if ("bmp".equals(ext))
			this.format = PictureFormat.BMP;
		else if ("dib".equals(ext))
			this.format = PictureFormat.DIB;
		else if ("gif".equals(ext))
			this.format = PictureFormat.GIF;
		else if ("tiff".equals(ext) || "tif".equals(ext))
			this.format = PictureFormat.TIFF;
		else if ("pict".equals(ext))
			this.format = PictureFormat.PICT;
		else
			this.format = PictureFormat.UNKNOW;
	}

	@Override
	final public PictureFormat getFormat() {
		return format;
	}

	public final File getFile() {
		return file;
	}

	private PictureFormat format;
	private File file;

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass check already rejects null, a different runtime class and a different
		// name before the cast below.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		PictureFile other = (PictureFile) obj;
		if (format != other.format)
			return false;
		if (file == null) {
			if (other.file != null)
				return false;
		} else if (!file.equals(other.file))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((format == null) ? 0 : format.hashCode());
		result = prime * result + ((file == null) ? 0 : file.hashCode());
		return result;
	}
}
