/*
 * Parses a slide-level container and files its children by class. Single slots hold the slide
 * atom, the header/footer atom, the interaction container, two tag containers, the shape tree and
 * two raw records chosen by instance. Ordered arrays hold the color scheme atoms, the fills and
 * the round-trip atoms. A separate check in the same loop picks the last color scheme atom that
 * follows a shape group as the master, and the style getters search the fill array by text type.
 */
package com.lanrobex.office.powerpoint.container;

import com.lanrobex.office.powerpoint.format.binary.records.base.ParentRecord;
import com.lanrobex.office.powerpoint.format.binary.records.base.RawRecord;
import com.lanrobex.office.powerpoint.format.binary.records.base.Record;
import com.lanrobex.office.powerpoint.format.binary.records.interaction.InteractionContainer;
import com.lanrobex.office.powerpoint.records.property.Fill;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripColorMappingAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripContentMasterIdAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripContentMasterInfoAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripHeaderFooterAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripNotesMasterTextStylesAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripOArtTextStylesAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripShapeIdAtom;
import com.lanrobex.office.powerpoint.format.binary.records.routing.RoundTripThemeAtom;
import com.lanrobex.office.powerpoint.format.binary.records.tags.binary.BinaryTagContainer;
import com.lanrobex.office.powerpoint.format.binary.records.tags.prog.ProgTagsContainer;

import java.util.ArrayList;

public class SlideListContainer extends ParentRecord {

	public static final int TYPE = 1016;

	private SlideAtomInfo slideAtom;
	private ColorSchemeAtom[] records;
	private Fill[] textStyles;
	private RoundTripHeaderFooterAtom header;
	private InteractionContainer content;
	private BinaryTagContainer binaryTag;
	private ShapeGroup shapeTree;
	private ColorSchemeAtom master;
	private RawRecord colorAtom;
	private ProgTagsContainer extBinaryTag;
	private Record[] elements;
	private RawRecord notes;

	public SlideListContainer(byte[] data, int offset, int size) {
		readHeader(data, offset);
		offset += 8;

		// Only size - 8 bytes are parsed as children, because size counts the header.
		childRecords = Record.readRecords(data, offset, size - 8);

		ArrayList arrColorSchemeAtom = new ArrayList();
		ArrayList arrFill = new ArrayList();
		ArrayList itemList = new ArrayList();
		// Branch order decides where a child lands. Type 4057 with instance 0 is tested before the
		// RawRecord branch, so it must be a BinaryTagContainer or the cast throws. Type 5000 is
		// tested after that branch, so a RawRecord of that type goes to the instance switch
		// instead.
		for (int i = 0; i != childRecords.length; i++) {
			if (childRecords[i] instanceof SlideAtomInfo) {
				slideAtom = (SlideAtomInfo) childRecords[i];
			} else if (childRecords[i] instanceof ColorSchemeAtom) {
				arrColorSchemeAtom.add((ColorSchemeAtom) childRecords[i]);
			} else if (childRecords[i] instanceof Fill) {
				arrFill.add((Fill) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripHeaderFooterAtom) {
				header = (RoundTripHeaderFooterAtom) childRecords[i];
			} else if (childRecords[i] instanceof InteractionContainer) {
				content = (InteractionContainer) childRecords[i];
			} else if (childRecords[i].getInstance() == 0
					&& 4057 == childRecords[i].getType()) {
				binaryTag = (BinaryTagContainer) childRecords[i];
			} else if (childRecords[i] instanceof ShapeGroup) {
				shapeTree = (ShapeGroup) childRecords[i];
			} else if (childRecords[i] instanceof RawRecord) {
				RawRecord tmpAtom = (RawRecord) childRecords[i];
				// Only raw records of instance 2 or 3 are kept, and a later one with the same
				// instance replaces an earlier one; all others are dropped.
				switch (tmpAtom.getInstance()) {
				case 2:
					notes = tmpAtom;
					break;
				case 3:
					colorAtom = tmpAtom;
					break;
				}
			} else if (childRecords[i].getInstance() == 0
					&& 5000 == childRecords[i].getType()) {
				extBinaryTag = (ProgTagsContainer) childRecords[i];
			} else if (childRecords[i] instanceof RoundTripThemeAtom) {
				itemList.add((RoundTripThemeAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripColorMappingAtom) {
				itemList.add((RoundTripColorMappingAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripContentMasterInfoAtom) {
				itemList.add((RoundTripContentMasterInfoAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripShapeIdAtom) {
				itemList.add((RoundTripShapeIdAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripHeaderFooterAtom) {
				itemList.add((RoundTripHeaderFooterAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripOArtTextStylesAtom) {
				itemList.add((RoundTripOArtTextStylesAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripContentMasterIdAtom) {
				itemList.add((RoundTripContentMasterIdAtom) childRecords[i]);
			} else if (childRecords[i] instanceof RoundTripNotesMasterTextStylesAtom) {
				itemList.add((RoundTripNotesMasterTextStylesAtom) childRecords[i]);
			}
			// This check sits outside the else-if chain, and shapeTree is already set only for
			// scheme atoms after a ShapeGroup. For example, children [slide atom, scheme A, shape
			// group, scheme B] give records [A, B] and master B; with no scheme after the group,
			// master stays null.
			if (shapeTree != null && childRecords[i] instanceof ColorSchemeAtom) {
				master = (ColorSchemeAtom) childRecords[i];
			}
		}

		// The arrays are built even when empty, so records and textStyles are never null after
		// construction and the getters below can loop without a null check.
		records = (ColorSchemeAtom[]) arrColorSchemeAtom
				.toArray(new ColorSchemeAtom[arrColorSchemeAtom.size()]);
		textStyles = (Fill[]) arrFill
				.toArray(new Fill[arrFill.size()]);
		elements = (Record[]) itemList.toArray(new Record[itemList.size()]);
	}

	public final Fill[] getTextStyles() {
		return textStyles;
	}

	/**
	 * Each style getter scans in child order and returns the first fill whose text type matches (0
	 * here, 1 for body, 4 for other), or null when none does.
	 */
	public final Fill getTitleStyle() {
		for (int i = 0; i != textStyles.length; i++) {
			if (textStyles[i].getTextType() == 0) {
				return textStyles[i];
			}
		}
		return null;
	}

	public final Fill getBodyStyle() {
		for (int i = 0; i != textStyles.length; i++) {
			if (1 == textStyles[i].getTextType()) {
				return textStyles[i];
			}
		}
		return null;
	}

	public final Fill getOtherStyle() {
		for (int i = 0; i != textStyles.length; i++) {
			if (4 == textStyles[i].getTextType()) {
				return textStyles[i];
			}
		}
		return null;
	}

	public final ShapeGroup getShapeTree() {
		return shapeTree;
	}

	public final ColorSchemeAtom getMaster() {
		return master;
	}
}
