package com.lanrobex.office.wio.convert.doc.usermodel;

import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * The picture blip of a PICF in the Data stream: an OfficeArt BSE record (0xF007) holding the
 * blip record (0xF018 + blip type), or the blip record alone. Reading finds where the picture
 * bytes are; writing puts a BSE and its blip after the PICF.
 */
public class BLIP {

	public static final int BSE_TYPE = 0xF007;
	public static final int BLIP_FIRST = 0xF018;
	public static final int BLIP_LAST = 0xF117;
	public static final int SP_CONTAINER = 0xF004;
	public static final int OPT = 0xF00B;
	// size of the BSE body before its name and blip
	public static final int BSE_SIZE = 36;
	public static final int UID_SIZE = 16;
	public static final int METAFILE_HEADER_SIZE = 34;

	public boolean hasBSE;
	// the pib property (blip index, 1-based) of the shape before the BSE, -1 when none
	public int imageID = -1;

	private byte blipType;
	private int pictureOffset;
	private int pictureDataSize;
	private boolean compressed;

	public BLIP(byte blipType) {
		this.blipType = blipType;
	}

	public int getPictureOffset() {
		return pictureOffset;
	}

	public int getPictureDataSize() {
		return pictureDataSize;
	}

	public boolean isCompressed() {
		return compressed;
	}

	public Picture.ImageType getImageType() {
		return convertImageType(blipType);
	}

	/**
	 * msoblip type to the picture's image type.
	 */
	public static Picture.ImageType convertImageType(int type) {
		switch (type) {
		case 2:
			return Picture.ImageType.eEmf;
		case 3:
			return Picture.ImageType.eWmf;
		case 4:
			return Picture.ImageType.ePict;
		case 5:
		case 0x12: // CMYK JPEG
			return Picture.ImageType.eJpg;
		case 6:
			return Picture.ImageType.ePng;
		case 7:
			return Picture.ImageType.eDib;
		case 0x11:
			return Picture.ImageType.eTiff;
		default:
			return Picture.ImageType.eUnknown;
		}
	}

	/**
	 * Walks the records in [offset, offset + size): a shape container gives the pib, a BSE or a
	 * blip record gives the picture bytes. Returns null when no blip is found.
	 */
	public static BLIP readBlip(IOLEDataStream stream, int offset, int size,
			ImageSource.PictureAnchorType anchorType) throws IOException {
		BLIP blip = null;
		int imageID = -1;
		int end = offset + size;
		int pos = offset;
		while (pos + 8 <= end) {
			stream.seek(OLEOutputStream2.SeekType.begin, pos);
			int verInstance = stream.getUShort();
			int type = stream.getUShort();
			int length = stream.getInt();
			if (length < 0 || pos + 8 + length > end)
				break;
			if (type == SP_CONTAINER) {
				imageID = readPib(stream, pos + 8, pos + 8 + length);
			} else if (type == BSE_TYPE) {
				blip = readBSE(stream, pos + 8, pos + 8 + length);
				break;
			} else if (type >= BLIP_FIRST && type <= BLIP_LAST) {
				blip = new BLIP((byte) (type - BLIP_FIRST));
				blip.readBlipRecord(verInstance >> 4, pos + 8, length);
				blip.readCompression(stream);
				break;
			}
			pos += 8 + length;
		}
		if (blip == null && imageID != -1)
			blip = new BLIP((byte) 0);
		if (blip != null)
			blip.imageID = imageID;
		return blip;
	}

	/**
	 * The pib (0x4104) of the OPT record inside a shape container.
	 */
	private static int readPib(IOLEDataStream stream, int pos, int end) throws IOException {
		while (pos + 8 <= end) {
			stream.seek(OLEOutputStream2.SeekType.begin, pos);
			int verInstance = stream.getUShort();
			int type = stream.getUShort();
			int length = stream.getInt();
			if (type == OPT) {
				int count = verInstance >> 4;
				for (int i = 0; i < count && stream.position() + 6 <= end; i++) {
					int id = stream.getUShort();
					int value = stream.getInt();
					if ((id & 0x3FFF) == 0x0104)
						return value;
				}
				return -1;
			}
			if (length < 0 || length > end - pos - 8)
				break;
			pos += 8 + length;
		}
		return -1;
	}

	private static BLIP readBSE(IOLEDataStream stream, int pos, int end) throws IOException {
		stream.seek(OLEOutputStream2.SeekType.begin, pos);
		byte btWin32 = (byte) stream.getUByte();
		BLIP blip = new BLIP(btWin32);
		blip.hasBSE = true;
		// btMacOS, rgbUid, tag, size, cRef, foDelay, usage
		stream.seek(OLEOutputStream2.SeekType.begin, pos + BSE_SIZE - 3);
		int cbName = stream.getUByte();
		int blipPos = pos + BSE_SIZE + cbName;
		if (blipPos + 8 <= end) {
			stream.seek(OLEOutputStream2.SeekType.begin, blipPos);
			int verInstance = stream.getUShort();
			int type = stream.getUShort();
			int length = stream.getInt();
			if (type >= BLIP_FIRST && type <= BLIP_LAST) {
				blip.blipType = (byte) (type - BLIP_FIRST);
				blip.readBlipRecord(verInstance >> 4, blipPos + 8, Math.min(length, end - blipPos - 8));
				blip.readCompression(stream);
			}
		}
		return blip;
	}

	/**
	 * Skips the UIDs (two when the instance is odd) and the tag or the metafile header.
	 */
	private void readBlipRecord(int instance, int pos, int length) {
		int header = UID_SIZE;
		if ((instance & 1) != 0)
			header += UID_SIZE;
		boolean metafile = blipType >= 2 && blipType <= 4;
		header += metafile ? METAFILE_HEADER_SIZE : 1;
		pictureOffset = pos + header;
		pictureDataSize = Math.max(0, length - header);
		// a metafile is deflated unless its compression byte says none; its header is read by the
		// picture when it decodes the bytes
		compressed = metafile;
	}

	/**
	 * A metafile is deflated when the compression byte of its header is 0 (0xFE: none).
	 */
	private void readCompression(IOLEDataStream stream) throws IOException {
		if (!compressed)
			return;
		stream.seek(OLEOutputStream2.SeekType.begin, pictureOffset - METAFILE_HEADER_SIZE + 32);
		compressed = stream.getUByte() == 0;
	}

	/**
	 * Writes a BSE holding the picture's blip record; pictureRecordSize is the size of the blip
	 * record (header included). Returns the bytes written.
	 */
	public int writeTo2(OLEOutputStream2 out, ImageSource imageSource, OliveArtPicture picture,
			int pictureRecordSize) throws IOException {
		long start = out.position();
		out.putUShort(0x0002 | (blipType << 4));
		out.putUShort(BSE_TYPE);
		out.putInt(BSE_SIZE + pictureRecordSize);
		out.putByte(blipType); // btWin32
		out.putByte(blipType); // btMacOS
		out.write(picture.getUID());
		out.putUShort(0xFF); // tag
		out.putInt(pictureRecordSize);
		out.putInt(1); // cRef
		out.putInt(0); // foDelay
		out.putByte((byte) 0); // usage
		out.putByte((byte) 0); // cbName
		out.putByte((byte) 0);
		out.putByte((byte) 0);
		int rawStart = (int) out.position() + 8;
		picture.write(out);
		boolean metafile = blipType >= 2 && blipType <= 4;
		int header = UID_SIZE + (metafile ? METAFILE_HEADER_SIZE : 1);
		pictureOffset = rawStart + header;
		pictureDataSize = picture.getRawData().length - header;
		compressed = metafile;
		hasBSE = true;
		return (int) (out.position() - start);
	}

	/**
	 * Writes the BSE and blip of the image source.
	 */
	public int writeTo(OLEOutputStream2 out, ImageSource imageSource) throws IOException {
		OliveArtPicture picture = ShapeUtils.createPicture(imageSource);
		return writeTo2(out, imageSource, picture, 8 + picture.getRawData().length);
	}
}
