/*
 * Turns a container's body into drawing records and a list of SlidePersistRecords. The constructor
 * checks the declared length against the buffer, copies the body and reads the top-level records
 * one after another with a DrawingRecordFactory. It then walks the result depth-first, wrapping
 * each ClientDataRecord and tagging it with the id of the nearest earlier shape record at its
 * level.
 */
package com.lanrobex.office.powerpoint.container;

import com.lanrobex.office.drawing.model.records.ClientDataRecord;
import com.lanrobex.office.drawing.model.records.DrawingContainer;
import com.lanrobex.office.drawing.model.records.DrawingRecord;
import com.lanrobex.office.drawing.model.records.DrawingRecordFactory;
import com.lanrobex.office.drawing.model.records.ShapeRecord;
import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.errors.RecordException;
import com.lanrobex.office.powerpoint.format.binary.records.base.RecordContainer;
import com.lanrobex.office.powerpoint.records.property.SlidePersistRecord;

import java.util.List;
import java.util.Vector;

public class ShapeGroup extends RecordContainer {

	public static final int TYPE = 1036;

	private DrawingRecord[] shapes;
	private SlidePersistRecord[] rules;

	public ShapeGroup(byte[] data, int offset, int size) {
		super();
		readHeader(data, offset);
		offset += 8;
		// A negative length, or one that runs past the end of data, fails with RecordException
		// before anything is copied.
		if (getLength() < 0 || getLength() > data.length - offset) {
			throw new RecordException("[ShapeGroup] record length exceeds available data!");
		}
		byte[] dataBuf = new byte[getLength()];
		System.arraycopy(data, offset, dataBuf, 0,
				dataBuf.length);

		DrawingRecordFactory factory = new DrawingRecordFactory();
		Vector array = new Vector();
		parseChildren(factory, dataBuf, 0, dataBuf.length, array);
		shapes = new DrawingRecord[array.size()];
		for (int i = 0; i != shapes.length; i++) {
			shapes[i] = (DrawingRecord) array.get(i);
		}

		Vector vec = new Vector();
		collectRules(shapes, vec);
		rules = new SlidePersistRecord[vec.size()];
		for (int i = 0; i != rules.length; i++) {
			rules[i] = (SlidePersistRecord) vec.get(i);
		}
	}

	private static void parseChildren(DrawingRecordFactory factory, byte[] data,
			int offset, int len, Vector array) {
		int pos = offset;
		int remainSize = len;
		// Fewer than 8 leftover bytes cannot hold a record header, so they are ignored.
		while (remainSize >= 8) {
			// The step is the 4-byte length at pos + 4 plus the 8-byte header; for example, a
			// stored length of 24 advances pos by 32.
			int inputSize = LittleEndianReader.readInt(data, pos + 4) + 8;
			DrawingRecord shape = factory.createRecord(data, pos);
			shape.fillFields(data, pos, factory);
			array.add(shape);

			int readLen = shape.getRecordSize();
			if (readLen == inputSize) {
				inputSize = readLen;
			}
			// A step of zero or less would never move pos forward, so it is rejected; a stored
			// length of -8 gives exactly 0.
			if (inputSize <= 0) {
				throw new RecordException("[ShapeGroup] invalid child record length!");
			}
			pos += inputSize;
			remainSize -= inputSize;
		}
	}

	private void collectRules(DrawingRecord[] shapes, Vector vec) {
		for (int i = 0; i != shapes.length; i++) {
			if (shapes[i] instanceof ClientDataRecord) {
				// Rules are added in the order their client data is met. The slide number comes
				// from a backward search that starts at i itself and stays within this level, and
				// it is left unset when that level has no shape record.
				SlidePersistRecord rule = new SlidePersistRecord((ClientDataRecord) shapes[i]);
				vec.add(rule);
				// take the number from the nearest preceding shape record
				for (int j = i; j >= 0; j--) {
					if (shapes[j] instanceof ShapeRecord) {
						rule.setSlideNumber(((ShapeRecord) shapes[j]).getShapeId());
						break;
					}
				}
			} else if (shapes[i].isContainer()) {
				List children = shapes[i].getChildRecords();
				DrawingRecord[] childShapes = new DrawingRecord[children.size()];
				children.toArray(childShapes);
				collectRules(childShapes, vec);
			}
		}
	}

	public final DrawingContainer getRoot() {
		// The root is the first top-level record; the result is null when the body held fewer than
		// 8 bytes.
		if (shapes != null && shapes.length > 0) {
			return (DrawingContainer) shapes[0];
		}
		return null;
	}

	public final SlidePersistRecord[] getRules() {
		return rules;
	}

}
