package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.olewriter.OLEOutputStream2;
import com.lanrobex.util.ByteArray;

/**
 * Base of the savers that write properties as sprms (a 2-byte sprm code, then its operand) into
 * _byteArray; the reverse of PropertiesLoader. A property that is not set writes nothing.
 */
public class PropertySaver {

	protected ByteArray _byteArray = new ByteArray(256);
	protected OLEOutputStream2 _dataStream;

	/**
	 * Model colour to a .doc COLORREF (0x00BBGGRR); auto is 0xFF000000.
	 */
	public static int toDocColor(ColorProperty color) {
		if (color == null || color.isAuto())
			return 0xFF000000;
		int rgb = color.getRGB();
		return ((rgb & 0xFF) << 16) | (rgb & 0xFF00) | ((rgb >> 16) & 0xFF);
	}

	/**
	 * The .doc colour (COLORREF) of a colour property; auto when not set.
	 */
	protected int getColorProperty(ElementProperties props, int name) {
		Property p = props.getProperty(name);
		return toDocColor(p instanceof ColorProperty ? (ColorProperty) p : null);
	}

	protected void dumpBooleanValue(int sprm, boolean value) {
		_byteArray.putShort((short) sprm);
		_byteArray.putByte((byte) (value ? 1 : 0));
	}

	protected void dumpByteValue(int sprm, byte value) {
		_byteArray.putShort((short) sprm);
		_byteArray.putByte(value);
	}

	protected void dumpUShortValue(int sprm, int value) {
		_byteArray.putShort((short) sprm);
		_byteArray.putUShort(value);
	}

	protected void dumpIntValue(int sprm, int value) {
		_byteArray.putShort((short) sprm);
		_byteArray.putInt(value);
	}

	/**
	 * A byte index then a 2-byte value (section column widths and spacings).
	 */
	protected void dumpUByteUShortValue(int sprm, int index, int value) {
		_byteArray.putShort((short) sprm);
		_byteArray.putUByte((short) index);
		_byteArray.putUShort(value);
	}

	protected void dumpIntProperty(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof IntProperty)
			dumpIntValue(sprm, ((IntProperty) p).getValue());
	}

	protected void dumpIntPropertyAsShort(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof IntProperty)
			dumpUShortValue(sprm, ((IntProperty) p).getValue() & 0xFFFF);
	}

	protected void dumpIntPropertyAsByte(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof IntProperty)
			dumpByteValue(sprm, (byte) ((IntProperty) p).getValue());
	}

	protected void dumpBooleanProperty(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof BooleanProperty)
			dumpBooleanValue(sprm, ((BooleanProperty) p).getBooleanValue());
	}

	protected void dumpBooleanPropertyAsShort(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof BooleanProperty)
			dumpUShortValue(sprm, ((BooleanProperty) p).getBooleanValue() ? 1 : 0);
	}

	/**
	 * Brc80: line width, border type, colour index and flags, one byte each.
	 */
	protected void dumpBRC80(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof BorderProperty) {
			BorderProperty border = (BorderProperty) p;
			_byteArray.putShort((short) sprm);
			if (border.isNilBorder()) {
				_byteArray.putInt(0xFFFFFFFF);
			} else {
				_byteArray.putUByte((short) (border.getSize() & 0xFF));
				_byteArray.putUByte((short) (border.getBorderStyle() & 0xFF));
				_byteArray.putUByte((short) 0);
				_byteArray.putUByte((short) 0);
			}
		}
	}

	/**
	 * Brc operand: its size (8), then the border.
	 */
	protected void dumpBRCOperand(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof BorderProperty) {
			_byteArray.putShort((short) sprm);
			_byteArray.putUByte((short) 8);
			dumpBRCProperty((BorderProperty) p);
		}
	}

	/**
	 * Brc (8 bytes): the colour, then width, type and flags; a missing or nil border is all ones.
	 */
	protected void dumpBRCProperty(BorderProperty border) {
		if (border == null || border.isNilBorder()) {
			_byteArray.putInt(0xFF000000);
			_byteArray.putInt(0xFFFFFFFF);
			return;
		}
		_byteArray.putInt(toDocColor(border.getColor()));
		_byteArray.putUByte((short) (border.getSize() & 0xFF));
		_byteArray.putUByte((short) (border.getBorderStyle() & 0xFF));
		_byteArray.putUShort(0);
	}

	/**
	 * Shd operand: its size (10), the foreground and background colours and the pattern.
	 */
	protected void dumpSHDOperand(ElementProperties props, int patternName, int foreName, int backName, int sprm) {
		Property pattern = props.getProperty(patternName);
		if (pattern instanceof IntProperty) {
			Property fore = props.getProperty(foreName);
			Property back = props.getProperty(backName);
			_byteArray.putShort((short) sprm);
			_byteArray.putUByte((short) 10);
			_byteArray.putInt(toDocColor(fore instanceof ColorProperty ? (ColorProperty) fore : null));
			_byteArray.putInt(toDocColor(back instanceof ColorProperty ? (ColorProperty) back : null));
			_byteArray.putShort((short) ((IntProperty) pattern).getValue());
		}
	}

	/**
	 * FtsWWidth operand: the width type (0 nil, 1 auto, 2 fiftieths of a percent, 3 twips), then
	 * the value.
	 */
	protected void dumpWidthOperand(ElementProperties props, int name, int sprm) {
		Property p = props.getProperty(name);
		if (p instanceof WidthProperty) {
			WidthProperty w = (WidthProperty) p;
			int type;
			switch (w.getType()) {
			case WidthProperty.NIL:
				type = 0;
				break;
			case WidthProperty.PROMILS:
				type = 2;
				break;
			case WidthProperty.TWIPS:
				type = 3;
				break;
			default:
				type = 1;
				break;
			}
			_byteArray.putShort((short) sprm);
			_byteArray.putByte((byte) type);
			_byteArray.putShort((short) w.getValue());
		}
	}
}
