/*
 * Turns property operands read from a stream into document model properties: colors, borders,
 * shading and toggles. The static converters work on raw values. The protected handle methods read
 * an operand, convert it and store it in a property map under caller-given names, skipping empty
 * borders. getDataLength gives how many operand bytes follow a size code.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.exceptions.word.BadWordFormatException;
import com.lanrobex.office.wio.convert.doc.IDocDocument;
import com.lanrobex.office.wio.convert.doc.IOLEDataStream;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.HighlightProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.io.IOException;

public class PropertiesLoader {

	public static final short TOGGLE_VALUE_FALSE = 0;

	public static final short TOGGLE_VALUE_TRUE = 1;

	public static final short TOGGLE_VALUE_FROM_STYLE = 0x80;

	public static final short TOGGLE_VALUE_FROM_STYLE_NOT = 0x81;

	IDocDocument _doc;

	public PropertiesLoader(IDocDocument doc) {
		this._doc = doc;
	}

	public static ColorProperty convertDocColor(int oldColor) {
		// A top byte of 0xFF means automatic color; otherwise red and blue swap and alpha is
		// forced to 0xFF, so 0x00112233 becomes 0xFF332211.
		if ((oldColor & 0xFF000000) != 0xFF000000) {
			return new ColorProperty(0xff000000 | 0xff00 // unchange alpha and G
					& oldColor // assure unchange G
					| ((oldColor & 0xff) << 16) // change R
					| ((0xff0000 & oldColor) >> 16) // change B
			);
		}
		return ColorProperty.AUTOCOLOR;
	}

	public static BorderProperty createBRC80Property(int brc80) {
		// All-ones and zero both mean no border; otherwise the low byte is width, the next type
		// and the third color index, so 0x00060104 gives width 4, type 1, color 6.
		if (brc80 != 0xFFFFFFFF && brc80 != 0x00000000) {
			short dptLineWidth = (short) (brc80 & 0xFF);

			short brcType = (short) ((brc80 >> 8) & 0xFF);
			short ico = (short) ((brc80 >> 16) & 0xFF);
			int type = brcType < 0 ? 1 : brcType;
			BorderProperty bp = BorderProperty.create(type, dptLineWidth,
					HighlightProperty.convertHighlightToColorProperty(ico));
			return bp;
		} else {
			return BorderProperty.NIL_BORDER;
		}
	}

	public static void setSHDOperandProperty(int foreColor, int backColor, short ipat, HashMapElementProperties props,
			int shadePatternPropName, int foreColorPropName, int backColorPropName) {
		props.setProperty(shadePatternPropName, IntProperty.create(ipat));
		props.setProperty(foreColorPropName, PropertiesLoader.convertDocColor(foreColor));
		props.setProperty(backColorPropName, PropertiesLoader.convertDocColor(backColor));
	}

	public static void setShd80Property(short shd80, HashMapElementProperties props, int shadePatternPropName,
			int foreColorPropName, int backColorPropName) {

		// Bits 0-4 hold the foreground index, 5-9 the background and 10-15 the pattern; all three
		// at their maximum sets only pattern 0.
		int foreColor = shd80 & 0x1F;
		int backColor = (shd80 >> 5) & 0x1F;
		int pat = (shd80 >> 10) & 0x3F;
		if (foreColor == 0x1F && backColor == 0x1F && pat == 0x3F) {
			props.setProperty(shadePatternPropName, IntProperty.create(0));
		} else {
			props.setProperty(shadePatternPropName, IntProperty.create(pat));
			props.setProperty(foreColorPropName, HighlightProperty.convertHighlightToColorProperty(foreColor));
			props.setProperty(backColorPropName, HighlightProperty.convertHighlightToColorProperty(backColor));
		}
	}

	protected int getDataLength(IOLEDataStream dataStream, byte spra, short ispmd) throws IOException {
		int sprmSize = 0;
		// Maps the size code to operand bytes; code 6 takes the length from the next byte,
		// consuming it from the stream.
		switch (spra) {
		case 0:
		case 1:
			sprmSize = 1;
			break;
		case 2:
		case 4:
		case 5:
			sprmSize = 2;
			break;
		case 3:
			sprmSize = 4;
			break;
		case 6:
			sprmSize = (int) dataStream.getUByte();
			break;
		case 7:
			sprmSize = 3;
			break;
		default:
			throw new BadWordFormatException("Unknow sprm parameters size : " + sprmSize);
		}
		return sprmSize;
	}

	protected void handleBRC80Property(IOLEDataStream dataStream, HashMapElementProperties props, int propName)
			throws IOException {
		int brc80 = dataStream.getInt();

		BorderProperty borderproperty = createBRC80Property(brc80);
		// Nothing is stored for an all-ones or zero operand, leaving any existing value.
		if (borderproperty != BorderProperty.NIL_BORDER) {
			props.setProperty(propName, borderproperty);
		}
	}

	protected void handleBRCOperandProperty(IOLEDataStream dataStream, HashMapElementProperties props, int propName)
			throws IOException {
		BorderProperty bp = readBRCOperandProperty(dataStream);
		if (bp != null && bp != BorderProperty.NIL_BORDER) {
			props.setProperty(propName, bp);
		}
	}

	protected void handleSHD80Property(IOLEDataStream dataStream, HashMapElementProperties props,
			int shadePatternPropName, int foreColorPropName, int backColorPropName) throws IOException {
		short arg = dataStream.getShort();
		PropertiesLoader.setShd80Property(arg, props, shadePatternPropName, foreColorPropName, backColorPropName);
	}

	protected void handleSHDOperandProperty(IOLEDataStream dataStream, HashMapElementProperties props,
			int shadePatternPropName, int foreColorPropName, int backColorPropName) throws IOException {
		// The operand is 10 bytes: foreground, background, then a 2-byte pattern.
		int foreColor = dataStream.getInt();
		int backColor = dataStream.getInt();
		short pat = dataStream.getShort();
		PropertiesLoader.setSHDOperandProperty(foreColor, backColor, pat, props, shadePatternPropName,
				foreColorPropName, backColorPropName);
	}

	protected BorderProperty readBRCOperandProperty(IOLEDataStream dataStream) throws IOException {
		// Both 4-byte fields are read before any check, so the stream always advances 8 bytes.
		int color = dataStream.getInt();

		int params = dataStream.getInt();
		if (params == 0xFFFFFFFF) {
			return BorderProperty.NIL_BORDER;
		} else {
			// Type 0x40 or above multiplies the width by 8, so 0x00004102 gives width 16; type 255
			// yields null, which handleBRCOperandProperty skips.
			int w = params & 0xFF;
			int t = ((params & (0xFF << 8)) >> 8);
			if (t >= 0x40) {
				w *= 8;
			}
			if (t == 255) {
				return null;
			} else {
				int type = t < 0 ? 1 : t;
				BorderProperty bp = BorderProperty.create(type, w, PropertiesLoader.convertDocColor(color));

				return bp;
			}
		}
	}

	protected short readToggleProperty(IOLEDataStream dataStream) throws IOException {
		// Toggle operands are one unsigned byte, returned as read.
		return dataStream.getUByte();
	}
}
