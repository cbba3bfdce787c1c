/*
 * Appends one inline picture shape to a Word binary data stream: a PICF header, then an OliveArt
 * shape container with the shape's rotation, flip, fill and outline properties, then a BSE record
 * and picture bytes for each image the fill refers to. writeInlineImage drives the whole write and
 * must build the container first. The fill helpers it reaches through writeEveryFill register
 * images in inlineImageSourceList and take indices from the exporter's shared bseIndexInline
 * counter, so sizes and offsets can only be worked out once every fill has been handled. Linear
 * gradients pass stop data from the mode helpers back to writeLinearGradientFill through the
 * arrayColor, arrayPercent and arrayOpacity fields, while path gradients keep the same arrays as
 * locals. Every write happens while holding the data stream's monitor, and the returned offset is
 * where the PICF begins.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.compound.util.LittleEndian;
import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.office.drawing.oliveart.property.OliveArtArrayProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.doc.drawing.Brc80;
import com.lanrobex.office.wio.convert.doc.drawing.BrcType;
import com.lanrobex.office.wio.convert.doc.drawing.OliveArtClientAnchorWord;
import com.lanrobex.office.wio.convert.doc.drawing.PICF;
import com.lanrobex.office.wio.convert.docx.DocxImage;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.PatternSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt.ARGBColorProperty;
import com.lanrobex.office.wio.docmodel.geometry.DegreeProperty;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.BlipFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.GroupFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.LinearGradientFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.PathGradientFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.PatternFill;
import com.lanrobex.office.wio.docmodel.geometry.FillProperty.SolidFill;
import com.lanrobex.office.wio.docmodel.geometry.LineProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageBoundProperty;
import com.lanrobex.office.wio.docmodel.geometry.PercentageProperty;
import com.lanrobex.office.wio.docmodel.geometry.TileProperty;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.GradientColorType;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.impl.ReplaceableImageSource;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one shape. The image list only ever grows, so a second writeInlineImage call
 * on the same instance re-runs the fill helpers. Those helpers register their images again, and
 * the call then writes both the earlier and the new entries.
 */
public class InlineImageWriter {

	Shape inlineImage;
	IWordDocument wordDocument;
	/**
	 * The stream is shared with other writers. Each method here that writes to it first locks on
	 * it, and the offset handed back to the caller is read from the stream's end position.
	 */
	OLEOutputStream2 dataStream;
	/**
	 * Only its bseIndexInline counter is used. It goes up once per registered image, so the
	 * indices keep rising across every writer that shares this exporter.
	 */
	DocExporter docExporter;

	/**
	 * Stays null until the first image is registered. Its entries keep the order in which indices
	 * were handed out, which is also the order their BSE records are written.
	 */
	List<InlineImageSource> inlineImageSourceList;

	public InlineImageWriter(Shape inlineImage, IWordDocument wordDocument,
			OLEOutputStream2 dataStream, DocExporter docExporter) {
		this.inlineImage = inlineImage;
		this.wordDocument = wordDocument;
		this.dataStream = dataStream;
		this.docExporter = docExporter;
	}

	/**
	 * Creates the list on first use, so a shape without image fills never allocates one. Each call
	 * appends, so an image referenced twice gets two entries and two BSE records.
	 */
	private void addInlineImageSource(OliveArtBSE bse, ImageSource imageSource) {
		if (this.inlineImageSourceList == null) {
			this.inlineImageSourceList = new ArrayList<InlineImageSource>();
		}
		this.inlineImageSourceList.add(new InlineImageSource(bse, imageSource));
	}

	/**
	 * Returns the stream position where the PICF header starts. The steps have a fixed order. The
	 * container is built first, because building the fills registers images. Only then are the BSE
	 * lengths, offsets and the PICF lcb computed. After that the PICF, the container, and each BSE
	 * followed by its picture are written back to back. An IOException from a stream write or an
	 * image read stops the write partway.
	 */
	public int writeInlineImage() throws IOException {
		int inlineImageOffset = 0;
		synchronized (dataStream) {

			// Seeking to the end makes the record an append after anything already in the stream.
			// Reading the position inside the same lock keeps that offset valid for every write
			// that follows.
			this.dataStream.seek(OLEOutputStream2.SeekType.end, 0);
			inlineImageOffset = (int) dataStream.position();

			PICF picf = new PICF();

			if (inlineImage.getShapeTransform() != null) {
				TransformProperty tp = inlineImage.getShapeTransform();
				// Width and height are rounded to whole units. The short casts below keep only the
				// low 16 bits, so a value above 32767 becomes negative in the PICF.
				long width = Math.round(tp.getWidth().getValue(2));
				long height = Math.round(tp.getHeight().getValue(2));

				// Swaps the two values without a temporary. For width 100 and height 50: width
				// becomes 150, then height becomes 150 - 50 = 100, then width becomes 150 - 100 =
				// 50.
				if (inlineImage.IsSwapWH()) {
					width += height;
					height = width - height;
					width -= height;
				}

				picf.setDxaGoal((short) width);
				picf.setDyaGoal((short) height);
				// Both scale fields are set to 1000 only when a transform exists. Without a
				// transform the PICF keeps its defaults and gets no goal size.
				picf.setMx(1000);
				picf.setMy(1000);
			}

			// The same Brc80 instance is given to all four sides, so any later change to it would
			// change every side. A null outline still produces a default Brc80.
			Brc80 brc80 = createBrc80(inlineImage.getShapeOutline());
			picf.setBrcTop80(brc80);
			picf.setBrcLeft80(brc80);
			picf.setBrcBottom80(brc80);
			picf.setBrcRight80(brc80);

			// The PICF header takes 68 bytes (0x44), so cbHeader starts at that size. bseOffset
			// points just past the header, 68 bytes after the PICF start, and every BSE in the
			// list receives this same offset.
			int picfHeadder = 68;
			int cbHeader = (short) 0x44;
			int lcb = 0;
			int bseOffset = inlineImageOffset + picfHeadder;

			// Children go in a fixed order: the sp record, then the OPT and the tertiary OPT (each
			// only when non-empty), then the client anchor last.
			OliveArtContainer inlineImageShapeContainer = new OliveArtContainer(
					(short) -4092);
			OliveArtSp sp = new OliveArtSp((short) 75);
			OliveArtOPT oliveArtOpt = new OliveArtOPT();
			OliveArtTertiaryOPT oliveArtTertiaryOpt = new OliveArtTertiaryOPT();
			// The shape id comes from the shape itself. The flag word 0xa00 is the same for every
			// inline image written here.
			sp.setShapeId(inlineImage.ShapeID());
			sp.setFlags(0xa00);
			if (inlineImage.getShapeTransform() != null) // Set Rotation and Flip
															// Value
			{
				TransformProperty tp = inlineImage.getShapeTransform();
				BooleanProperty vFlip = tp.getVerticalFlip();
				BooleanProperty hFlip = tp.getHorizontalFlip();
				boolean vFlipValue = vFlip.getBooleanValue();
				boolean hFlipValue = hFlip.getBooleanValue();
				sp.setFlipVertFlag(vFlipValue);
				sp.setFlipHorizFlag(hFlipValue);
				DegreeProperty rota = tp.getRotation();
				// The stored rotation is divided by 60000 to get degrees, so 1800000 becomes 30.0.
				// When exactly one axis is flipped it becomes 360 - 30 = 330. With both flips, or
				// neither, it stays at 30.
				double rotation = rota.getValue() / 60000.0;
				if (hFlipValue == true && vFlipValue != true) {
					rotation = 360 - rotation;
				} else if (hFlipValue != true && vFlipValue == true) {
					rotation = 360 - rotation;
				}
				// Only a non-zero formatted rotation is stored, as property 4. An unrotated image
				// therefore adds nothing here, and the OPT may stay empty.
				int rot = DocShapeUtils.formatRotation(rotation);
				if (rot != 0) {
					OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
							(short) 4, false, false, rot);
					oliveArtOpt.addOliveArtProperty(prop);
				}
			}
			// Blip, pattern and group fills register images and take BSE indices here. That is why
			// this call must come before the size loop further down.
			if (inlineImage.getShapeFill() != null) {
				FillProperty fillProperty = inlineImage.getShapeFill();
				writeFillProperty(fillProperty, oliveArtOpt,
						oliveArtTertiaryOpt, inlineImage);
			}
			if (inlineImage.getShapeOutline() != null) //setLineFillColor
			{
				LineProperty lineProperty = inlineImage.getShapeOutline();
				FillProperty fill = lineProperty.getFill();
				// A missing line fill or a NoFill writes nothing here. A gradient line fill leaves
				// color null, so it also writes nothing.
				if (fill != null && !FillProperty.NoFill.class.isInstance(fill)) {
					ColorPropertyExt color = null;
					if (FillProperty.SolidFill.class.isInstance(fill)) {
						SolidFill solidFill = (SolidFill) fill;
						color = solidFill.getFillColor();
					} else if (FillProperty.PatternFill.class.isInstance(fill)) {
						PatternFill pattern = (PatternFill) fill;
						color = pattern.getFgColor();
					} else if (FillProperty.GradientFill.class.isInstance(fill)) {
					}

					if (color != null) {
						int[] colors = DocShapeUtils.getPresentColorAndAlpha(
								color, inlineImage.ShapePropertyType());
						// Needs at least a colour and an alpha entry, and skips a colour value of
						// 0. A black line colour therefore adds no tertiary properties.
						if (colors != null && colors.length > 1
								&& colors[0] != 0)
						{
							// The one line colour value is copied into all four tertiary
							// properties, 923 through 926.
							OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
									(short) 923, false,
									false, colors[0]);
							oliveArtTertiaryOpt.addOliveArtProperty(prop);
							prop = new OliveArtSimpleProperty(
									(short) 924, false,
									false, colors[0]);
							oliveArtTertiaryOpt.addOliveArtProperty(prop);
							prop = new OliveArtSimpleProperty(
									(short) 925, false,
									false, colors[0]);
							oliveArtTertiaryOpt.addOliveArtProperty(prop);
							prop = new OliveArtSimpleProperty(
									(short) 926,
									false, false, colors[0]);
							oliveArtTertiaryOpt.addOliveArtProperty(prop);
						}
					}
				}
			}
			inlineImageShapeContainer.addChildRecord(sp);
			// An empty OPT is left out of the container entirely. Sorting and updateInstance run
			// only at this point, after every rotation and fill property has been added.
			if (!oliveArtOpt.getOliveArtProperties().isEmpty()) {
				oliveArtOpt.sortProperties();
				oliveArtOpt.updateInstance();
				inlineImageShapeContainer.addChildRecord(oliveArtOpt);
			}
			if (!oliveArtTertiaryOpt.getOliveArtProperties().isEmpty()) {
				oliveArtTertiaryOpt.sortProperties();
				oliveArtTertiaryOpt.updateInstance();
				inlineImageShapeContainer.addChildRecord(oliveArtTertiaryOpt);
			}
			OliveArtClientAnchorWord clientAnchor = new OliveArtClientAnchorWord();
			clientAnchor
					.setClientAnchor(Integer.MIN_VALUE);
			inlineImageShapeContainer.addChildRecord(clientAnchor);

			// The container size must be read after its last child is added. cbHeader becomes 68
			// plus that size, and lcb starts from the same total.
			cbHeader = cbHeader + inlineImageShapeContainer.getRecordSize();
			lcb = cbHeader;

			if (this.inlineImageSourceList != null
					&& !this.inlineImageSourceList.isEmpty()) {
				for (InlineImageSource inlineImageSource : this.inlineImageSourceList) {
					OliveArtBSE bse = inlineImageSource.bse;
					ImageSource img = inlineImageSource.imageSource;

					// BSE length and size are set now, before anything is written, because the
					// PICF written next already carries lcb. For example, a blipSize of 1000 gives
					// a length of 1036, and lcb grows by 1044. That covers the 8-byte record
					// header and the 36-byte body that writeBSE emits, plus the picture bytes.
					int blipSize = getPictureRecordSize(img);
					bse.setLength(36 + blipSize);
					// Every BSE in the list receives the same offset, inlineImageOffset + 68.
					bse.setOffset(bseOffset);
					bse.setSize(blipSize);
					lcb += 8 + bse.getLength();
				}
			}
			picf.setLcb(lcb);
			// Written as PICF, then container bytes, then the BSE records with their pictures.
			// This matches lcb, which counts all three parts starting at the PICF.
			picf.write(this.dataStream);
			byte[] data = inlineImageShapeContainer.serialize();
			this.dataStream.write(data);

			if (this.inlineImageSourceList != null
					&& !this.inlineImageSourceList.isEmpty()) {
				for (InlineImageSource inlineImageSource : this.inlineImageSourceList) {
					OliveArtBSE bse = inlineImageSource.bse;
					ImageSource img = inlineImageSource.imageSource;
					writeBSE(bse, this.dataStream);

					// Every listed source must be a ReplaceableImageSource or this cast throws
					// ClassCastException. This also applies to the sources getBSEIndex takes
					// straight from the document. The original source decides how the picture
					// bytes are produced.
					ReplaceableImageSource rimage = (ReplaceableImageSource) img;
					ImageSource originalImage = rimage.getOriginalSource();
					// A DocImage copies its own bytes. DocxImage and PatternSource originals go
					// through one of the two picture writers below. Any other original gets only
					// its BSE record.
					if (DocImage.class.isInstance(originalImage)) {
						DocImage docImage = (DocImage) originalImage;
						docImage.copyTo(this.dataStream);
					} else if (DocxImage.class.isInstance(originalImage)
							|| PatternSource.class.isInstance(originalImage)) {
						byte blipType = ShapeUtils.getBlipType(img
								.getMimeType());

						// Blip type 3 with a WMF header takes the OliveArtPicture path.
						// getPictureRecordSize makes the same choice, so the predicted size and
						// the bytes written agree.
						if (3 == blipType
								&& ShapeUtils.hasWMFHeader(img.getStream())) {
							writeImageSpecial(img, this.dataStream, bse.getUid());
						} else {
							writeImageNormal(img, this.dataStream, bse.getUid());
						}
					}
				}
			}

		}
		return inlineImageOffset;
	}

	/**
	 * Builds an OliveArtPicture from the image and writes it. The return value, 8 plus the raw
	 * data length, equals what getPictureRecordSize predicts for a type-3 image with a WMF header.
	 */
	private int writeImageSpecial(ImageSource imageSource,
			OLEOutputStream2 dataStream, byte[] uid) throws IOException {
		int rtn = 0;
		synchronized (dataStream) {
			OliveArtPicture oap = ShapeUtils.createPicture(imageSource);
			oap.write(dataStream);
			rtn = 8 + oap.getRawData().length;
		}
		return rtn;
	}

	/**
	 * Writes a header chosen by blip type, then the image bytes, and returns the total bytes
	 * written. Types 2 to 4 get a 58-byte header, types 5 to 7 a 25-byte header, and any other
	 * type none. getPictureRecordSize must stay in step with these counts.
	 */
	private int writeImageNormal(ImageSource imageSource,
			OLEOutputStream2 dataStream, byte[] uid) throws IOException {
		int totalrtn;
		synchronized (dataStream) {
			byte type = ShapeUtils.getBlipType(imageSource.getMimeType());
			int rtn = 0;
			int size = ShapeUtils.getStreamSize(imageSource);

			switch (type) {
			case 2:
			case 3:
			case 4:
				// Each type has its own fixed first word. The record type is -4072 + type, so type
				// 3 gives -4069.
				if (2 == type) {
					dataStream.putUShort(0x3D40);
				} else if (3 == type) {
					dataStream.putUShort(0x2160);
				} else if (4 == type) {
					dataStream.putUShort(0x5420);
				}
				dataStream.putUShort(-4072 + type);
				// The length field leaves out the 8-byte record header, so it is size + 50. The 58
				// header bytes are: 2 + 2 + 4 for the record header, a 16-byte uid (the same size
				// writeBSE assumes), 4 for size, 16 for four ints, 8 for two ints, 4 for size
				// again, and 2 single bytes.
				dataStream.putInt(size + 16 + 34);
				dataStream.write(uid);
				dataStream.putInt(size);
				dataStream.putInt(0);
				dataStream.putInt(0);
				dataStream.putInt(0xC8);
				dataStream.putInt(0xC8);
				dataStream.putInt(2540000);
				dataStream.putInt(2540000);
				dataStream.putInt(size);
				dataStream.putByte((byte) 0xFE);
				dataStream.putByte((byte) 0xFE);
				rtn = 44 + 14;
				break;
			case 5:
			case 6:
			case 7:
				if (5 == type) {
					dataStream.putUShort(0x46a0);
				} else if (6 == type) {
					dataStream.putUShort(0x6e00);
				} else if (7 == type) {
					dataStream.putUShort(0x7A80);
					// For type 7, a leading 14-byte BMP file header is dropped. The length shrinks
					// by 14, and the data comes from delBMPHeaderForDIB below instead of the raw
					// stream.
					if (ShapeUtils.hasBMPHeaderInDIB(imageSource.getStream())) {
						size = size - 14;
					}
				}
				dataStream.putUShort(-4072 + type);
				// The length is size + 17: the 16-byte uid plus one 0xFF byte. Adding the 8-byte
				// record header gives the 25 bytes counted in rtn.
				dataStream.putInt(size + 16 + 1);
				dataStream.write(uid);
				dataStream.putByte((byte) 0xFF);
				rtn = 25;
				break;
			}
			// The image stream is closed in the finally block even when a write throws.
			InputStream input = imageSource.getStream();
			try {
			if (7 != type) {
				byte[] buff = new byte[1024];
				int length = 0;
				int blipSize = 0;
				// Copies in chunks of up to 1024 bytes while available() reports bytes left. Each
				// chunk's byte count is added to rtn, so the return value covers the header plus
				// the copied data.
				while (input.available() > 0) {
					length = input.read(buff);
					blipSize += length;
					dataStream.write(buff, 0, length);
				}
				rtn = rtn + blipSize;

			} else {
				// For type 7, the DIB bytes returned by the helper are written whole, and their
				// length is what gets counted.
				byte[] dibData = ShapeUtils.delBMPHeaderForDIB(input);
				dataStream.write(dibData);
				rtn = rtn + dibData.length;
			}
			} finally {
				input.close();
			}
			totalrtn = rtn;
		}
		return totalrtn;
	}

	/**
	 * Predicts the bytes writeImageNormal or writeImageSpecial will produce, without writing
	 * anything. A 1000-byte type-2 image gives 1058, and a 1000-byte type-5 image gives 1025. A
	 * 1000-byte type-7 image with a BMP file header gives 1000 + 25 - 14 = 1011. Types outside 2
	 * to 7 give just the stream size.
	 */
	private int getPictureRecordSize(ImageSource imageSource) throws IOException {
		int size = ShapeUtils.getStreamSize(imageSource);
		byte type = ShapeUtils.getBlipType(imageSource.getMimeType());
		switch (type) {
		case 2:
		case 3:
		case 4:
			size += 44 + 14;
			if (3 == type
					&& ShapeUtils.hasWMFHeader(imageSource.getStream())) {
				OliveArtPicture oap = ShapeUtils.createPicture(imageSource);
				size = 8 + oap.getRawData().length;
			}
			break;
		case 5:
		case 6:
		case 7:
			size += 25;
			if (7 == type
					&& ShapeUtils.hasBMPHeaderInDIB(imageSource.getStream())) {
				size = size - 14;
			}
			break;
		}
		return size;
	}

	/**
	 * Writes the BSE field by field: 8 header bytes (options, type, length) and then a 36-byte
	 * body. With a 16-byte uid it always returns 44. The length set earlier covers this body plus
	 * the picture record that follows it.
	 */
	private int writeBSE(OliveArtBSE bse, OLEOutputStream2 dataStream) throws IOException {
		int length = 0;
		dataStream.putShort(bse.getOptions());
		length += 2;
		dataStream.putShort(bse.getType());
		length += 2;
		dataStream.putInt(bse.getLength());
		length += 4;
		dataStream.putByte(bse.getBlipTypeWin32());
		length += 1;
		dataStream.putByte(bse.getBlipTypeMacOS());
		length += 1;
		dataStream.write(bse.getUid());
		length += 16;
		dataStream.putShort(bse.getTag());
		length += 2;
		dataStream.putInt(bse.getSize());
		length += 4;
		dataStream.putInt(bse.getRef());
		length += 4;
		dataStream.putInt(bse.getOffset());
		length += 4;
		dataStream.putByte(bse.getUsage());
		length += 1;
		dataStream.putByte(bse.getName());
		length += 1;
		dataStream.putByte(bse.getUnused2());
		length += 1;
		dataStream.putByte(bse.getUnused3());
		length += 1;

		return length;
	}

	/**
	 * Builds the border used for all four PICF sides from the shape outline. A null outline gives
	 * a Brc80 with its default values.
	 */
	private Brc80 createBrc80(LineProperty inlineShapeOutline) {
		Brc80 brc80 = new Brc80();
		if (inlineShapeOutline != null) {
			// FillProperty
			FillProperty fill = inlineShapeOutline.getFill();
			// A NoFill line returns straight away with type None, so neither width nor style is
			// applied.
			if (fill != null) {
				if (FillProperty.NoFill.class.isInstance(fill)) {
					brc80.setBrcType(BrcType.None.Value());
					return brc80;
				}

				ColorPropertyExt color = null;
				if (FillProperty.SolidFill.class.isInstance(fill)) {
					SolidFill solidFill = (SolidFill) fill;
					color = solidFill.getFillColor();
				} else if (FillProperty.PatternFill.class.isInstance(fill)) {
					PatternFill pattern = (PatternFill) fill;
					color = pattern.getFgColor();
				} else if (FillProperty.GradientFill.class.isInstance(fill)) {
				}

				// Only ARGB colours set ico, by passing the colour through
				// HighlightProperty.createByColor. Other colour kinds, and gradient line fills,
				// leave ico at its default.
				if (color != null) {
					if (ARGBColorProperty.class.isInstance(color)) {
						ARGBColorProperty argbColor = (ARGBColorProperty) color;
						HighlightProperty highlight = HighlightProperty.createByColor(argbColor.getColorPresentValue());
						brc80.setIco((short) highlight.getHighlight());
					}
				}
			}
			// WidthProperty
			WidthProperty widthProperty = inlineShapeOutline.getWidth();
			if (widthProperty != null) {
				// Width is scaled by 8/12700 and rounded. For example, 12700 gives 8, 19050 gives
				// 12, and 3175 gives 2.
				double boder = (widthProperty.getValue() * 8.0) / 12700.0;
				short boderSize = (short) Math.round(boder);
				brc80.setDptLineWidth(boderSize);
			}
			// BoderType
			EnumProperty<BrcType> brcTypeProperty = inlineShapeOutline.getBorderStyle();
			// An explicit border style wins. Otherwise ShapeUtils.revertBrcType derives one from
			// the whole outline.
			if (brcTypeProperty != null) {
				brc80.setBrcType(brcTypeProperty.getValue().Value());
			} else {
				BrcType brcType = ShapeUtils.revertBrcType(inlineShapeOutline);
				brc80.setBrcType(brcType.Value());
			}
		}

		return brc80;
	}

	/**
	 * Hands the fill to writeEveryFill. writeEveryFill is also reached recursively from
	 * writeGroupFill for a group's back fill.
	 */
	private void writeFillProperty(FillProperty fillProperty,
			OliveArtOPT oliveArtOpt, OliveArtTertiaryOPT oliveArtTertiaryOpt,
			Shape inlineImage) throws IOException {
		writeEveryFill(oliveArtOpt, oliveArtTertiaryOpt, inlineImage,
				fillProperty);
	}

	/**
	 * Sets flag bits in property 447 and then dispatches on the concrete fill class. Each flag
	 * update ORs its bits into any 447 already present, so bits from an earlier pass survive. For
	 * example, a group fill followed by its back fill keeps the bits from both.
	 */
	private void writeEveryFill(OliveArtOPT oliveArtOpt,
			OliveArtTertiaryOPT oliveArtTertiaryOpt, Shape inlineImage,
			FillProperty fillProperty) throws IOException {
		if (FillProperty.NoFill.class.isInstance(fillProperty)) {
			// Shape type 19 gets no flag for NoFill. Every other type gets 0x100000 ORed into the
			// OPT's 447.
			if (19 != inlineImage.ShapeType()) {
				int flags = 0x100000;
				OliveArtSimpleProperty prop = (OliveArtSimpleProperty) oliveArtOpt
						.getOliveArtPropertyById(447);
				if (prop != null) {
					flags |= prop.getValue();
				}
				prop = new OliveArtSimpleProperty(
						(short) 447, false, false,
						flags);
				oliveArtOpt.addOliveArtProperty(prop);
			}
		} else {
			// Only shape type 75 gets 0x110011, and not for a group fill itself. The back fill,
			// handled by recursion, can still add those bits.
			if (75 == inlineImage.ShapeType()
					&& !FillProperty.GroupFill.class.isInstance(fillProperty)) {
				int flags = 0x110011;
				OliveArtSimpleProperty prop = (OliveArtSimpleProperty) oliveArtOpt
						.getOliveArtPropertyById(447);
				if (prop != null) {
					flags |= prop.getValue();
				}
				prop = new OliveArtSimpleProperty(
						(short) 447, false, false,
						flags);
				oliveArtOpt.addOliveArtProperty(prop);
			}

			ShapePropertyType shapePropertyType = inlineImage
					.ShapePropertyType();
			if (FillProperty.SolidFill.class.isInstance(fillProperty)) {
				SolidFill solidFill = (SolidFill) fillProperty;
				writeSolidFill(solidFill, oliveArtOpt);
			} else if (FillProperty.LinearGradientFill.class
					.isInstance(fillProperty)) {
				LinearGradientFill linearGradientFill = (LinearGradientFill) fillProperty;
				writeLinearGradientFill(linearGradientFill, shapePropertyType,
						oliveArtOpt, oliveArtTertiaryOpt);
			} else if (FillProperty.PathGradientFill.class
					.isInstance(fillProperty)) {
				PathGradientFill pathGradientFill = (PathGradientFill) fillProperty;
				writePathGradientFill(pathGradientFill, shapePropertyType,
						oliveArtOpt);
			} else if (FillProperty.BlipFill.class.isInstance(fillProperty)) {
				BlipFill blipFill = (BlipFill) fillProperty;
				writeBlipFill(blipFill, inlineImage.ShapeType(),
						shapePropertyType, oliveArtOpt);
			} else if (FillProperty.PatternFill.class.isInstance(fillProperty)) {
				PatternFill patternFill = (PatternFill) fillProperty;
				writePatternFill(patternFill, oliveArtOpt);
			} else if (FillProperty.GroupFill.class.isInstance(fillProperty)) {
				GroupFill groupFill = (GroupFill) fillProperty;
				writeGroupFill(groupFill, oliveArtOpt, oliveArtTertiaryOpt,
						inlineImage);
			}

			// isRotate is checked for every fill except NoFill, and only a true value ORs 0x200020
			// into the tertiary 447. writeInlineImage always passes a non-null tertiary OPT, so
			// the null branch is not taken from there.
			BooleanProperty isRotateProp = fillProperty.isRotate();
			if (isRotateProp != null) {
				if (oliveArtTertiaryOpt == null) {
					oliveArtTertiaryOpt = new OliveArtTertiaryOPT();
				}
				if (isRotateProp.getBooleanValue()) {
					int flags = 0x200020;
					OliveArtSimpleProperty prop = (OliveArtSimpleProperty) oliveArtTertiaryOpt
							.getOliveArtPropertyById(447);
					if (prop != null) {
						flags |= prop.getValue();
					}
					prop = new OliveArtSimpleProperty(
							(short) 447, false,
							false, flags);
					oliveArtTertiaryOpt.addOliveArtProperty(prop);
				}
			}
		}
	}

	/**
	 * Property 384 is set to 0 first. The colour is resolved as DocShape whatever the shape's own
	 * type is. White (16777215, that is 0xFFFFFF) and full opacity (0x10000) are left out.
	 */
	private void writeSolidFill(SolidFill solidFill, OliveArtOPT oliveArtOpt) {
		OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
				(short) 384, false, false, 0);
		oliveArtOpt.addOliveArtProperty(prop);
		ColorPropertyExt fillColor = solidFill.getFillColor();
		if (fillColor != null) {
			int[] colors = DocShapeUtils.getPresentColorAndAlpha(fillColor,
					ShapePropertyType.DocShape);
			if (colors != null && colors[0] != 16777215)
			{
				prop = new OliveArtSimpleProperty(
						(short) 385, false, false, colors[0]);
				oliveArtOpt.addOliveArtProperty(prop);
			}
		}
		PercentageProperty fillOpacity = solidFill.getFillOpacity();
		if (fillOpacity != null) {
			int opc = DocShapeUtils.revertOpacity(fillOpacity
					.getPercentageRepresentValue());
			if (opc != 0x10000)
			{
				prop = new OliveArtSimpleProperty(
						(short) 386, false, false, opc);
				oliveArtOpt.addOliveArtProperty(prop);
			}
		}
	}

	/**
	 * Writes the fill type, focus, angle and stop properties for a linear gradient. The stop data
	 * comes from whichever mode helper the angle and focus select, read back through the shared
	 * array fields.
	 */
	private void writeLinearGradientFill(
			LinearGradientFill linearGradientFill,
			ShapePropertyType shapePropertyType, OliveArtOPT oliveArtOpt,
			OliveArtTertiaryOPT oliveArtTertiaryOpt) {
		// Scaled gradients set 384 to 7, all others to 4. Scaled ones also get a tertiary flag at
		// the end of this method.
		if (linearGradientFill.isScaled() != null
				&& linearGradientFill.isScaled().getBooleanValue()) {
			OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
					(short) 384, false, false, 7);
			oliveArtOpt.addOliveArtProperty(prop);

		} else {
			OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
					(short) 384, false, false, 4);
			oliveArtOpt.addOliveArtProperty(prop);
		}
		List<ColorPropertyExt> colorList = linearGradientFill.getStopColors();
		List<Float> positionList = linearGradientFill.getStopPositions();
		DegreeProperty degreeProperty = linearGradientFill.getDegree();
		IntProperty focusProperty = linearGradientFill.getFocus();
		EnumProperty<GradientColorType> gradientTypeProperty = linearGradientFill
				.getGradientColorType();
		OliveArtSimpleProperty prop;
		// Focus is written as given before the stops are checked, so a gradient with fewer than
		// two stops still gets property 396.
		if (focusProperty != null) {
			int value = focusProperty.getValue();
			prop = new OliveArtSimpleProperty(
					(short) 396, false, false, value);
			oliveArtOpt.addOliveArtProperty(prop);
		}
		int fillType = 0;
		// With fewer than two colours, or no position list, no mode helper runs and the array
		// fields keep whatever they held before.
		if (colorList != null && positionList != null && colorList.size() >= 2) {

			// Only PresetColors makes fillType 1. A missing gradient type leaves it at 0, which
			// selects the two-stop _OneOrTwo helpers.
			if (gradientTypeProperty != null) {
				GradientColorType gradientColorType = gradientTypeProperty
						.getValue();
				switch (gradientColorType) {
				case PresetColors:
					fillType = 1;
					break;
				default:
					fillType = 0;
				}
			}

			if (1 == fillType)

			{
				prop = new OliveArtSimpleProperty(
						(short) 412, false, false, 0);
				oliveArtOpt.addOliveArtProperty(prop);
			}

			if (degreeProperty != null) {
				// Integer division truncates the angle, so 2700000 becomes 45. Property 395 is
				// written for every angle except 90.
				int fillAngle = degreeProperty.getValue() / 60000;
				int fillAngleForOPT = revertFilAngle(fillAngle);
				if (fillAngle != 90)
				{
					prop = new OliveArtSimpleProperty(
							(short) 395, false, false,
							fillAngleForOPT);
					oliveArtOpt.addOliveArtProperty(prop);
				}
				// At 90 degrees: focus 100 selects first, no focus selects second, 50 selects
				// third, -50 selects fourth. Any other focus value selects no helper.
				if (90 == fillAngle)

				{
					if (focusProperty != null && 100 == focusProperty.getValue())
					{
						if (fillType == 0)
						{
							firstMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							firstMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty == null) {
						if (fillType == 0) {
							secondMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							secondMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && 50 == focusProperty.getValue())
					{
						if (fillType == 0)
						{
							thirdMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							thirdMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && -50 == focusProperty.getValue()) {
						if (fillType == 0)
						{
							fourthMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							fourthMode(colorList, positionList, shapePropertyType);
						}
					}

				} else if (0 == fillAngle)

				{
					// At 0, 45 and 315 degrees the table is the same as at 90 except that 50 and
					// -50 are swapped: -50 selects third and 50 selects fourth.
					if (focusProperty != null && 100 == focusProperty.getValue())

					{
						if (fillType == 0)
						{
							firstMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							firstMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty == null) {
						if (fillType == 0) {
							secondMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							secondMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && -50 == focusProperty.getValue()) {
						if (fillType == 0)
						{
							thirdMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							thirdMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && 50 == focusProperty.getValue()) {
						if (fillType == 0)
						{
							fourthMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							fourthMode(colorList, positionList, shapePropertyType);
						}
					}

				} else if (45 == fillAngle)

				{
					if (focusProperty != null && 100 == focusProperty.getValue())

					{
						if (fillType == 0)
						{
							firstMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							firstMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty == null) {
						if (fillType == 0) {
							secondMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							secondMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && -50 == focusProperty.getValue()) {
						if (fillType == 0)
						{
							thirdMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							thirdMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && 50 == focusProperty.getValue()) {
						if (fillType == 0)
						{
							fourthMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							fourthMode(colorList, positionList, shapePropertyType);
						}
					}

				} else if (315 == fillAngle)

				{
					if (focusProperty != null && 100 == focusProperty.getValue())

					{
						if (fillType == 0)
						{
							firstMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							firstMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty == null) {
						if (fillType == 0) {
							secondMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							secondMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && -50 == focusProperty.getValue()) {
						if (fillType == 0)
						{
							thirdMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							thirdMode(colorList, positionList, shapePropertyType);
						}
					} else if (focusProperty != null && 50 == focusProperty.getValue()) {
						if (fillType == 0)
						{
							fourthMode_OneOrTwo(colorList, positionList,
									shapePropertyType);
						} else if (1 == fillType) {
							fourthMode(colorList, positionList, shapePropertyType);
						}
					}

				} else if (focusProperty != null && 100 == focusProperty.getValue())

				{
					// Any angle other than 0, 45, 90 and 315 uses the 90-degree table.
					if (fillType == 0) {
						firstMode_OneOrTwo(colorList, positionList,
								shapePropertyType);
					} else if (1 == fillType) {
						firstMode(colorList, positionList, shapePropertyType);
					}
				} else if (focusProperty == null) {
					if (fillType == 0) {
						secondMode_OneOrTwo(colorList, positionList,
								shapePropertyType);
					} else if (1 == fillType) {
						secondMode(colorList, positionList, shapePropertyType);
					}
				} else if (focusProperty != null && 50 == focusProperty.getValue()) {
					if (fillType == 0) {
						thirdMode_OneOrTwo(colorList, positionList,
								shapePropertyType);
					} else if (1 == fillType) {
						thirdMode(colorList, positionList, shapePropertyType);
					}
				} else if (focusProperty != null && -50 == focusProperty.getValue()) {
					if (fillType == 0) {
						fourthMode_OneOrTwo(colorList, positionList,
								shapePropertyType);
					} else if (1 == fillType) {
						fourthMode(colorList, positionList, shapePropertyType);
					}
				}
			}
		}

		// Reads the arrays left by the chosen helper: arrayOpacity[0] goes to 386 and
		// arrayOpacity[1] to 388. Each is skipped when it converts to full opacity, 0x10000.
		if (arrayOpacity != null && arrayOpacity.length == 2) {
			int opacityFirst = DocShapeUtils.revertOpacity(arrayOpacity[0]);
			if (opacityFirst != 0x10000)
			{
				prop = new OliveArtSimpleProperty(
						(short) 386, false, false,
						opacityFirst);
				oliveArtOpt.addOliveArtProperty(prop);
			}
			int opacitySecond = DocShapeUtils.revertOpacity(arrayOpacity[1]);
			if (opacitySecond != 0x10000)
			{
				prop = new OliveArtSimpleProperty(
						(short) 388, false, false,
						opacitySecond);
				oliveArtOpt.addOliveArtProperty(prop);
			}
		}

		// Colours are written only when the colour and percent arrays have the same length. For
		// example, firstMode given three colours and two positions writes none of them.
		if (arrayColor != null && arrayPercent != null
				&& arrayColor.length == arrayPercent.length) {
			if (fillType == 1) {
				// With fillType 1, every stop goes into array property 407 as an 8-byte element:
				// the colour, then the position in 16.16 form. A position of 0.25 becomes 16384.
				OliveArtArrayProperty colors = new OliveArtArrayProperty(
						(short) 407, false, 6);
				colors.setNumberOfElementsInArray(arrayColor.length);
				colors.setNumberOfElementsInMemory(arrayColor.length);
				colors.setSizeOfElements(8);
				byte[] elementData = null;
				for (int m = 0; m != arrayColor.length; ++m) {
					elementData = new byte[8];
					int color = arrayColor[m];
					int percent = Math
							.round(arrayPercent[m] * (float) (0x10000));
					LittleEndian.putInt(elementData, 0, color);
					LittleEndian.putInt(elementData, 4, percent);
					colors.setElement(m, elementData);
				}
				oliveArtOpt.addOliveArtProperty(colors);
			}

			// The first colour goes to 385 and the last to 387, each skipped when it is white
			// 0xFFFFFF. A single stop writes only 385.
			if (arrayColor.length == 1) {
				if (arrayColor[0] != 0xFFFFFF)
				{
					prop = new OliveArtSimpleProperty(
							(short) 385, false, false,
							arrayColor[0]);
					oliveArtOpt.addOliveArtProperty(prop);
				}
			} else {
				if (arrayColor[0] != 0xFFFFFF)
				{
					prop = new OliveArtSimpleProperty(
							(short) 385, false, false,
							arrayColor[0]);
					oliveArtOpt.addOliveArtProperty(prop);
				}

				if (arrayColor[arrayColor.length - 1] != 0xFFFFFF)
				{
					prop = new OliveArtSimpleProperty(
							(short) 387, false, false,
							arrayColor[arrayColor.length - 1]);
					oliveArtOpt.addOliveArtProperty(prop);
				}
			}
		}

		// Runs before writeEveryFill checks isRotate, so any rotate bits added there are ORed onto
		// this 0x400000.
		BooleanProperty isScaled2 = linearGradientFill.isScaled();
		if (isScaled2 != null && isScaled2.getBooleanValue()) {
			int flags = 0x400000;
			OliveArtSimpleProperty fProperty = (OliveArtSimpleProperty) oliveArtTertiaryOpt
					.getOliveArtPropertyById(447);
			if (fProperty != null) {
				flags |= fProperty.getValue();
			}
			fProperty = new OliveArtSimpleProperty(
					(short) 447, false, false, flags);
			oliveArtTertiaryOpt.addOliveArtProperty(fProperty);
		}
	}

	/**
	 * Writes a path gradient. Property 384 is 5 when ShapeUtils says a centre is needed and 6
	 * otherwise. The stop arrays here are locals and never touch the shared fields.
	 */
	private void writePathGradientFill(
			PathGradientFill pathGradientFill,
			ShapePropertyType shapePropertyType, OliveArtOPT oliveArtOpt) {

		boolean needCenter = ShapeUtils.needGradientCenter(pathGradientFill);

		if (needCenter)
		{
			OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
					(short) 384, false, false, 5);
			oliveArtOpt.addOliveArtProperty(prop);
		} else
		{
			OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
					(short) 384, false, false, 6);
			oliveArtOpt.addOliveArtProperty(prop);
		}
		List<ColorPropertyExt> colorList = pathGradientFill.getStopColors();
		EnumProperty<GradientColorType> gradientTypeProperty = pathGradientFill
				.getGradientColorType();
		IntProperty focusProperty = pathGradientFill.getFocus();
		List<Float> positionList = pathGradientFill.getStopPositions();
		int fillType = 0;

		int[] arrayColor = null;
		float[] arrayPercent = null;
		int[] arrayOpacity = null;

		OliveArtSimpleProperty prop;

		if (colorList != null && positionList != null && colorList.size() >= 2) {

			if (gradientTypeProperty != null) {
				GradientColorType gradientColorType = gradientTypeProperty
						.getValue();
				switch (gradientColorType) {
				case PresetColors:
					fillType = 1;
					break;
				default:
					fillType = 0;
				}
			}

			if (1 == fillType) {
				prop = new OliveArtSimpleProperty(
						(short) 412, false, false, 0);
				oliveArtOpt.addOliveArtProperty(prop);
			}

			// When focus is present, only the value 100 builds stop arrays. Any other focus writes
			// just 396 and the offset properties further down.
			if (focusProperty != null)
			{
				int value = focusProperty.getValue();
				prop = new OliveArtSimpleProperty(
						(short) 396, false, false, value);
				oliveArtOpt.addOliveArtProperty(prop);

				if (100 == value) {
					if (1 == fillType) {
						arrayColor = new int[colorList.size()];
						arrayPercent = new float[colorList.size()];
						arrayOpacity = new int[2];
						// With preset colours, all stops are taken in order. The first stop's
						// alpha goes to arrayOpacity[1] and the last stop's to arrayOpacity[0].
						for (int i = 0; i < colorList.size(); i++) {
							arrayPercent[i] = positionList.get(i) / 100000f;
							ColorPropertyExt color = colorList.get(i);
							int[] scolor = DocShapeUtils
									.getPresentColorAndAlpha(color,
											shapePropertyType);
							if (scolor != null) {
								arrayColor[i] = scolor[0];
								if (i == 0) {
									arrayOpacity[1] = scolor[1];
								} else if (i == positionList.size() - 1) {
									arrayOpacity[0] = scolor[1];
								}
							}
						}
					} else {
						// Otherwise only the first two stops are used, with colours and alphas
						// kept in order.
						arrayColor = new int[2];
						arrayPercent = new float[2];
						arrayOpacity = new int[2];
						arrayPercent[0] = positionList.get(0) / 100000f;
						arrayPercent[1] = positionList.get(1) / 100000f;
						ColorPropertyExt color1 = colorList.get(0);
						ColorPropertyExt color2 = colorList.get(1);
						int[] color1Array = DocShapeUtils.getPresentColorAndAlpha(
								color1, shapePropertyType);
						int[] color2Array = DocShapeUtils.getPresentColorAndAlpha(
								color2, shapePropertyType);
						if (color1Array != null) {
							arrayColor[0] = color1Array[0];
							arrayOpacity[0] = color1Array[1];
						}
						if (color2Array != null) {
							arrayColor[1] = color2Array[0];
							arrayOpacity[1] = color2Array[1];
						}
					}
				}
			}
			else

			{
				// With no focus and preset colours, positions are inverted (30000 becomes 0.7)
				// while colours keep their order.
				if (1 == fillType)

				{
					arrayColor = new int[colorList.size()];
					arrayPercent = new float[colorList.size()];
					arrayOpacity = new int[2];
					for (int i = 0; i < positionList.size(); i++) {
						arrayPercent[i] = (100000f - positionList.get(i)) / 100000f;
					}

					for (int j = 0; j < colorList.size(); j++) {
						ColorPropertyExt color = colorList.get(j);
						int[] scolor = DocShapeUtils.getPresentColorAndAlpha(
								color, shapePropertyType);
						if (scolor != null) {
							arrayColor[j] = scolor[0];
							if (j == 0) {
								arrayOpacity[1] = scolor[1];
							} else if (j == positionList.size() - 1) {
								arrayOpacity[0] = scolor[1];
							}
						}
					}
				} else

				{
					// With no focus and two colours, the colours are swapped so the second stop
					// comes first, while the positions keep their order.
					arrayColor = new int[2];
					arrayPercent = new float[2];
					arrayOpacity = new int[2];
					arrayPercent[0] = positionList.get(0) / 100000f;
					arrayPercent[1] = positionList.get(1) / 100000f;
					ColorPropertyExt color1 = colorList.get(1);
					ColorPropertyExt color2 = colorList.get(0);
					int[] color1Array = DocShapeUtils.getPresentColorAndAlpha(
							color1, shapePropertyType);
					int[] color2Array = DocShapeUtils.getPresentColorAndAlpha(
							color2, shapePropertyType);
					if (color1Array != null) {
						arrayColor[0] = color1Array[0];
						arrayOpacity[0] = color1Array[1];
					}
					if (color2Array != null) {
						arrayColor[1] = color2Array[0];
						arrayOpacity[1] = color2Array[1];
					}
				}
			}
		}

		// The same opacity and colour output as the linear gradient, fed from the locals filled
		// above. These stay null when no branch built them.
		if (arrayOpacity != null && arrayOpacity.length == 2) {
			int opacityFirst = DocShapeUtils.revertOpacity(arrayOpacity[0]);
			if (opacityFirst != 0x10000)
			{
				prop = new OliveArtSimpleProperty(
						(short) 386, false, false,
						opacityFirst);
				oliveArtOpt.addOliveArtProperty(prop);
			}
			int opacitySecond = DocShapeUtils.revertOpacity(arrayOpacity[1]);
			if (opacitySecond != 0x10000)
			{
				prop = new OliveArtSimpleProperty(
						(short) 388, false, false,
						opacitySecond);
				oliveArtOpt.addOliveArtProperty(prop);
			}
		}

		if (arrayColor != null && arrayPercent != null
				&& arrayColor.length == arrayPercent.length) {
			if (fillType == 1)

			{
				OliveArtArrayProperty colors = new OliveArtArrayProperty(
						(short) 407, false, 6);
				colors.setNumberOfElementsInArray(arrayColor.length);
				colors.setNumberOfElementsInMemory(arrayColor.length);
				colors.setSizeOfElements(8);
				byte[] elementData = null;
				for (int i = 0; i != arrayColor.length; ++i) {
					elementData = new byte[8];
					int color = arrayColor[i];
					int percent = Math
							.round(arrayPercent[i] * (float) (0x10000));
					LittleEndian.putInt(elementData, 0, color);
					LittleEndian.putInt(elementData, 4, percent);
					colors.setElement(i, elementData);
				}
				oliveArtOpt.addOliveArtProperty(colors);
			}

			if (arrayColor.length == 1)

			{
				if (arrayColor[0] != 0xFFFFFF) {
					prop = new OliveArtSimpleProperty(
							(short) 385, false, false,
							arrayColor[0]);
					oliveArtOpt.addOliveArtProperty(prop);
				}
			} else {
				if (arrayColor[0] != 0xFFFFFF) {
					prop = new OliveArtSimpleProperty(
							(short) 385, false, false,
							arrayColor[0]);
					oliveArtOpt.addOliveArtProperty(prop);
				}

				if (arrayColor[arrayColor.length - 1] != 0xFFFFFF) {
					prop = new OliveArtSimpleProperty(
							(short) 387, false, false,
							arrayColor[arrayColor.length - 1]);
					oliveArtOpt.addOliveArtProperty(prop);
				}
			}
		}

		PercentageProperty leftOffset = pathGradientFill.getLeftOffset();
		PercentageProperty topOffset = pathGradientFill.getTopOffset();
		PercentageProperty rightOffset = pathGradientFill.getRightOffset();
		PercentageProperty bottomOffset = pathGradientFill.getBottomOffset();

		// Offsets are used only when all four are present. Dividing by 100000 gives fractions, and
		// the default rectangle (left 0, top 0, right 1, bottom 1) writes nothing.
		if (leftOffset != null && topOffset != null && rightOffset != null
				&& bottomOffset != null) {
			float left = leftOffset.getPercentageRepresentValue() / 100000f;
			float top = topOffset.getPercentageRepresentValue() / 100000f;
			float right = rightOffset.getPercentageRepresentValue() / 100000f;
			float bottom = bottomOffset.getPercentageRepresentValue() / 100000f;
			if (right != 1.0f || bottom != 1.0f || left != 0.0f || top != 0.0f) {

				// Only four rectangles produce properties. Left 1, top 0, right 0, bottom 1 writes
				// 397 and 399 at 0x10000. Left 0, top 1, right 1, bottom 0 writes 398 and 400.
				// Left 1, top 1, right 0, bottom 0 writes all four at 0x10000. All sides at 0.5
				// writes all four at 0x8000. Any other rectangle writes nothing.
				if (right == 0.0f && bottom == 1.0f && left == 1.0f && top == 0.0f) {
					prop = new OliveArtSimpleProperty(
							(short) 397, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 399, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
				} else if (right == 1.0f && bottom == 0.0f && left == 0.0f && top == 1.0f) {
					prop = new OliveArtSimpleProperty(
							(short) 398, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 400, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
				} else if (right == 0.0f && bottom == 0.0f && left == 1.0f && top == 1.0f) {
					prop = new OliveArtSimpleProperty(
							(short) 397, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 399, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 398, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 400, false, false,
							0x10000);
					oliveArtOpt.addOliveArtProperty(prop);
				} else if (right == 0.5f && bottom == 0.5f && left == 0.5f && top == 0.5f) {
					prop = new OliveArtSimpleProperty(
							(short) 397, false, false,
							0x8000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 399, false, false,
							0x8000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 398, false, false,
							0x8000);
					oliveArtOpt.addOliveArtProperty(prop);
					prop = new OliveArtSimpleProperty(
							(short) 400, false, false,
							0x8000);
					oliveArtOpt.addOliveArtProperty(prop);
				}

			}
		}

	}

	/**
	 * Wraps the preset pattern in a PatternSource inside a ReplaceableImageSource, builds its BSE
	 * and registers it. The counter is raised before it is returned, so a counter at 4 returns 5.
	 */
	private int getDIBPatternIndex(PresetPattern patternEnum) {

		docExporter.bseIndexInline = docExporter.bseIndexInline + 1;
		PatternSource patternSource = new PatternSource(patternEnum);
		ReplaceableImageSource rImageSource = new ReplaceableImageSource(
				patternSource);
		OliveArtBSE bse = DocShapeUtils.createBSE(rImageSource);
		this.addInlineImageSource(bse, rImageSource);
		return docExporter.bseIndexInline;
	}

	/**
	 * Looks the image up by id. A missing image returns -1 and leaves the counter untouched. A
	 * found image is registered exactly as returned, so writeInlineImage's later cast requires it
	 * to be a ReplaceableImageSource.
	 */
	private int getBSEIndex(int imageId) throws IOException {
		ImageSource image = this.wordDocument.getImage(imageId);
		if (image != null) {
			docExporter.bseIndexInline = docExporter.bseIndexInline + 1;
			OliveArtBSE bse = DocShapeUtils.createBSE(image);
			this.addInlineImageSource(bse, image);
			return docExporter.bseIndexInline;
		}
		return -1;
	}

	/**
	 * Property 390 stores the BSE index plus one, so index 5 is written as 6. Property 384 becomes
	 * 3 without a tile and 2 with one. Nothing here is written when the image is missing.
	 */
	private void writeBlipFill(BlipFill blipFill, short shapeType,
			ShapePropertyType shapePropertyType, OliveArtOPT oliveArtOpt)
			throws IOException {
		int bseIndexOfFill = -1;
		bseIndexOfFill = getBSEIndex(blipFill.getBlipRef().getValue());
		if (bseIndexOfFill != -1) {
			OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
					(short) 390, false, true,
					bseIndexOfFill + 1);
			oliveArtOpt.addOliveArtProperty(prop);

			TileProperty tile = blipFill.getTile();
			if (tile == null)

			{
				prop = new OliveArtSimpleProperty((short) 384,
						false, false, 3);
				oliveArtOpt.addOliveArtProperty(prop);
			} else

			{
				prop = new OliveArtSimpleProperty((short) 384,
						false, false, 2);
				oliveArtOpt.addOliveArtProperty(prop);
			}
			ColorPropertyExt forePropertyExt = blipFill.getFillColor();
			if (forePropertyExt != null) {
				int[] colors = DocShapeUtils.getPresentColorAndAlpha(
						forePropertyExt, shapePropertyType);

				if (colors != null && colors.length == 2) {
					int color = colors[0];
					// For DocxShape, white is skipped and black (0) becomes -1. For DocShape,
					// white becomes -1 and the colour is always written.
					if (ShapePropertyType.DocxShape == shapePropertyType) {
						if (color != 0xFFFFFF) {
							if (color == 0)
							{
								color = -1;
							}
							prop = new OliveArtSimpleProperty(
									(short) 385, false,
									false, color);
							oliveArtOpt.addOliveArtProperty(prop);
						}

					} else if (ShapePropertyType.DocShape == shapePropertyType) {
						if (color == 0xFFFFFF) {
							color = -1;
						}
						prop = new OliveArtSimpleProperty(
								(short) 385, false, false,
								color);
						oliveArtOpt.addOliveArtProperty(prop);
					}
				}
			}
		}

		// Opacity is written even when the referenced image was not found.
		PercentageProperty opacity = blipFill.getFillOpacity();
		if (opacity != null) {
			int opc = DocShapeUtils.revertOpacity(opacity
					.getPercentageRepresentValue());
			if (opc != 0x10000)
			{
				OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
						(short) 386, false, false, opc);
				oliveArtOpt.addOliveArtProperty(prop);
			}
		}
	}

	/**
	 * Property 384 is set to 1 even if no pattern image is found. patternId takes precedence over
	 * patternEnum.
	 */
	private void writePatternFill(PatternFill patternFill, OliveArtOPT oliveArtOpt) throws IOException {
		OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
				(short) 384, false, false, 1);
		oliveArtOpt.addOliveArtProperty(prop);
		int bseIndexOfFill = -1;
		// A pattern id is looked up in the document, while a preset pattern enum is turned into a
		// generated pattern image instead.
		if (patternFill.getPatternId() != null) {
			bseIndexOfFill = getBSEIndex(patternFill.getPatternId().getValue());
		} else if (patternFill.getPatternEnum() != null) {
			bseIndexOfFill = this.getDIBPatternIndex(patternFill
					.getPatternEnum());
		}

		if (bseIndexOfFill != -1) {
			prop = new OliveArtSimpleProperty((short) 390,
					false, true, bseIndexOfFill + 1);
			oliveArtOpt.addOliveArtProperty(prop);

			ColorPropertyExt fgPropertyExt = patternFill.getFgColor();
			ColorPropertyExt bgPropertyExt = patternFill.getBgColor();
			PercentageProperty opacity = patternFill.getFillOpacity();

			if (fgPropertyExt != null) {
				int[] fgcolor = DocShapeUtils
						.getPresentColorAndAlpha(fgPropertyExt,
								ShapePropertyType.DocShape);
				if (fgcolor != null)
				{
					if (fgcolor[0] != 0xFFFFFF)
					{
						prop = new OliveArtSimpleProperty(
								(short) 385, false, false,
								fgcolor[0]);
						oliveArtOpt.addOliveArtProperty(prop);
					}
				}
			}

			if (bgPropertyExt != null) {
				int[] bgcolor = DocShapeUtils
						.getPresentColorAndAlpha(bgPropertyExt,
								ShapePropertyType.DocShape);
				if (bgcolor != null)
				{
					if (bgcolor[0] != 0xFFFFFF)
					{
						prop = new OliveArtSimpleProperty(
								(short) 387, false,
								false, bgcolor[0]);
						oliveArtOpt.addOliveArtProperty(prop);
					}
				}
			}

			if (opacity != null) {
				int opc = DocShapeUtils.revertOpacity(opacity
						.getPercentageRepresentValue());
				if (opc != 0x10000)
				{
					prop = new OliveArtSimpleProperty(
							(short) 386, false, false, opc);
					oliveArtOpt.addOliveArtProperty(prop);

					// The same opacity value goes into both 386 and 388.
					prop = new OliveArtSimpleProperty(
							(short) 388, false, false, opc);
					oliveArtOpt.addOliveArtProperty(prop);
				}
			}
		}
	}

	/**
	 * Writes the group's picture as property 260 (index plus one), with crop values, and then
	 * recurses into the back fill.
	 */
	private void writeGroupFill(GroupFill groupFill, OliveArtOPT oliveArtOpt,
			OliveArtTertiaryOPT oliveArtTertiaryOpt, Shape inlineImage) throws IOException {
		BlipFill blipFill = groupFill.getBlipFill();
		if (blipFill != null) {
			int bseIndexOfFill = -1;
			bseIndexOfFill = getBSEIndex(blipFill.getBlipRef().getValue());
			if (bseIndexOfFill != -1) {
				OliveArtSimpleProperty prop = new OliveArtSimpleProperty(
						(short) 260, false, true,
						bseIndexOfFill + 1);
				oliveArtOpt.addOliveArtProperty(prop);
				PercentageBoundProperty cropValue = blipFill.getSrcRect();
				if (cropValue != null) {
					// Each crop value is converted by ShapeUtils.revertCropValue and rounded up.
					// Zero values are skipped. Left maps to 258, top to 256, right to 259 and
					// bottom to 257.
					int cropLeft = (int) Math.ceil(ShapeUtils
							.revertCropValue(cropValue.getLeft()));
					int cropTop = (int) Math.ceil(ShapeUtils
							.revertCropValue(cropValue.getTop()));
					int cropRight = (int) Math.ceil(ShapeUtils
							.revertCropValue(cropValue.getRight()));
					int cropBottom = (int) Math.ceil(ShapeUtils
							.revertCropValue(cropValue.getBottom()));

					if (cropLeft != 0) {
						prop = new OliveArtSimpleProperty(
								(short) 258,
								false, false, cropLeft);
						oliveArtOpt.addOliveArtProperty(prop);
					}
					if (cropTop != 0) {
						prop = new OliveArtSimpleProperty(
								(short) 256,
								false, false, cropTop);
						oliveArtOpt.addOliveArtProperty(prop);
					}
					if (cropRight != 0) {
						prop = new OliveArtSimpleProperty(
								(short) 259,
								false, false, cropRight);
						oliveArtOpt.addOliveArtProperty(prop);
					}
					if (cropBottom != 0) {
						prop = new OliveArtSimpleProperty(
								(short) 257,
								false, false, cropBottom);
						oliveArtOpt.addOliveArtProperty(prop);
					}
				}
			}
		}
		// The recursion can add more flags and image registrations, all to the same OPT records
		// and the same image list.
		FillProperty backFillProperty = groupFill.getBackFill();
		if (backFillProperty != null) {
			writeEveryFill(oliveArtOpt, oliveArtTertiaryOpt, inlineImage,
					backFillProperty);
		}
	}

	/**
	 * Converts through ShapeUtils.revertFillAngle and then multiplies by 65536. A converted angle
	 * of 45 becomes 2949120.
	 */
	private int revertFilAngle(int angle) {
		angle = ShapeUtils.revertFillAngle(angle);
		int temp = 0;

		temp = angle * 65536;
		return temp; // 16.16 fixed-point angle
	}

	/**
	 * Written by the eight mode helpers and read only by writeLinearGradientFill. Nothing resets
	 * them between gradients, so each holds the last value assigned by any helper on this
	 * instance.
	 */
	int[] arrayColor = null;
	float[] arrayPercent = null;
	int[] arrayOpacity = null;

	/**
	 * Needs exactly two positions and two colours, otherwise the new arrays stay zero-filled.
	 * Colours and alphas keep stop order. Positions are divided by 100000, so 50000 becomes 0.5.
	 */
	private void firstMode_OneOrTwo(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayColor = new int[2];

		arrayOpacity = new int[2];

		arrayPercent = new float[2];

		if (positionList != null && positionList.size() == 2) {
			arrayPercent[0] = positionList.get(0) / 100000f;
			arrayPercent[1] = positionList.get(1) / 100000f;
		}
		if (colorList != null && colorList.size() == 2) {
			ColorPropertyExt color1 = colorList.get(0);
			ColorPropertyExt color2 = colorList.get(1);

			if (color1 != null) {
				int[] color1Array = DocShapeUtils.getPresentColorAndAlpha(
						color1, shapePropertyType);
				if (color1Array != null) {
					arrayColor[0] = color1Array[0];
					arrayOpacity[0] = color1Array[1];
				}
			}
			if (color2 != null) {
				int[] color2Array = DocShapeUtils.getPresentColorAndAlpha(
						color2, shapePropertyType);
				if (color2Array != null) {
					arrayColor[1] = color2Array[0];
					arrayOpacity[1] = color2Array[1];
				}
			}
		}
	}

	/**
	 * Like firstMode_OneOrTwo, but the second stop's colour and alpha go first while the positions
	 * keep their order.
	 */
	private void secondMode_OneOrTwo(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayColor = new int[2];

		arrayOpacity = new int[2];

		arrayPercent = new float[2];

		if (positionList != null && positionList.size() == 2) {
			arrayPercent[0] = positionList.get(0) / 100000f;
			arrayPercent[1] = positionList.get(1) / 100000f;
		}
		if (colorList != null && colorList.size() == 2) {
			ColorPropertyExt color1 = colorList.get(0);
			ColorPropertyExt color2 = colorList.get(1);

			if (color2 != null) {
				int[] color1Array = DocShapeUtils.getPresentColorAndAlpha(
						color2, shapePropertyType);
				if (color1Array != null) {
					arrayColor[0] = color1Array[0];
					arrayOpacity[0] = color1Array[1];
				}
			}
			if (color1 != null) {
				int[] color2Array = DocShapeUtils.getPresentColorAndAlpha(
						color1, shapePropertyType);
				if (color2Array != null) {
					arrayColor[1] = color2Array[0];
					arrayOpacity[1] = color2Array[1];
				}
			}
		}
	}

	/**
	 * Needs exactly three stops and uses only the first two. The second position is doubled, so
	 * positions 0, 50000 and 100000 become 0.0 and 1.0.
	 */
	private void thirdMode_OneOrTwo(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayColor = new int[2];

		arrayOpacity = new int[2];

		arrayPercent = new float[2];

		if (positionList != null && positionList.size() == 3) {
			arrayPercent[0] = positionList.get(0) / 100000f;
			arrayPercent[1] = (positionList.get(1) * 2) / 100000f;
		}
		if (colorList != null && colorList.size() == 3) {
			ColorPropertyExt color1 = colorList.get(0);
			ColorPropertyExt color2 = colorList.get(1);

			if (color1 != null) {
				int[] color1Array = DocShapeUtils.getPresentColorAndAlpha(
						color1, shapePropertyType);
				if (color1Array != null) {
					arrayColor[0] = color1Array[0];
					arrayOpacity[0] = color1Array[1];
				}
			}
			if (color2 != null) {
				int[] color2Array = DocShapeUtils.getPresentColorAndAlpha(
						color2, shapePropertyType);
				if (color2Array != null) {
					arrayColor[1] = color2Array[0];
					arrayOpacity[1] = color2Array[1];
				}
			}
		}
	}

	/**
	 * Like thirdMode_OneOrTwo, with the two colours and alphas swapped.
	 */
	private void fourthMode_OneOrTwo(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayColor = new int[2];

		arrayOpacity = new int[2];

		arrayPercent = new float[2];
		if (positionList != null && positionList.size() == 3) {
			arrayPercent[0] = positionList.get(0) / 100000f;
			arrayPercent[1] = (positionList.get(1) * 2) / 100000f;
		}
		if (colorList != null && colorList.size() == 3) {
			ColorPropertyExt color1 = colorList.get(0);
			ColorPropertyExt color2 = colorList.get(1);

			if (color2 != null) {
				int[] color1Array = DocShapeUtils.getPresentColorAndAlpha(
						color2, shapePropertyType);
				if (color1Array != null) {
					arrayColor[0] = color1Array[0];
					arrayOpacity[0] = color1Array[1];
				}
			}
			if (color1 != null) {
				int[] color2Array = DocShapeUtils.getPresentColorAndAlpha(
						color1, shapePropertyType);
				if (color2Array != null) {
					arrayColor[1] = color2Array[0];
					arrayOpacity[1] = color2Array[1];
				}
			}
		}
	}

	/**
	 * Uses all stops. arrayPercent is replaced only when positions exist, and arrayColor only when
	 * there are at least two colours. A null colour leaves 0 in its slot. The first stop's alpha
	 * goes to arrayOpacity[1] and the last stop's to arrayOpacity[0].
	 */
	private void firstMode(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayOpacity = new int[2];
		if (positionList != null && positionList.size() > 0) {
			arrayPercent = new float[positionList.size()];
			for (int j = 0; j < positionList.size(); j++) {
				arrayPercent[j] = positionList.get(j) / 100000f;
			}
		}
		if (colorList != null && colorList.size() >= 2) {
			arrayColor = new int[colorList.size()];
			for (int i = 0; i < colorList.size(); i++) {
				ColorPropertyExt c = colorList.get(i);
				if (c == null)
				{
					continue;
				}
				int[] scolor = DocShapeUtils.getPresentColorAndAlpha(c,
						shapePropertyType);
				if (scolor != null) {
					arrayColor[i] = scolor[0];
					if (i == 0) {
						arrayOpacity[1] = scolor[1];
					} else if (i == colorList.size() - 1) {
						arrayOpacity[0] = scolor[1];
					}
				}
			}
		}
	}

	/**
	 * Positions are inverted as 1 - p/100000, so 25000 becomes 0.75. Colours keep their order and
	 * the alpha mapping is the same as firstMode.
	 */
	private void secondMode(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayOpacity = new int[2];
		if (positionList != null && positionList.size() > 0) {
			arrayPercent = new float[positionList.size()];
			for (int j = 0; j < positionList.size(); j++) {
				arrayPercent[j] = (100000f - positionList.get(j)) / 100000f;
			}
		}
		if (colorList != null && colorList.size() > 0) {
			arrayColor = new int[colorList.size()];
			for (int i = 0; i < colorList.size(); i++) {
				ColorPropertyExt c = colorList.get(i);
				if (c == null)
				{
					continue;
				}
				int[] scolor = DocShapeUtils.getPresentColorAndAlpha(c,
						shapePropertyType);
				if (scolor != null) {
					arrayColor[i] = scolor[0];
					if (i == 0) {
						arrayOpacity[1] = scolor[1];
					} else if (i == colorList.size() - 1) {
						arrayOpacity[0] = scolor[1];
					}
				}
			}
		}
	}

	/**
	 * Uses the first half of the stops by integer division, so five stops give two. Positions are
	 * doubled, so 25000 becomes 0.5. The last alpha in that half goes to arrayOpacity[0], and with
	 * a half of one that slot stays 0.
	 */
	private void thirdMode(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayOpacity = new int[2];
		if (positionList != null && positionList.size() > 0) {
			arrayPercent = new float[positionList.size() / 2];
			for (int j = 0; j < positionList.size() / 2; j++) {
				arrayPercent[j] = positionList.get(j) * 2 / 100000f;
			}
		}
		if (colorList != null && colorList.size() > 0) {
			arrayColor = new int[colorList.size() / 2];
			for (int i = 0; i < colorList.size() / 2; i++) {
				ColorPropertyExt c = colorList.get(i);
				if (c == null)
				{
					continue;
				}
				int[] scolor = DocShapeUtils.getPresentColorAndAlpha(c,
						shapePropertyType);
				if (scolor != null) {
					arrayColor[i] = scolor[0];
					if (i == 0) {
						arrayOpacity[1] = scolor[1];
					} else if (i == colorList.size() / 2 - 1) {
						arrayOpacity[0] = scolor[1];
					}
				}
			}
		}
	}

	/**
	 * Like thirdMode, but positions become 1 - 2p/100000: 25000 gives 0.5 and 10000 gives 0.8.
	 */
	private void fourthMode(List<ColorPropertyExt> colorList,
			List<Float> positionList, ShapePropertyType shapePropertyType) {
		arrayOpacity = new int[2];
		if (positionList != null && positionList.size() > 0) {
			arrayPercent = new float[positionList.size() / 2];
			for (int j = 0; j < positionList.size() / 2; j++) {
				arrayPercent[j] = (100000f - positionList.get(j) * 2) / 100000f;
			}
		}
		if (colorList != null && colorList.size() > 0) {
			arrayColor = new int[colorList.size() / 2];
			for (int i = 0; i < colorList.size() / 2; i++) {
				ColorPropertyExt c = colorList.get(i);
				if (c == null)
				{
					continue;
				}
				int[] scolor = DocShapeUtils.getPresentColorAndAlpha(c,
						shapePropertyType);
				if (scolor != null) {
					arrayColor[i] = scolor[0];
					if (i == 0) {
						arrayOpacity[1] = scolor[1];
					} else if (i == colorList.size() / 2 - 1) {
						arrayOpacity[0] = scolor[1];
					}
				}
			}
		}
	}

	/**
	 * Pairs a BSE record with the image source whose bytes are written right after it.
	 */
	class InlineImageSource {
		OliveArtBSE bse;
		ImageSource imageSource;

		InlineImageSource(OliveArtBSE bse, ImageSource imageSource) {
			this.bse = bse;
			this.imageSource = imageSource;
		}
	}

}
