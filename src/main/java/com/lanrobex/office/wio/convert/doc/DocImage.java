/*
 * Adapts an optional Picture to the ImageSource interface. Accessors return 0 or null when no
 * picture is held. copyTo and createNew produce new instances whose picture data is written into
 * an OLEOutputStream2, and createInline appends a fixed picture header followed by a serialized
 * shape container and returns where that block starts.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientAnchorWord;
import com.lanrobex.office.wio.convert.doc.usermodel.Picture;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.properties.SizeProperty;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.io.InputStream;

public class DocImage implements ImageSource {
	private static final long serialVersionUID = -4106350872218891220L;
	// ----------------------------------------------------------------------------------------------------------------
	// Members
	// ----------------------------------------------------------------------------------------------------------------
	Picture picture;

	// ----------------------------------------------------------------------------------------------------------------
	// Constructors
	// ----------------------------------------------------------------------------------------------------------------
	public DocImage() {
		// A DocImage built this way is empty until copyTo or createNew assigns picture directly.
		picture = null;
	}

	public DocImage(IOLEDataStream oleDataStream, int dataOffset,
			PictureAnchorType pictureAnchorType) throws IOException {
		this.picture = new Picture(oleDataStream, dataOffset, pictureAnchorType);
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Virtuals
	// ----------------------------------------------------------------------------------------------------------------
	public int getImageID() {
		int imageID;
		if (picture == null) {
			imageID = 0;
		}else{
			imageID = this.picture.getImageID();
		}
		return imageID;
	}

	@Override
	public String getMimeType() {
		String mime;
		if (picture != null) {
			mime = this.picture.getMimeType();
		}else{
			mime = null;
		}
		return mime;
	}

	public SizeProperty getSize() {
		if (picture != null) {
			int w = this.picture.getWidthInEMUs();
			int h = this.picture.getHeightInEMUs();
			// A size is reported only when both dimensions are positive; a picture 0 EMUs wide
			// yields null, as does a missing picture.
			if (w > 0 && h > 0) {
				return new SizeProperty(w, h);
			}
		}
		return null;
	}

	@Override
	public InputStream getStream() throws IOException {
		InputStream inputStream;
		if (picture != null) {
			inputStream = this.picture.getInputStream();
		}else{
			inputStream = null;
		}
		return inputStream;
	}

	public void setDataStream(IOLEDataStream oleDataStream) throws IOException {
		if (picture != null) {
			this.picture.setDataStream(oleDataStream);
		}
	}

	public DocImage copyTo(OLEOutputStream2 oleOutputStream2)
			throws IOException {

		if (this.picture != null) {
			DocImage docImage = new DocImage();
			// If the picture copy throws CloneNotSupportedException, the returned DocImage still
			// exists but holds a null picture.
			try {
				docImage.picture = this.picture.copyTo(oleOutputStream2);
			} catch (CloneNotSupportedException e) {
			}
			return docImage;
		}
		return null;
	}

	public static DocImage createNew(OLEOutputStream2 oleOutputStream2,
			ImageSource imageSource, int intrinsicW, int intrinsicH,
			int specW, int specH, int imageSpId) throws IOException {

		DocImage docimage = new DocImage();

		// A source with no MIME type gets no picture and the method returns null.
		if (imageSource.getMimeType() != null) {
			docimage.picture = new Picture(imageSource.getMimeType(),
					intrinsicW, intrinsicH, specW, specH);

			Picture.ImageType t = docimage.picture.getImageType();
			// Only these six image types are written to the stream. For any other type the picture
			// built above is discarded and null is returned, so nothing is written.
			if (t == Picture.ImageType.eEmf ||
					t == Picture.ImageType.eWmf ||
					t == Picture.ImageType.eJpg ||
					t == Picture.ImageType.eGif ||
					t == Picture.ImageType.eBmp ||
					t == Picture.ImageType.ePng) {

				docimage.picture.writeTo2(oleOutputStream2, imageSource,
						imageSpId);
				return docimage;
			}
		}
		return null;
	}

	/**
	 * Creates an inline image shape
	 * 
	 * @param oleOutputStream2
	 *            the output stream
	 * @param width
	 *            width of image
	 * @param height
	 *            Height of image
	 * @param inlineShapeId
	 *            shape id for use in the OfficeArt stream
	 * @return the byte position inside the stream that represents the
	 *         reference.
	 * @throws IOException
	 */
	public static int createInline(OLEOutputStream2 oleOutputStream2,
			int width, int height, int inlineShapeId) throws IOException {
		// Seeking to the end, capturing the position and every following write happen under the
		// stream's lock. Other callers that lock the same stream cannot interleave data into this
		// block.
		synchronized (oleOutputStream2) {

			// Each inline block is appended after all existing data, and lcbPos records where it
			// begins.
			oleOutputStream2.seek(OLEOutputStream2.SeekType.end, 0);

			int lcbPos = (int) oleOutputStream2.position();

			oleOutputStream2.putInt(144); // Size
			oleOutputStream2.putUShort(0x44);

			oleOutputStream2.putShort((short) 100);

			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putShort((short) 0);

			oleOutputStream2.putInt(0);
			oleOutputStream2.putInt(0);
			oleOutputStream2.putShort((short) 0);

			oleOutputStream2.putInt(0);

			// The casts to short keep only the low 16 bits of width and height.
			oleOutputStream2.putShort((short)width); // x
			oleOutputStream2.putShort((short)height); // y

			oleOutputStream2.putUShort(1000);
			oleOutputStream2.putUShort(1000);

			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putShort((short) 0);

			oleOutputStream2.putByte((byte) 0);
			oleOutputStream2.putByte((byte) 0);

			oleOutputStream2.putInt(0);
			oleOutputStream2.putInt(0);
			oleOutputStream2.putInt(0);
			oleOutputStream2.putInt(0);

			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putShort((short) 0);
			oleOutputStream2.putShort((short) 0);

			// SPContainer>>
			OliveArtContainer inlineSpContainer = new OliveArtContainer(
					(short) 0xF004);

			// SP
			OliveArtSp sp = new OliveArtSp((short) 0x4B);
			// The container receives its child records in this order: shape, OPT, tertiary OPT,
			// then client anchor.
			sp.setShapeId(inlineShapeId);
			sp.setFlags(0x0A00);
			inlineSpContainer.addChildRecord(sp);

			// OPT >>
			OliveArtOPT opt = new OliveArtOPT();
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x7F,
					false, false, 0x01400140));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x100,
					false, false, 0xFFFF0010));
			opt.addOliveArtProperty(new OliveArtSimpleProperty((short) 0x101,
					false, false, 0x0000FFF0));

			// Sorting and updating run after the last property is added, so both cover the full
			// property set.
			opt.sortProperties();
			opt.updateInstance();
			inlineSpContainer.addChildRecord(opt);

			OliveArtTertiaryOPT tertiaryOPT = new OliveArtTertiaryOPT();
			// LINESTYLEBOOLEANPROPERTIES extra flags
			tertiaryOPT.addOliveArtProperty(new OliveArtSimpleProperty(
					(short) 0x53F, false, false, 0x00010001));
			tertiaryOPT.sortProperties();
			tertiaryOPT.updateInstance();
			inlineSpContainer.addChildRecord(tertiaryOPT);

			OliveArtClientAnchorWord clientAnchor = new OliveArtClientAnchorWord();
			clientAnchor.setClientAnchor(0x80000000);
			inlineSpContainer.addChildRecord(clientAnchor);

			// The serialized container is written right after the header, so header and shape data
			// lie contiguously from lcbPos.
			byte[] inlineData = inlineSpContainer.serialize();

			oleOutputStream2.write(inlineData);

			// Callers use this offset as the reference to the inline shape block.
			return lcbPos;
		}
	}
}
