/*
 * Parses a container's children with Record.readRecords and sorts them by class into fields. There
 * is one slot each for a shape group, a color scheme atom, a raw record and a tag container, and
 * the two round-trip atom kinds are gathered into an array in child order. Children that match no
 * branch are dropped.
 */
package com.lanrobex.office.powerpoint.container;

import com.lanrobex.office.powerpoint.format.binary.records.base.ParentRecord;
import com.lanrobex.office.powerpoint.format.binary.records.base.RawRecord;
import com.lanrobex.office.powerpoint.format.binary.records.base.Record;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripColorMappingAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripContentMasterInfoAtom;
import com.lanrobex.office.powerpoint.format.binary.records.tags.prog.ProgTagsContainer;

import java.util.ArrayList;

/**
 * Tag:FC9
 */
public class ExtensionContainer extends ParentRecord {

	public static final int TYPE = 4041;

	private ShapeGroup shapeTree;
	private ColorSchemeAtom atom;
	private RawRecord style;
	private ProgTagsContainer binaryTag;
	private Record[] children;

	public ExtensionContainer(byte[] data, int offset, int size) {
		super();
		readHeader(data, offset);
		offset += 8;

		// The size includes the 8-byte header, so only size - 8 bytes of children are parsed.
		childRecords = Record.readRecords(data, offset, size - 8);

		ArrayList itemList = new ArrayList();
		// Branches are tried in order, so a RawRecord of type 5000 is stored as style rather than
		// as a tag. For a single-slot field, a later child overwrites an earlier one.
		for (int i = 0; i != childRecords.length; i++) {
			if (childRecords[i] instanceof ShapeGroup) {
				shapeTree = (ShapeGroup) childRecords[i];
			} else if (childRecords[i] instanceof ColorSchemeAtom) {
				atom = (ColorSchemeAtom) childRecords[i];
			} else if (childRecords[i] instanceof RawRecord) {
				style = (RawRecord) childRecords[i];
			} else if (childRecords[i].getInstance() == 0
					&& 5000 == childRecords[i].getType()) {
				// A child of type 5000 with instance 0 that is not a ProgTagsContainer makes this
				// cast throw ClassCastException.
				binaryTag = (ProgTagsContainer) childRecords[i];
			} else if (childRecords[i] instanceof RoundTripColorMappingAtom) {
				itemList.add((RoundTripColorMappingAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripContentMasterInfoAtom) {
				itemList.add((RoundTripContentMasterInfoAtom) childRecords[i]);
			}
		}

		children = new Record[itemList.size()];
		for (int i = 0; i != itemList.size(); i++) {
			children[i] = (Record) itemList.get(i);
		}
	}

}
