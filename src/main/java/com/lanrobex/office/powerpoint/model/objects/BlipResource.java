/*
 * An image resource backed by a file on disk, named after the file, whose image format is chosen
 * once from an extension at construction. getStream opens a new stream over the file on each call.
 * Equality and hashing add the format and the file to whatever the superclass compares.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.BlipType;
import com.lanrobex.office.powerpoint.model.IImageSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 外部图片资源
 */
public class BlipResource extends InternalResource implements IImageSource {

	private static final long serialVersionUID = -1297126447423281509L;
	
	private File file;
	private BlipType blipType;
	
	/**
	 * The extension is trimmed, lowercased and stripped of a leading dot before matching, so "
	 * .JPG" becomes "jpg" and maps to JPG. An unlisted extension becomes UNKNOW. A null file or
	 * extension throws NullPointerException before any field is set.
	 */
	public BlipResource(PPTContext context,File file,String expandName) {
		super(context, file.getName());
		this.file = file;
		expandName = expandName.trim().toLowerCase();
		// Only one leading dot is removed, so "..png" leaves ".png", matches nothing and falls to
		// UNKNOW.
		if(expandName.startsWith(".")) {
			expandName = expandName.substring(1);
		}
		if("jpg".equals(expandName) || "jpeg".equals(expandName)) {
			blipType = BlipType.JPG;
		} else if("png".equals(expandName)) {
			blipType = BlipType.PNG;
		} else if("emf".equals(expandName)) {
			blipType = BlipType.EMF;
		} else if("wmf".equals(expandName)) {
			blipType = BlipType.WMF;
		} else if("bmp".equals(expandName)) {
			blipType = BlipType.BMP;
		} else if("dib".equals(expandName)) {
			blipType = BlipType.DIB;
		} else if("gif".equals(expandName)) {
			blipType = BlipType.GIF;
		} else if("tiff".equals(expandName) || "tif".equals(expandName)) {
			blipType = BlipType.TIFF;
		} else if("pict".equals(expandName)) {
			blipType = BlipType.PICT;
		} else {
			blipType =  BlipType.UNKNOW;
		}
	}
	/* (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.model.IImageSource#getMimeType()
	 */
	@Override
	public BlipType getMimeType() {
		// Returns the format enum fixed in the constructor, not a MIME string.
		return blipType;
	}

	@Override
	public InputStream getStream() throws IOException {
		// Each call opens a new FileInputStream that the caller must close. A missing or
		// unreadable file surfaces as FileNotFoundException.
		return new FileInputStream(this.file);
	}
	public File getFile() {
		return this.file;
	}
	@Override
	public int hashCode() {
		// Folds blipType and file into the superclass hash with the usual 31 multiplier, the same
		// fields equals compares, so equal objects hash alike.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((blipType == null) ? 0 : blipType.hashCode());
		result = prime * result + ((file == null) ? 0 : file.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass must agree first, and the exact-class check that follows rejects
		// subclasses before the cast.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		final BlipResource other = (BlipResource) obj;
		if (blipType == null) {
			if (other.blipType != null)
				return false;
		} else if (!blipType.equals(other.blipType))
			return false;
		if (file == null) {
			if (other.file != null)
				return false;
		} else if (!file.equals(other.file))
			return false;
		return true;
	}
}
