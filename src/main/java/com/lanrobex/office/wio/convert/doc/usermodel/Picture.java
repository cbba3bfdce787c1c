/*
 * Reads a Word picture data block from an OLE data stream: readPicture parses the fixed header
 * (block size, header size, metafile fields, goal size, scaling, cropping), then passes the
 * remaining bytes to BLIP, which gives the offset, size, type and compression of the real image
 * bytes. Image bytes are later read lazily through PictureInputStream, which seeks the shared
 * dataStream under its lock on every read, so parsing and reading can share one stream. In the
 * other direction, the String constructor fills header defaults and writeTo or writeTo2 emit a
 * header, a shape container and a BLIP record. copyTo duplicates a parsed block into another
 * output stream.
 */
package com.lanrobex.office.wio.convert.doc.usermodel;

import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.util.UnitConverter;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientAnchorWord;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.InflaterInputStream;

/**
 * The default Picture class implementation.
 */
public class Picture implements Serializable, Cloneable {

	private static final long serialVersionUID = 7496449134464687983L;

	/** internal stream */
	private transient IOLEDataStream dataStream = null;

	/**
	 * Byte offset of the whole block in dataStream; also the hex file name in suggestFullFileName.
	 */
	private int dataBlockStartOffset = 0;

	/**
	 * Total block length including the header: the first int for inline pictures, or the record
	 * length plus 8 for anchored ones.
	 */
	private int dataBlockSize = 0;

	/**
	 * Start of the image bytes; after readPicture this is whatever offset BLIP reports when it
	 * supplies one.
	 */
	private int pictureBytesStartOffset = 0;

	/**
	 * Length of the image bytes as stored, i.e. the deflated length when isCompressed is set.
	 */
	private int pictureSize = 0;

	/** String name of the image */
	private String name = null;

	/**
	 * Set by BLIP while parsing, or by setMimeType or setInternalType; eUnknown maps to
	 * "image/unknown" and "bin".
	 */
	private ImageType imageType = ImageType.eUnknown;

	/** Size of the header */
	private int cbHeader;

	/** Specifies the unit in which metafile picture will be stored */
	private short mfp_mm;

	/**
	 * Specifies the horizontal extent of the metafile picture in the units
	 * given by MFP.mm.
	 */
	private short mfp_xExt;

	/**
	 * Specifies the vertical extent of the metafile picture in the units given
	 * by MFP.mm.
	 */
	private short mfp_yExt;

	/** Specifies the metafile HANDLE */
	private short mfp_hMF;

	/** Specifies the desired X size of the picture */
	private int dxaGoal;

	/** Specifies the desired Y size of the picture */
	private int dyaGoal;

	/** Specifies the original aspect ratio scaling of the X axis * 1000 */
	private int aspectRatioX;

	/** Specifies the original aspect ratio scaling of the Y axis * 1000 */
	private int aspectRatioY;

	/** The desired amount of horizontal cropping */
	private short dxaCropLeft;

	/** The desired amount of vertical cropping */
	private short dyaCropTop;

	/** The desired amount of horizontal cropping */
	private short dxaCropRight;

	/** The desired amount of vertical cropping */
	private short dyaCropBottom;

	/**
	 * When true, getBuffer and getInputStream wrap the byte window in an InflaterInputStream.
	 */
	private boolean isCompressed;

	/**
	 * Chooses the parsing branch in readPicture; any other value leaves every parsed field at its
	 * default.
	 */
	private ImageSource.PictureAnchorType pictureAnchorType;

	public static enum ImageType {
		eJpg, ePng, eGif, eBmp, eTiff, eWmf, eEmf, eDib, ePict, eUnknown
	};

	/**
	 * Stays -1 unless BLIP parsing supplies an ID.
	 */
	private int imageID = -1;

	/**
	 * No code in this class assigns anything but -1 here; the same holds for width.
	 */
	private int height = -1;

	private int width = -1;

	/**
	 * True only for an inline block whose BLIP carried a BSE.
	 */
	private boolean hasPictureData = false;

	public boolean hasPictureData() {
		return hasPictureData;
	}

	public int getDataBlockSize() {
		return dataBlockSize;
	}

	/**
	 * Initializes the Picture object
	 */
	public Picture(IOLEDataStream oleDataStream, int dataOffset,
			ImageSource.PictureAnchorType pictureAnchorType) throws IOException {
		// The stream, offset and anchor type must all be set before readPicture, which reads all
		// three.
		dataStream = oleDataStream;
		dataBlockStartOffset = dataOffset;
		this.pictureAnchorType = pictureAnchorType;
		readPicture();
	}

	/**
	 * Builds a picture to be written, not parsed; there is no dataStream, so the reading methods
	 * cannot be used on it.
	 */
	public Picture(String mimeType, int intrinsicW, int intrinsicH, int specW,
			int specH) {
		pictureAnchorType = ImageSource.PictureAnchorType.Inline;

		imageType = ImageType.eUnknown;

		height = -1;
		width = -1;

		imageID = -1;

		setMimeType(mimeType);

		// 0x44 is 68, the exact number of header bytes both writeTo and writeTo2 emit before the
		// shape container.
		cbHeader = 0x44;
		// Not 102, so readPicture would not look for a length-prefixed name in a block written
		// from these values.
		mfp_mm = 0x64;

		mfp_xExt = 0;
		mfp_yExt = 0;
		mfp_hMF = 0;

		// A zero specified size falls back to the intrinsic pixel size; otherwise the EMU value is
		// turned into twips.
		if (specW != 0)
			dxaGoal = UnitConverter.EmusToTwips(specW);
		else
			dxaGoal = UnitUtils.defaultPixelsToImageSize(intrinsicW);

		if (specH != 0)
			dyaGoal = UnitConverter.EmusToTwips(specH);
		else
			dyaGoal = UnitUtils.defaultPixelsToImageSize(intrinsicH);

		// 1000 means unscaled, so getWidthInTwips returns dxaGoal as is.
		aspectRatioX = 1000;
		aspectRatioY = 1000;

		dxaCropLeft = 0;
		dyaCropTop = 0;
		dxaCropRight = 0;
		dyaCropBottom = 0;
	}

	public Picture copyTo(OLEOutputStream2 stream)
			throws CloneNotSupportedException, IOException {
		// Object.clone is shallow, so the copy keeps this picture's dataStream and image offsets;
		// only dataBlockStartOffset is moved to the target position.
		Picture result = (Picture) this.clone();
		byte[] buf = new byte[1024];
		result.dataBlockStartOffset = (int) stream.position();

		// Locked because seek and read share the stream position with readPicture and
		// PictureInputStream.
		synchronized (dataStream) {
			int dataLeft = dataBlockSize;

			try {
				dataStream.seek(OLEOutputStream2.SeekType.begin,
						dataBlockStartOffset);
				while (dataLeft > 0) {
					int dataToRead = Math.min(dataLeft, buf.length);
					int readData = dataStream.read(buf, 0, dataToRead);
					// A zero or negative read ends the copy with null, and so does any exception;
					// bytes already written stay in the target.
					if (readData <= 0)
						return null;
					stream.write(buf, 0, readData);
					dataLeft -= readData;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return result;
	}

	/**
	 * @return horizontal aspect ratio scaling of the original objects (x*1000)
	 */
	public int getAspectRatioX() {
		return aspectRatioX;
	}

	/**
	 * @return vertical aspect ratio scaling of the original objects (y*1000)
	 */
	public int getAspectRatioY() {
		return aspectRatioY;
	}

	/**
	 * Returns the data for this picture.
	 * 
	 * @return the raw picture data.
	 * @throws IOException
	 */
	public byte[] getBuffer() throws IOException {
		InputStream is = null;

		if (isCompressed)
			is = new InflaterInputStream(new PictureInputStream(
					pictureBytesStartOffset, pictureSize));
		else
			is = new PictureInputStream(pictureBytesStartOffset, pictureSize);
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte[] buffer = new byte[4096];
		{
			// With nothing available the method skips reading and returns an empty array.
			if (is.available() > 0) {
				try {
					int count;
					while ((count = is.read(buffer)) >= 0)
						baos.write(buffer, 0, count);
				} catch (Exception e) {
					// IOExceptions pass through unchanged; other exceptions are wrapped.
					if (e instanceof IOException)
						throw (IOException) e;
					throw new IOException(e);
				} finally {
					is.close();
					baos.close();
				}
			}
		}
		return baos.toByteArray();
	}

	public int getHeight() {
		return height;
	}

	/**
	 * @return - height in EMUs (1 twip= 635 EMUs)
	 */
	public int getHeightInEMUs() {
		// Adding 500 before dividing rounds half up, and long math stops EMUs times scale from
		// overflowing int; an EMU value of 1001 at scale 500 gives (500 + 500500) / 1000 = 501.
		return (int) ((500L + (long) UnitConverter.TwipsToEmus(dyaGoal) * aspectRatioY) / 1000L);
	}

	/**
	 * @return - height in twips (1/20 point)
	 */
	public int getHeightInTwips() {
		// Plain int math truncates: 1441 twips at scale 500 gives 720.
		return dyaGoal * aspectRatioY / 1000;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * @return - width in EMUs (1 twip= 635 EMUs)
	 */
	public int getWidthInEMUs() {
		return (int) ((500L + (long) UnitConverter.TwipsToEmus(dxaGoal) * aspectRatioX) / 1000L);
	}

	/**
	 * @return - width in twips (1/20 point)
	 */
	public int getWidthInTwips() {
		return dxaGoal * aspectRatioX / 1000;
	}

	public int getImageID() {
		return imageID;
	}

	public ImageType getImageType() {
		return imageType;
	}

	/**
	 * @return the name of the image
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the size of the picture
	 */
	public int getSize() {
		return pictureSize;
	}

	/**
	 * Returns the data for this picture.
	 * 
	 * @return - data for this picture
	 */
	public InputStream getInputStream() {

		InputStream is = null;
		if (!isCompressed)
			is = new PictureInputStream(pictureBytesStartOffset, pictureSize);
		else
			// compressed, go via inflater ...
			is = new InflaterInputStream(new PictureInputStream(
					pictureBytesStartOffset, pictureSize));
		return is;
	}

	/**
	 * Trys to detect the pictures mime type - to some extends.
	 * 
	 * @return the pictures mime type
	 */
	public String getMimeType() {
		// Inverse of setMimeType, except that "image/x-ms-bmp" comes back as "image/bmp".
		String mimeType = null;

		if (ImageType.eJpg == imageType)
			mimeType = "image/jpeg"; // JPEG picture
		else if (ImageType.ePng == imageType)
			mimeType = "image/png"; // PNG picture
		else if (ImageType.eWmf == imageType)
			mimeType = "image/x-wmf"; // WMF picture
		else if (ImageType.eEmf == imageType)
			mimeType = "image/x-emf"; // EMF picture
		else if (ImageType.eBmp == imageType)
			mimeType = "image/bmp"; // BMP picture
		else if (ImageType.eDib == imageType) // DIB picture
			mimeType = "image/dib";
		else if (ImageType.eGif == imageType)
			mimeType = "image/gif"; // GIF picture
		else if (ImageType.eTiff == imageType)
			mimeType = "image/tiff"; // TIFF picture
		else if (ImageType.ePict == imageType)
			mimeType = "image/x-pict"; // PICT picture
		else
			mimeType = "image/unknown";

		return mimeType;
	}

	/**
	 * Inline blocks start with the Word picture header; anchored and inline-image blocks start
	 * with a record header and are parsed by BLIP alone.
	 */
	protected void readPicture() throws IOException {
		synchronized (dataStream) {
			if (ImageSource.PictureAnchorType.Inline == pictureAnchorType) {
				dataStream.seek(OLEOutputStream2.SeekType.begin,
						dataBlockStartOffset);
				// Layout: size at 0, cbHeader at 4, the four metafile shorts at 6 to 13, then 14
				// skipped bytes, so dxaGoal sits at 28, scaling at 32, cropping at 36 to 43.
				dataBlockSize = dataStream.getInt();
				cbHeader = dataStream.getUShort();
				mfp_mm = dataStream.getShort();
				mfp_xExt = dataStream.getShort();
				mfp_yExt = dataStream.getShort();
				mfp_hMF = dataStream.getShort();

				dataStream.seek(OLEOutputStream2.SeekType.current, 14);

				dxaGoal = dataStream.getShort();
				dyaGoal = dataStream.getShort();

				aspectRatioX = dataStream.getUShort();
				aspectRatioY = dataStream.getUShort();

				dxaCropLeft = dataStream.getShort();
				dyaCropTop = dataStream.getShort();

				dxaCropRight = dataStream.getShort();
				dyaCropBottom = dataStream.getShort();

				// Image bytes follow the header: a 1000-byte block with cbHeader 68 gives 932
				// bytes starting at offset + 68.
				pictureBytesStartOffset = dataBlockStartOffset + cbHeader;
				pictureSize = dataBlockSize - cbHeader;

				// With mm 102 a one-byte name length and the name sit at the fixed offset 0x44,
				// ahead of the image; a length of 5 moves the start by 6 and cuts the size by 6.
				if (mfp_mm == 102) {
					dataStream.seek(OLEOutputStream2.SeekType.begin,
							dataBlockStartOffset + 0x44);
					short nameLength = dataStream.getUByte();
					pictureBytesStartOffset += nameLength + 1;
					pictureSize -= nameLength + 1;
					if (nameLength > 0)
						try {
							// A name that fails to decode is ignored and name stays null.
							name = dataStream.getString(nameLength, "UTF-8");
						} catch (Exception e) {
						}
				}

				if (pictureSize > 0) {
					BLIP blip = BLIP.readBlip(dataStream,
							pictureBytesStartOffset, pictureSize,
							pictureAnchorType);
					if (blip != null) {
						// Without a BSE only the ID is kept and the offsets still point just past
						// the header.
						if (blip.hasBSE) {
							pictureBytesStartOffset = blip
									.getPictureOffset();
							pictureSize = blip.getPictureDataSize();
							imageType = blip.getImageType();
							isCompressed = blip.isCompressed();

							imageID = blip.imageID;
							hasPictureData = true;
						} else {
							imageID = blip.imageID;
							hasPictureData = false;
						}
					}
				}
			} else if (ImageSource.PictureAnchorType.Anchor == pictureAnchorType
					|| ImageSource.PictureAnchorType.InlineImage == pictureAnchorType) {
				// the record length follows the 4-byte record header start;
				// the whole block is that length plus the 8-byte header
				dataStream.seek(OLEOutputStream2.SeekType.begin,
						dataBlockStartOffset + 4);
				int size = dataStream.getInt();
				// Rejects negative lengths and any length that would overflow once 8 is added;
				// Integer.MAX_VALUE - 8 is the largest accepted.
				if (size < 0 || size > Integer.MAX_VALUE - 8)
					throw new IOException("Invalid picture record size: " + size);
				dataBlockSize = size + 8;
				// Seek back to the block start because BLIP reads the record header too.
				dataStream.seek(OLEOutputStream2.SeekType.begin,
						dataBlockStartOffset);

				BLIP blip = BLIP.readBlip(dataStream, dataBlockStartOffset,
						dataBlockSize, pictureAnchorType);
				if (blip != null) {
					pictureBytesStartOffset = blip.getPictureOffset();
					pictureSize = blip.getPictureDataSize();
					imageType = blip.getImageType();
					isCompressed = blip.isCompressed();
				}
			} 
		}
	}

	/**
	 * dataStream is transient, so after deserialization it is null; this reattaches a stream and
	 * parses again from the stored offset and anchor type.
	 */
	public void setDataStream(IOLEDataStream oleDataStream) throws IOException {
		dataStream = oleDataStream;
		readPicture();
	}

	public void setInternalType(int type) {
		imageType = BLIP.convertImageType(type);
	}

	/**
	 * Matching ignores case but must be exact; null or any other string gives eUnknown.
	 */
	public void setMimeType(String mime) {

		if (mime == null) imageType = ImageType.eUnknown;
		else {
			mime = mime.toLowerCase();
			if (mime.compareTo("image/jpeg") == 0)
				imageType = ImageType.eJpg; // JPEG picture
			else if (mime.compareTo("image/png") == 0)
				imageType = ImageType.ePng; // PNG picture
			else if (mime.compareTo("image/x-wmf") == 0)
				imageType = ImageType.eWmf; // WMF picture
			else if (mime.compareTo("image/x-emf") == 0)
				imageType = ImageType.eEmf; // EMF picture
			else if (mime.compareTo("image/bmp") == 0
					|| mime.compareTo("image/x-ms-bmp") == 0)
				imageType = ImageType.eBmp; // BMP picture
			else if (mime.compareTo("image/dib") == 0) // DIB picture
				imageType = ImageType.eDib;
			else if (mime.compareTo("image/gif") == 0)
				imageType = ImageType.eGif; // GIF picture
			else if (mime.compareTo("image/tiff") == 0)
				imageType = ImageType.eTiff; // TIFF picture
			else if (mime.compareTo("image/x-pict") == 0)
				imageType = ImageType.ePict; // PICT picture
			else
				imageType = ImageType.eUnknown;
		}
	}

	public String suggestFileExtension() {
		if (ImageType.eJpg == imageType)
			return "jpeg";
		else if (ImageType.ePng == imageType)
			return "png";
		else if (ImageType.eWmf == imageType)
			return "wmf";
		else if (ImageType.eEmf == imageType)
			return "emf";
		else if (ImageType.eBmp == imageType)
			return "bmp";
		else if (ImageType.eDib == imageType)
			return "dib";
		else if (ImageType.eGif == imageType)
			return "gif";
		else if (ImageType.eTiff == imageType)
			return "tiff";
		else if (ImageType.ePict == imageType)
			return "pict";
		else
			return "bin";
	}

	public String suggestFullFileName() {
		String s = suggestFileExtension();
		// Every extension is non-empty, so the name always has a dot: offset 4096 with a PNG gives
		// "1000.png".
		return Integer.toHexString(dataBlockStartOffset)
				+ (s.length() > 0 ? "." + s : "");
	}

	/**
	 * Writes the 8-byte record header: options, type, then the length of the body that follows.
	 */
	private void writeMSOFBH(OLEOutputStream2 oleOutputStream2, short options,
			short type, int len) throws IOException {

		oleOutputStream2.putShort(options);
		oleOutputStream2.putShort(type);
		oleOutputStream2.putInt(len);
	}

	/**
	 * Not supported.
	 * 
	 * @param fileOutputStream
	 *            FileOutputStream
	 */
	public void writePICTToPng(FileOutputStream fileOutputStream) {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Unlike writeTo, the block length is known up front from the picture record size, so no size
	 * field is patched afterwards.
	 */
	public void writeTo2(OLEOutputStream2 oleOutputStream2,
			ImageSource imageSource, int imageSpId) throws IOException {
		synchronized (oleOutputStream2) {

			OliveArtPicture picture = ShapeUtils.createPicture(imageSource);
			int pictureRecordSize = 8 + picture.getRawData().length;

			int lcb = pictureRecordSize + 40 + 128;
			// Records where the block went so copyTo and the getters can use it later.
			dataBlockStartOffset = (int) oleOutputStream2.position();
			dataBlockSize = lcb;

			oleOutputStream2.putInt(lcb);
			oleOutputStream2.putUShort(cbHeader);
			oleOutputStream2.putShort(mfp_mm);
			oleOutputStream2.putShort(mfp_xExt);
			oleOutputStream2.putShort(mfp_yExt);
			oleOutputStream2.putShort(mfp_hMF);
			// These 14 zero bytes fill the gap readPicture skips between the metafile fields and
			// dxaGoal.
			oleOutputStream2.putInt(0);
			oleOutputStream2.putInt(0);
			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putInt(0);
			oleOutputStream2.putUShort(dxaGoal);
			oleOutputStream2.putUShort(dyaGoal);
			oleOutputStream2.putUShort(aspectRatioX);
			oleOutputStream2.putUShort(aspectRatioY);
			oleOutputStream2.putShort(dxaCropLeft);
			oleOutputStream2.putShort(dyaCropTop);
			oleOutputStream2.putShort(dxaCropRight);
			oleOutputStream2.putShort(dyaCropBottom);
			// The 24 zero bytes from here on bring the header to 68 bytes, matching cbHeader.
			oleOutputStream2.putByte((byte) 0);
			oleOutputStream2.putByte((byte) 0);

			oleOutputStream2.putInt(0);
			oleOutputStream2.putInt(0);

			oleOutputStream2.putInt(0);
			oleOutputStream2.putInt(0);

			oleOutputStream2.putShort((short) 0x0000);
			oleOutputStream2.putShort((short) 0x0000);
			oleOutputStream2.putShort((short) 0x0000);

			{
				// shape container (0xF004)
				OliveArtContainer inlineSpContainer = new OliveArtContainer(
						(short) 0xF004);
				{
					// picture frame shape
					OliveArtSp sp = new OliveArtSp((short) 75);
					sp.setShapeId(imageSpId);
					sp.setFlags(0x0A00);
					inlineSpContainer.addChildRecord(sp);
				}
				{
					OliveArtOPT opt = new OliveArtOPT();
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x0104,
							false, true, 1));
					opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x01FF,
							false, false, 0x80000));
					// Properties are sorted and the record instance is updated before the record
					// is added, since serialize runs only after all children are in place.
					opt.sortProperties();
					opt.updateInstance();
					inlineSpContainer.addChildRecord(opt);
				}
				{
					OliveArtClientAnchorWord clientAnchorWord = new OliveArtClientAnchorWord();
					clientAnchorWord.setClientAnchor(0x80000000);
					inlineSpContainer.addChildRecord(clientAnchorWord);
				}
				// The shape container is written directly after the 68-byte header, and the BLIP
				// follows it.
				byte[] inlineData = inlineSpContainer.serialize();
				oleOutputStream2.write(inlineData);
				inlineData = null;
			}

			BLIP blip = new BLIP(ShapeUtils.getBlipType(imageSource
					.getMimeType()));
			blip.writeTo2(oleOutputStream2, imageSource, picture,
					pictureRecordSize);

			// BLIP reports where it placed the image bytes, so later reads find them.
			pictureBytesStartOffset = blip.getPictureOffset();
			pictureSize = blip.getPictureDataSize();
		}
	}

	public void writeTo(OLEOutputStream2 oleOutputStream2,
			com.lanrobex.office.wio.docmodel.ImageSource imageSource,
			int imageSpId) throws IOException {
		synchronized (oleOutputStream2) {
			// The size is not known yet; a zero placeholder is written here and patched at the
			// end.
			int sizeOffset = (int) oleOutputStream2.position();
			oleOutputStream2.putInt(0);
			oleOutputStream2.putUShort(cbHeader);
			oleOutputStream2.putShort(mfp_mm);
			oleOutputStream2.putShort(mfp_xExt);
			oleOutputStream2.putShort(mfp_yExt);
			oleOutputStream2.putShort(mfp_hMF);

			// Fills the 14 bytes readPicture skips.
			for (int i = 0; i < 14; ++i)
				oleOutputStream2.putByte((byte) 0x00);
			oleOutputStream2.putUShort(dxaGoal);
			oleOutputStream2.putUShort(dyaGoal);
			oleOutputStream2.putUShort(aspectRatioX);
			oleOutputStream2.putUShort(aspectRatioY);
			oleOutputStream2.putShort(dxaCropLeft);
			oleOutputStream2.putShort(dyaCropTop);
			oleOutputStream2.putShort(dxaCropRight);
			oleOutputStream2.putShort(dyaCropBottom);
			// Pads the header to 68 bytes, matching cbHeader.
			for (int i = 0; i < 24; ++i)
				oleOutputStream2.putByte((byte) 0x00);

			// shape container
			writeMSOFBH(oleOutputStream2, (short) 0xF, (short) 0xF004, 48);
			// shape record
			writeMSOFBH(oleOutputStream2, (short) 0x4B2,
					(short) 0xF00A, 8);
			oleOutputStream2.putInt(imageSpId);
			oleOutputStream2.putInt(0x0a00);

			// property table
			writeMSOFBH(oleOutputStream2, (short) 0x23,
					(short) 0xF00B, 12);
			oleOutputStream2.putUShort(0x4104);
			oleOutputStream2.putInt(0x1);
			oleOutputStream2.putUShort(0x01ff);
			oleOutputStream2.putInt(0x80000);

			// client anchor
			writeMSOFBH(oleOutputStream2, (short) 0x00,
					(short) 0xF010, 4);
			oleOutputStream2.putInt(0x80000000);

			BLIP blip = new BLIP(ShapeUtils.getBlipType(imageSource
					.getMimeType()));
			// The returned size is used below to patch the block length placeholder.
			int whole_size = blip.writeTo(oleOutputStream2, imageSource);

			pictureBytesStartOffset = blip.getPictureOffset();

			pictureSize = blip.getPictureDataSize();

			// Goes back to the placeholder written at the start and stores the final length there.
			oleOutputStream2.seek(OLEOutputStream2.SeekType.begin, sizeOffset);
			oleOutputStream2.putInt(whole_size + 128);
		}
	}

	/**
	 * Read-only window [start, start + size) over dataStream; it seeks on every read because other
	 * readers move the shared position.
	 */
	class PictureInputStream extends InputStream {
		long _startOffset, _endOffset, _position;

		public PictureInputStream(int startOffset, int size) {
			_startOffset = startOffset;
			_endOffset = startOffset + size;
			_position = startOffset;
		}

		@Override
		public int available() {
			// Bytes left before the end of the window.
			return (int) (_endOffset - _position);
		}

		@Override
		public int read() throws IOException {
			synchronized (dataStream) {
				// At the end this throws EOFException instead of returning -1; the array reads
				// below return -1.
				if (_position >= _endOffset)
					throw new EOFException();

				dataStream.seek(OLEOutputStream2.SeekType.begin, _position);
				byte b = dataStream.getByte();
				_position++;
				// Masking keeps a 0xFF byte as 255 rather than -1.
				return b & 0xFF;
			}
		}

		@Override
		public int read(byte[] buffer) throws IOException {
			return read(buffer, 0, buffer.length);
		}

		@Override
		public int read(byte[] buffer, int offset, int len) throws IOException {
			synchronized (dataStream) {
				if (_position >= _endOffset)
					return -1;
				// Clamps the request so a read never passes the window end.
				int readLen = (int) Math.min(len, _endOffset - _position);
				dataStream.seek(OLEOutputStream2.SeekType.begin, _position);
				// readLen becomes the count actually read, which is what advances the position.
				readLen = dataStream.read(buffer, offset, readLen);
				_position += readLen;
				return readLen;
			}
		}

		@Override
		public void reset() {
			// Locks this stream, not dataStream, since only _position changes.
			synchronized (this) {
				_position = _startOffset;
			}
		}

		@Override
		public long skip(long skipBytes) {
			// Moves by the requested amount but clamps to between 0 and the end; at start + 10
			// with the end at start + 12, skip(5) returns 2. Negative values move backwards.
			long lastPos = _position;
			_position += skipBytes;
			if (_position < 0)
				_position = 0;
			if (_position > _endOffset)
				_position = _endOffset;
			return _position - lastPos;
		}
	}
}
