/*
 * Encodes a section's properties as modifier bytes, the reverse of SectionPropertiesLoader.
 * dumpProps resets the inherited buffer and then lets dump write one modifier per property
 * present, in a fixed order. Absent properties are skipped. The buffer returned is the same object
 * the next call resets, so its contents must be used before calling again.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.docmodel.properties.ColumnElement;
import com.lanrobex.office.wio.docmodel.properties.ColumnsProperty;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.util.ByteArray;

public class SectionPropertiesSaver extends PropertySaver {

	
	/*
	 * _sectTypes is a mapping of section type in MS doc file.
	 */
	public static final byte[] _sectTypes;

	static {
		// Indexed by model section type, each entry is the doc code, with 0 and 2 swapped.
		_sectTypes = new byte[] { 2, 1, 0, 3, 4 };
	}

	private void dumpSectionType(ElementProperties sectProps) {
		IntProperty sectionType = (IntProperty)sectProps.getProperty( 300);
		if( null == sectionType ){
			return;
		}

		// Only the low eight bits of the model value are kept before the swap. For example, model
		// type 2 is written as 0.
		int value = (byte) sectionType.getValue() ;
		// model section types 0 and 2 are swapped in the doc file
		if( value == 2 ) {
			value = 0;
		}else if ( value == 0 ){
			value = 2;
		}		
		dumpByteValue(0x3009, (byte)value);		
	}

	protected void dump(ElementProperties sectProps) {
		if (null == sectProps) {
			return;
		}

		dumpSectionType(sectProps);
		dumpIntPropertyAsShort(sectProps,
				303, 0xb01f);
		dumpIntPropertyAsShort(sectProps,
				302, 0xb020);

		IntProperty fltrPgNumProp = (IntProperty)sectProps
				.getProperty(301);
		if (null != fltrPgNumProp) {
			// Nonzero maps to 2 and zero maps to 1; the loader turns 2 back into 1 and anything
			// else into 0.
			byte format = (byte) (fltrPgNumProp.getValue() != 0 ? 2
					: 1);
			dumpByteValue(0x301d, format);
		}

		dumpIntPropertyAsShort(sectProps,
				310, 0xb017);
		dumpIntPropertyAsShort(sectProps,
				309, 0xb018);

		dumpIntPropertyAsShort(sectProps,
				306, 0xb021);
		dumpIntPropertyAsShort(sectProps,
				307, 0xb022);

		dumpIntPropertyAsShort(sectProps,
				304, 0x9023);
		dumpIntPropertyAsShort(sectProps,
				305, 0x9024);
		dumpIntPropertyAsShort(sectProps,
				308, 0xb025);
		IntProperty fltrColCountProp = (IntProperty)sectProps
				.getProperty(312);
		if (null != fltrColCountProp) {
			final int colCount = fltrColCountProp.getValue();
			// The count must be at least one because the file stores count minus one. For example,
			// 3 columns are written as 2.
			if (colCount <= 0) {
				throw new AssertionError();
			}
			dumpUShortValue(0x500b, colCount - 1);
		}

		dumpBooleanProperty(sectProps,
				318, 0x3005);

		dumpBooleanProperty(sectProps,
				314,
				0x3019);
		dumpIntPropertyAsShort(sectProps,
				313, 0x900c);

		final ColumnsProperty fltrColumnsProp = (ColumnsProperty)sectProps
				.getProperty(317);
		if (null != fltrColumnsProp) {
			final int numColumns = fltrColumnsProp.size();
			for (short i = 0; i < numColumns; ++i) {
				ColumnElement element = (ColumnElement) fltrColumnsProp
						.getElement(i);
				int colWidth = element.getWidth();
				// -1 is the loader's placeholder for an unset width, so no width modifier is
				// written for it.
				if (-1 != colWidth) {
					dumpUByteUShortValue(0xf203, i, colWidth);
				}
				int colSpaceAfter = element.getSpaceBeforeFollowingColumn();
				// A spacing of 0 matches the loader's default, so it is left out.
				if (0 != colSpaceAfter) {
					dumpUByteUShortValue(0xf204, i, colSpaceAfter);
				}
			}
		}

		dumpBooleanProperty(sectProps,
				325, 0x300a);
		dumpIntProperty(sectProps,
				311, 0x7044);

	}

	/**
	 * The returned buffer belongs to this saver and is overwritten by the next call.
	 */
	public ByteArray dumpProps(ElementProperties sectProps) {
		_byteArray.reset();
		dump(sectProps);
		return _byteArray;
	}
}
