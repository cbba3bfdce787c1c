/*
 * Writes a shape's LockProperty into an OliveArtOPT property table, encoding with the same masks
 * and ids that LockPropertyFactory decodes. writeContent gets the protection from the Shape.
 * getLockBooleanProperties turns each lock into 0 or 1. writeLockProperty multiplies those numbers
 * by each lock's masks and builds three property words, for ids 127, 831 and 511. Each nonzero
 * word is OR-ed with any existing value under the same id and then passed to addOliveArtProperty.
 * A lock that is false adds no bits.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.LockProperty;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.word.content.Shape;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockPropertyWriter implements ILockPropertyWriter {

	/**
	 * Source of the LockProperty to encode.
	 */
	Shape shape;
	/**
	 * Receives the encoded words; it is used only when at least one lock is set.
	 */
	OliveArtOPT opt;

	public LockPropertyWriter(Shape shape, OliveArtOPT opt) {
		this.shape = shape;
		this.opt = opt;
	}

	@Override
	public void writeContent() {
		LockProperty lockProperty = shape.getShapeProtection();
		// A shape without protection leaves the table unchanged.
		if (lockProperty != null) {
			writeLockProperty(opt, lockProperty);
		}
	}

	private void writeLockProperty(OliveArtOPT opt, LockProperty lockProperty) {
		// Values are 0 or 1, so each multiplication below gives either the full mask or 0.
		Map<ShapeUtils.LOCKNAME, Integer> lockMap = getLockBooleanProperties(lockProperty);

		//Initialize the value
		int lockPropValue = 0;
		// Arrowhead and shape-type locks go to their own words because they are stored under ids
		// 511 and 831 rather than 127.
		int lockArrowheadsPropValue = 0;
		int lockShapeTypePropValue = 0;
		List<ShapeUtils.LOCKNAME> lockNameList = DocShapeUtils
				.getLockNameList();
		for (int i = 0; i != lockNameList.size(); i++) {
			// Set the value bit and its "used" bit (value bit << 16)
			ShapeUtils.LOCKNAME lockName = lockNameList.get(i);
			switch (lockName) {
			case noAdjustHandles:
				// Example: noAdjustHandles locked gives 1*0x20000 | 1*0x2 = 0x20002, the same
				// pattern the factory checks; unlocked gives 0 and changes nothing.
				lockPropValue |= lockMap.get(lockName) * 0x20000;
				lockPropValue |= lockMap.get(lockName) * 0x2;
				break;
			case noChangeArrowheads:
				lockArrowheadsPropValue |= lockMap.get(lockName) * 0x100000;
				lockArrowheadsPropValue |= lockMap.get(lockName) * 0x10;
				break;
			case noChangeAspect:
				lockPropValue |= lockMap.get(lockName) * 0x800000;
				lockPropValue |= lockMap.get(lockName) * 0x80;
				break;
			case noChangeShapeType:
				lockShapeTypePropValue |= lockMap.get(lockName) * 0x80000;
				lockShapeTypePropValue |= lockMap.get(lockName) * 0x8;
				break;
			case noEditPoints:
				lockPropValue |= lockMap.get(lockName) * 0x80000;
				lockPropValue |= lockMap.get(lockName) * 0x8;
				break;
			case noGroup:
				lockPropValue |= lockMap.get(lockName) * 0x10000;
				lockPropValue |= lockMap.get(lockName) * 0x1;
				break;
			case noUnGroup:
				lockPropValue |= lockMap.get(lockName) * 0x2000000;
				lockPropValue |= lockMap.get(lockName) * 0x200;
				break;
			case noMove:
				lockPropValue |= lockMap.get(lockName) * 0x400000;
				lockPropValue |= lockMap.get(lockName) * 0x40;
				break;
			case noRotation:
				lockPropValue |= lockMap.get(lockName) * 0x1000000;
				lockPropValue |= lockMap.get(lockName) * 0x100;
				break;
			case noSelection:
				lockPropValue |= lockMap.get(lockName) * 0x200000;
				lockPropValue |= lockMap.get(lockName) * 0x20;
				break;
			case noCrop:
				lockPropValue |= lockMap.get(lockName) * 0x100000;
				lockPropValue |= lockMap.get(lockName) * 0x10;
				break;
			case noTextEdit:
				lockPropValue |= lockMap.get(lockName) * 0x40000;
				lockPropValue |= lockMap.get(lockName) * 0x4;
				break;
			default:
				break;
			}
		}
		// A zero word means no lock in that group is set, so no property is written for that id.
		if (lockPropValue != 0) {
			OliveArtSimpleProperty lockProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(127);
			if (lockProp != null) {
				// The OR keeps bits already stored under id 127 alongside the new ones; it adds
				// bits and never removes any.
				lockPropValue |= lockProp.getValue();
			}
			opt.addOliveArtProperty(new OliveArtSimpleProperty(
					(short) 127, false, false,
					lockPropValue));
		}

		if (lockShapeTypePropValue != 0) {
			OliveArtSimpleProperty lockShapeTypeProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(831);
			if (lockShapeTypeProp != null) {
				lockShapeTypePropValue |= lockShapeTypeProp.getValue();
			}
			opt.addOliveArtProperty(new OliveArtSimpleProperty(
					(short) 831, false, false,
					lockShapeTypePropValue));
		}

		if (lockArrowheadsPropValue != 0) {
			OliveArtSimpleProperty lockArrowheadsProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(511);
			if (lockArrowheadsProp != null) {
				lockArrowheadsPropValue |= lockArrowheadsProp.getValue();
			}
			opt.addOliveArtProperty(new OliveArtSimpleProperty(
					(short) 511, false, false,
					lockArrowheadsPropValue));
		}
	}

	/**
	 * Maps every lock getter of the LockProperty to its lock name. Each value is 1 when locked and
	 * 0 otherwise, as computed by getValueFromBooleanProp.
	 */
	private Map<ShapeUtils.LOCKNAME, Integer> getLockBooleanProperties(
			LockProperty lockProp) {
		Map<ShapeUtils.LOCKNAME, Integer> lockValuesMap = new HashMap<ShapeUtils.LOCKNAME, Integer>();
		BooleanProperty booleanProp = null;

		// Adjust Handle
		booleanProp = lockProp.getLockAdjustHandles();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noAdjustHandles,
				getValueFromBooleanProp(booleanProp));

		// Arrow Heads
		booleanProp = lockProp.getLockArrowHeads();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noChangeArrowheads,
				getValueFromBooleanProp(booleanProp));

		// Aspect ratio
		booleanProp = lockProp.getLockAspectRatio();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noChangeAspect,
				getValueFromBooleanProp(booleanProp));

		// Cropping
		booleanProp = lockProp.getLockCropping();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noCrop,
				getValueFromBooleanProp(booleanProp));

		// Grouping
		booleanProp = lockProp.getLockGrouping();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noGroup,
				getValueFromBooleanProp(booleanProp));

		// Position
		booleanProp = lockProp.getLockPosition();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noMove,
				getValueFromBooleanProp(booleanProp));

		// Rotation
		booleanProp = lockProp.getLockRotation();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noRotation,
				getValueFromBooleanProp(booleanProp));

		// Selection
		booleanProp = lockProp.getLockSelection();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noSelection,
				getValueFromBooleanProp(booleanProp));

		// Shape type
		booleanProp = lockProp.getLockShapeType();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noChangeShapeType,
				getValueFromBooleanProp(booleanProp));

		// Text
		booleanProp = lockProp.getLockText();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noTextEdit,
				getValueFromBooleanProp(booleanProp));

		// UnGroup
		booleanProp = lockProp.getLockUnGrouping();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noUnGroup,
				getValueFromBooleanProp(booleanProp));

		// Vertices
		booleanProp = lockProp.getLockVerticies();
		lockValuesMap.put(ShapeUtils.LOCKNAME.noEditPoints,
				getValueFromBooleanProp(booleanProp));

		return lockValuesMap;
	}

	/**
	 * A missing BooleanProperty counts as unlocked and gives 0.
	 */
	private int getValueFromBooleanProp(BooleanProperty booleanProp) {
		boolean locked = booleanProp == null ? false : booleanProp
				.getBooleanValue();
		return locked ? 1 : 0;
	}
}
