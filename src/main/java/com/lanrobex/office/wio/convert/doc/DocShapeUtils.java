package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtBSE;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.util.Color;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.wio.docmodel.color.ColorPropertyExt;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.LineDashProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalRelativePositioning;
import com.lanrobex.office.wio.docmodel.geometry.util.LineCompoundType;
import com.lanrobex.office.wio.docmodel.geometry.util.LineStyle;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapePropertyType;
import com.lanrobex.office.wio.docmodel.geometry.util.TextWrappingSide;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalRelativePositioning;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.PresetPatternFactory;
import com.lanrobex.office.drawing.oliveart.blip.OliveArtPicture;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions between the OfficeArt shape properties of a .doc and the shape properties of the
 * document model: colours (0x00BBGGRR, with flag bits in the high byte), opacities and angles
 * (16.16 fixed point), and the numbered line, arrow, wrapping and position kinds.
 */
public class DocShapeUtils {

	private static final LineDashProperty[] DASHES = { LineDashProperty.SOLID, LineDashProperty.SYSTEM_DASH,
			LineDashProperty.SYSTEM_DOT, LineDashProperty.SYSTEM_DASH_DOT, LineDashProperty.SYSTEM_DASH_DOT_DOT,
			LineDashProperty.DOT, LineDashProperty.DASH, LineDashProperty.LARGE_DASH, LineDashProperty.DASH_DOT,
			LineDashProperty.LARGE_DASH_DOT, LineDashProperty.LARGE_DASH_DOT_DOT };

	private static final LineCompoundType[] COMPOUNDS = { LineCompoundType.SINGLE_LINE, LineCompoundType.DOUBLE_LINES,
			LineCompoundType.THICK_THIN_LINES, LineCompoundType.THIN_THICK_LINES,
			LineCompoundType.THIN_THICK_THIN_LINES };

	private static final LineStyle.EndType[] END_TYPES = { LineStyle.EndType.NONE, LineStyle.EndType.TRIANGLE,
			LineStyle.EndType.STEALTH, LineStyle.EndType.DIAMOND, LineStyle.EndType.OVAL, LineStyle.EndType.ARROW };

	private static final LineStyle.LineJoin[] JOINS = { LineStyle.LineJoin.Bevel, LineStyle.LineJoin.Miter,
			LineStyle.LineJoin.Round };

	private static final LineStyle.LineCap[] CAPS = { LineStyle.LineCap.Round, LineStyle.LineCap.Square,
			LineStyle.LineCap.Flat };

	private static final HorizontalAlignment[] H_ALIGNS = { HorizontalAlignment.Absolute, HorizontalAlignment.Left,
			HorizontalAlignment.Center, HorizontalAlignment.Right, HorizontalAlignment.Inside,
			HorizontalAlignment.Outside };

	private static final VerticalAlignment[] V_ALIGNS = { VerticalAlignment.Absolute, VerticalAlignment.Top,
			VerticalAlignment.Center, VerticalAlignment.Bottom, VerticalAlignment.Inside, VerticalAlignment.Outside };

	private static final HorizontalRelativePositioning[] H_RELS = { HorizontalRelativePositioning.Margin,
			HorizontalRelativePositioning.Page, HorizontalRelativePositioning.Column,
			HorizontalRelativePositioning.Character, HorizontalRelativePositioning.LeftMargin,
			HorizontalRelativePositioning.RightMargin, HorizontalRelativePositioning.InsideMargin,
			HorizontalRelativePositioning.OutsideMargin };

	private static final VerticalRelativePositioning[] V_RELS = { VerticalRelativePositioning.Margin,
			VerticalRelativePositioning.Page, VerticalRelativePositioning.Paragraph, VerticalRelativePositioning.Line,
			VerticalRelativePositioning.TopMargin, VerticalRelativePositioning.BottomMargin,
			VerticalRelativePositioning.InsideMargin, VerticalRelativePositioning.OutsideMargin };

	private DocShapeUtils() {
	}

	private static <T> T pick(T[] values, int index, T fallback) {
		return index >= 0 && index < values.length ? values[index] : fallback;
	}

	private static int indexOf(Object[] values, Object value, int fallback) {
		int i = Arrays.asList(values).indexOf(value);
		return i < 0 ? fallback : i;
	}

	// colours

	/**
	 * An OfficeArt colour (0x00BBGGRR); colours given by scheme, system or palette index (flag bits
	 * in the high byte) read as black.
	 */
	public static Color getColor(int officeArtColor) {
		if ((officeArtColor & 0xFF000000) != 0)
			return new Color(0, 0, 0);
		return new Color(officeArtColor & 0xFF, (officeArtColor >> 8) & 0xFF, (officeArtColor >> 16) & 0xFF);
	}

	/**
	 * The fill colour (property 385); white when not set.
	 */
	public static Color getFillColor(OliveArtOPT opt) {
		OliveArtProperty p = opt == null ? null : opt.getOliveArtPropertyById((short) 385);
		return p == null ? new Color(255, 255, 255) : getColor(p.getValue());
	}

	/**
	 * The line colour (property 448); black when not set.
	 */
	public static Color getLineColor(OliveArtOPT opt) {
		OliveArtProperty p = opt == null ? null : opt.getOliveArtPropertyById((short) 448);
		return p == null ? new Color(0, 0, 0) : getColor(p.getValue());
	}

	/**
	 * The second colour of a one-colour gradient: the first colour (RGB) darkened (0x01) or
	 * lightened (0x02) by the amount in bits 8 to 15 of the back colour value.
	 */
	public static int getWordColor(int rgb, int backColorValue) {
		if ((backColorValue & 0x10000000) == 0)
			return getColor(backColorValue).getRGB();
		int amount = (backColorValue >> 8) & 0xFF;
		int kind = backColorValue & 0xFF;
		int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
		if (kind == 1) {
			r = r * amount / 255;
			g = g * amount / 255;
			b = b * amount / 255;
		} else if (kind == 2) {
			r = 255 - (255 - r) * amount / 255;
			g = 255 - (255 - g) * amount / 255;
			b = 255 - (255 - b) * amount / 255;
		}
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}

	/**
	 * A model colour as { OfficeArt colour (0x00BBGGRR), opacity in 16.16 fixed point }; null for
	 * no colour. Scheme colours read as black.
	 */
	public static int[] getPresentColorAndAlpha(ColorPropertyExt color, ShapePropertyType type) {
		if (color == null)
			return null;
		int argb;
		try {
			argb = color.getARGB(null);
		} catch (RuntimeException e) {
			argb = 0xFF000000;
		}
		int bgr = ((argb & 0xFF) << 16) | (argb & 0xFF00) | ((argb >> 16) & 0xFF);
		int alpha = ((argb >>> 24) * 0x10000) / 255;
		return new int[] { bgr, alpha };
	}

	// opacity and angles

	/**
	 * Opacity of a property (16.16, 0x10000 opaque) in thousandths of a percent; opaque when not
	 * set.
	 */
	public static int getOpacity(OliveArtOPT opt, short id) {
		OliveArtProperty p = opt == null ? null : opt.getOliveArtPropertyById(id);
		if (p == null)
			return 100000;
		return (int) ((long) p.getValue() * 100000 / 0x10000);
	}

	/**
	 * Thousandths of a percent to 16.16 opacity.
	 */
	public static int revertOpacity(int percentage) {
		return (int) ((long) percentage * 0x10000 / 100000);
	}

	/**
	 * The gradient angle (property 395, 16.16 degrees) in whole degrees.
	 */
	public static int getFillAngle(OliveArtOPT opt) {
		OliveArtProperty p = opt == null ? null : opt.getOliveArtPropertyById((short) 395);
		return p == null ? 0 : p.getValue() >> 16;
	}

	/**
	 * Degrees to 16.16 fixed point.
	 */
	public static int formatRotation(double rotation) {
		return (int) Math.round(rotation * 0x10000);
	}

	// lines

	public static LineCompoundType getLineCompoundType(int value) {
		return pick(COMPOUNDS, value, LineCompoundType.SINGLE_LINE);
	}

	public static int getValueFromLineCompoundType(LineCompoundType type) {
		return indexOf(COMPOUNDS, type, 0);
	}

	public static LineDashProperty getLineDashProperty(int value) {
		return pick(DASHES, value, LineDashProperty.SOLID);
	}

	public static int getValueFromLineDashProperty(LineDashProperty dash) {
		return indexOf(DASHES, dash, 0);
	}

	public static LineStyle.EndType getEndType(int value) {
		return pick(END_TYPES, value, LineStyle.EndType.NONE);
	}

	public static int getValueFromEndTypeEnum(EnumProperty<LineStyle.EndType> type) {
		return indexOf(END_TYPES, type.getValue(), 0);
	}

	public static LineStyle.EndWidth getEndWidth(int value) {
		return pick(LineStyle.EndWidth.values(), value, LineStyle.EndWidth.Medium);
	}

	public static int getValueFromEndWidthEnum(EnumProperty<LineStyle.EndWidth> width) {
		return width.getValue().ordinal();
	}

	public static LineStyle.EndLength getEndLength(int value) {
		return pick(LineStyle.EndLength.values(), value, LineStyle.EndLength.Medium);
	}

	public static int getValueFromEndLengthEnum(EnumProperty<LineStyle.EndLength> length) {
		return length.getValue().ordinal();
	}

	public static LineStyle.LineJoin getLineJoin(int value) {
		return pick(JOINS, value, LineStyle.LineJoin.Round);
	}

	public static int getValueFromLineJoinEnum(EnumProperty<LineStyle.LineJoin> join) {
		return indexOf(JOINS, join.getValue(), 2);
	}

	public static LineStyle.LineCap getLineCap(int value) {
		return pick(CAPS, value, LineStyle.LineCap.Flat);
	}

	public static int getValueFromLineCapEnum(EnumProperty<LineStyle.LineCap> cap) {
		return indexOf(CAPS, cap.getValue(), 2);
	}

	// wrapping and position

	/**
	 * wrk of an SPA: 0 both sides, 1 left, 2 right, 3 largest.
	 */
	public static TextWrappingSide getTextWrappingSide(int wrk) {
		switch (wrk) {
		case 1:
			return TextWrappingSide.Left;
		case 2:
			return TextWrappingSide.Right;
		case 3:
			return TextWrappingSide.Largest;
		default:
			return TextWrappingSide.BothSides;
		}
	}

	public static HorizontalAlignment getHorizontalAlignment(int value) {
		return pick(H_ALIGNS, value, HorizontalAlignment.Absolute);
	}

	public static VerticalAlignment getVerticalAlignment(int value) {
		return pick(V_ALIGNS, value, VerticalAlignment.Absolute);
	}

	public static HorizontalRelativePositioning getHorizontalRelativePositioning(int value) {
		return pick(H_RELS, value, HorizontalRelativePositioning.Column);
	}

	public static VerticalRelativePositioning getVerticalRelativePositioning(int value) {
		return pick(V_RELS, value, VerticalRelativePositioning.Paragraph);
	}

	public static int getValueFromHorizontalAlignment(HorizontalAlignment value) {
		return indexOf(H_ALIGNS, value, 0);
	}

	public static int getValueFromVerticalAlignment(VerticalAlignment value) {
		return indexOf(V_ALIGNS, value, 0);
	}

	public static int getValueFromHorizontalRelativePositioning(HorizontalRelativePositioning value) {
		return indexOf(H_RELS, value, 2);
	}

	public static int getValueFromVerticalRelativePositioning(VerticalRelativePositioning value) {
		return indexOf(V_RELS, value, 2);
	}

	/**
	 * The locks an OfficeArt shape can carry (the bits of its lock properties).
	 */
	public static List<ShapeUtils.LOCKNAME> getLockNameList() {
		return Arrays.asList(ShapeUtils.LOCKNAME.values());
	}

	// pictures

	/**
	 * A blip store entry for an image (its type from the MIME type; size and offset are set when
	 * the image is written).
	 */
	public static OliveArtBSE createBSE(ImageSource image) {
		OliveArtBSE bse = new OliveArtBSE();
		byte type = blipType(image == null ? null : image.getMimeType());
		bse.setBlipTypeWin32(type);
		bse.setBlipTypeMacOS(type);
		bse.setUid(new byte[16]);
		bse.setRef(1);
		return bse;
	}

	private static byte blipType(String mime) {
		if (ImageSource.MIME_TYPE_EMF.equals(mime))
			return OliveArtBSE.BT_EMF;
		if (ImageSource.MIME_TYPE_WMF.equals(mime))
			return OliveArtBSE.BT_WMF;
		if (ImageSource.MIME_TYPE_PICT.equals(mime))
			return OliveArtBSE.BT_PICT;
		if (ImageSource.MIME_TYPE_JPEG.equals(mime))
			return OliveArtBSE.BT_JPEG;
		if (ImageSource.MIME_TYPE_PNG.equals(mime))
			return OliveArtBSE.BT_PNG;
		if (ImageSource.MIME_TYPE_BMP.equals(mime) || ImageSource.MIME_TYPE_DIB.equals(mime)
				|| ImageSource.MIME_TYPE_MS_BMP.equals(mime))
			return OliveArtBSE.BT_DIB;
		return OliveArtBSE.BT_UNKNOWN;
	}

	/**
	 * Writes the document image imageId as a blip at the end of the WordDocument stream and adds
	 * its BSE to the blip store; returns the BSE index, -1 when there is no such image.
	 */
	public static int getBSEIndex(int imageId, DrawingWriter drawingWriter) throws IOException {
		ImageSource image = drawingWriter.wordDocument.getImage(imageId);
		if (image == null)
			return -1;
		return addBSE(ShapeUtils.createPicture(image), createBSE(image), drawingWriter);
	}

	/**
	 * As getBSEIndex, for the 8x8 DIB of a preset pattern.
	 */
	public static int getDIBPatternIndex(PresetPattern pattern, DrawingWriter drawingWriter) throws IOException {
		OliveArtPicture picture = OliveArtPicture.create(OliveArtBSE.BT_DIB);
		picture.setData(PresetPatternFactory.createDIB(pattern));
		OliveArtBSE bse = createBSE(null);
		bse.setBlipTypeWin32(OliveArtBSE.BT_DIB);
		bse.setBlipTypeMacOS(OliveArtBSE.BT_DIB);
		return addBSE(picture, bse, drawingWriter);
	}

	private static int addBSE(OliveArtPicture picture, OliveArtBSE bse, DrawingWriter drawingWriter)
			throws IOException {
		OLEOutputStream2 stream = drawingWriter.wordDocumentStream;
		stream.seek(OLEOutputStream2.SeekType.end, 0);
		// the BSE points (foDelay) at the blip record in the WordDocument stream
		bse.setOffset((int) stream.position());
		bse.setUid(picture.getUID());
		bse.setSize(8 + picture.getRawData().length);
		picture.write(stream);
		return drawingWriter.oliveArtContent.addBSE(bse);
	}
}
