/*
 * Represents an image as a stream of its bytes plus a MIME type. The constants name MIME types and
 * file extensions for common formats, with EXT_UNKNOWN "bin" as the counterpart of image/unknown.
 * ReplaceableImageSource and ImageFile are both ImageSource types: TxtExporter unwraps the first
 * through getOriginalSource and stores the second in its image map.
 */
package com.lanrobex.office.wio.docmodel;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public interface ImageSource extends Serializable {

	public static final String MIME_TYPE_PICT = "image/x-pict";
	public static final String MIME_TYPE_EMF = "image/x-emf";
	public static final String MIME_TYPE_WMF = "image/x-wmf";
	public static final String MIME_TYPE_JPEG = "image/jpeg";
	public static final String MIME_TYPE_PNG = "image/png";
	public static final String MIME_TYPE_BMP = "image/bmp";
	/**
	 * A second MIME type for BMP; both BMP MIME types share EXT_BMP.
	 */
	public static final String MIME_TYPE_MS_BMP = "image/x-ms-bmp";
	public static final String MIME_TYPE_DIB = "image/dib";
	public static final String MIME_TYPE_GIF = "image/gif";
	public static final String MIME_TYPE_TIFF = "image/tiff";
	public static final String MIME_TYPE_UNKNOWN = "image/unknown";
	
	public static final String EXT_PICT = "pict";
	public static final String EXT_EMF = "emf";
	public static final String EXT_WMF = "wmf";
	public static final String EXT_JPEG = "jpeg";
	public static final String EXT_PNG = "png";
	public static final String EXT_BMP = "bmp";
	public static final String EXT_DIB = "dib";
	public static final String EXT_GIF = "gif";
	public static final String EXT_TIFF = "tiff";
	public static final String EXT_UNKNOWN = "bin";
	
	/**
	 * Each INSTANCE value equals its SIGNATURE shifted right by four bits, e.g. 0x5420 >> 4 =
	 * 0x0542. Only PICT, EMF, WMF, JPEG, PNG and DIB have such pairs.
	 */
	public static final int SIGNATURE_PICT = 0x5420;				/* pict */
	public static final int INSTANCE_PICT = 0x0542; 
	public static final int SIGNATURE_EMF = 0x3D40;					/* emf */
	public static final int INSTANCE_EMF = 0x03D4;
	public static final int SIGNATURE_WMF = 0x2160;					/* wmf */
	public static final int INSTANCE_WMF = 0x0216;
	public static final int SIGNATURE_JPEG = 0x46A0;				/* jpeg */
	public static final int INSTANCE_JPEG = 0x046A;	
	public static final int SIGNATURE_PNG = 0x6E00;					/* png */
	public static final int INSTANCE_PNG = 0x06E0;	
	public static final int SIGNATURE_DIB = 0x7A80;					/* dib */
	public static final int INSTANCE_DIB = 0x07A8;	
	
	public InputStream getStream() throws IOException;

	public String getMimeType();

	enum PictureAnchorType {
		Inline, Anchor, InlineImage
	}
}
