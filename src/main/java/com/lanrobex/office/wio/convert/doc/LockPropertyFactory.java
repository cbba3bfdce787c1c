/*
 * Reads shape lock flags from an OliveArtOPT property table and turns them into a LockProperty.
 * getLockProperty gets the lock names to handle from DocShapeUtils. createLockProperties reads
 * property ids 127, 511 and 831 and decodes one boolean per name from their bit fields, and a
 * LockProperty.Builder receives each boolean through its matching setter. The result is null when
 * there is no table or no lock names. LockPropertyWriter encodes with the same masks and ids, so
 * the two classes must change together.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.LockProperty;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockPropertyFactory implements ILockPropertyFactory {

	/**
	 * Table the locks are decoded from; when null, getLockProperty returns null without reading
	 * anything.
	 */
	OliveArtOPT opt;
	
	public LockPropertyFactory(OliveArtOPT opt) {
		this.opt = opt;
	}

	@Override
	public LockProperty getLockProperty() {
		if (opt != null) {
			List<ShapeUtils.LOCKNAME> lockNameList = DocShapeUtils
					.getLockNameList();
			Map<ShapeUtils.LOCKNAME, Boolean> lockMap = createLockProperties(
					lockNameList, opt);
			// Every listed name gets an entry, so the map is empty only when the name list is
			// empty; that case returns null rather than a LockProperty with every lock unset.
			if (lockMap != null && !lockMap.isEmpty()) {
				// Create new
				LockProperty.Builder builder = new LockProperty.Builder();
				// A lock name missing from the DocShapeUtils list has no map entry, so its lookup
				// passes a null Boolean to BooleanProperty.create.
				builder.setLockAdjustHandles(BooleanProperty
						.create(lockMap.get(ShapeUtils.LOCKNAME.noAdjustHandles)));
				builder.setLockAspectRatio(BooleanProperty
						.create(lockMap.get(ShapeUtils.LOCKNAME.noChangeAspect)));
				builder.setLockCropping(BooleanProperty.create(lockMap
						.get(ShapeUtils.LOCKNAME.noCrop)));
				builder.setLockGrouping(BooleanProperty.create(lockMap
						.get(ShapeUtils.LOCKNAME.noGroup)));
				builder.setLockUnGrouping(BooleanProperty
						.create(lockMap.get(ShapeUtils.LOCKNAME.noUnGroup)));
				builder.setLockPosition(BooleanProperty.create(lockMap
						.get(ShapeUtils.LOCKNAME.noMove)));
				builder.setLockRotation(BooleanProperty.create(lockMap
						.get(ShapeUtils.LOCKNAME.noRotation)));
				builder.setLockSelection(BooleanProperty.create(lockMap
						.get(ShapeUtils.LOCKNAME.noSelection)));
				builder.setLockShapeType(BooleanProperty
						.create(lockMap.get(ShapeUtils.LOCKNAME.noChangeShapeType)));
				builder.setLockText(BooleanProperty.create(lockMap
						.get(ShapeUtils.LOCKNAME.noTextEdit)));
				builder.setLockArrowHeads(BooleanProperty
						.create(lockMap.get(ShapeUtils.LOCKNAME.noChangeArrowheads)));
				builder.setLockVerticies(BooleanProperty.create(lockMap
						.get(ShapeUtils.LOCKNAME.noEditPoints)));
				return builder.build();
			}
		}
		// Reached when opt is null or no lock names were decoded.
		return null;

	}

	/**
	 * Create Map of all the locks of the shape
	 */
	private Map<ShapeUtils.LOCKNAME, Boolean> createLockProperties(
			List<ShapeUtils.LOCKNAME> lockNameList, OliveArtOPT opt) {

		// Keys are lock names; each name from the list ends up with a value, false unless both of
		// its bits are found set.
		Map<ShapeUtils.LOCKNAME, Boolean> lockMap = new HashMap<ShapeUtils.LOCKNAME, Boolean>();
		OliveArtSimpleProperty lockProp = null;
		OliveArtSimpleProperty lockArrowheadsProp = null;
		OliveArtSimpleProperty lockShapeTypeProp = null;

		if (opt != null) {
			// Most locks are stored in property 127; the arrowhead lock comes from 511 and the
			// shape-type lock from 831. A property absent from the table stays null and makes its
			// locks read as false. Each cast assumes the stored property is an
			// OliveArtSimpleProperty.
			lockProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(127);

			lockArrowheadsProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(511);

			lockShapeTypeProp = (OliveArtSimpleProperty) opt
					.getOliveArtPropertyById(831);

		}

		// Names are handled in list order; a duplicate name just rewrites the same key with the
		// same result.
		for (int i = 0; i != lockNameList.size(); i++) {

			ShapeUtils.LOCKNAME lockName = lockNameList.get(i);
			boolean blnValue = false;

			// A lock is set only when both its value bit and its "used" bit (value bit << 16) are set
			switch (lockName) {
			// Example: a value of 0x20002 has bit 0x2 and its used bit 0x20000, so noAdjustHandles
			// is true; 0x00002 alone gives false because the used bit is clear.
			case noAdjustHandles:
				blnValue = lockProp == null ? false : (lockProp.getValue()
						& 0x20000) != 0
						&& (lockProp.getValue() & 0x2) != 0;
				break;
			// Uses the same bits as noCrop (0x10 and 0x100000), but reads them from property 511,
			// so the two locks don't interfere.
			case noChangeArrowheads:
				blnValue = lockArrowheadsProp == null ? false
						: ((lockArrowheadsProp.getValue() & 0x100000) != 0 && (lockArrowheadsProp
								.getValue() & 0x10) != 0);
				break;
			case noChangeAspect:
				blnValue = lockProp == null ? false : ((lockProp.getValue() & 0x800000) != 0 && (lockProp
						.getValue() & 0x80) != 0);
				break;
			// Bits 0x8 and 0x80000 mean noEditPoints in property 127, but here they are read from
			// property 831 for the shape-type lock.
			case noChangeShapeType:
				blnValue = lockShapeTypeProp == null ? false
						: ((lockShapeTypeProp.getValue() & 0x80000) != 0 && (lockShapeTypeProp
								.getValue() & 0x8) != 0);
				break;
			case noEditPoints:
				blnValue = lockProp == null ? false
						: ((lockProp.getValue() & 0x80000) != 0 && (lockProp
								.getValue() & 0x8) != 0);
				break;
			case noGroup:
				blnValue = lockProp == null ? false : (((lockProp.getValue() & 0x10000) != 0 && (lockProp
						.getValue() & 0x1) != 0));
				break;
			case noUnGroup:
				blnValue = lockProp == null ? false : (((lockProp.getValue() & 0x2000000) != 0 && (lockProp
						.getValue() & 0x200) != 0));
				break;
			case noMove:
				blnValue = lockProp == null ? false : (((lockProp.getValue() & 0x400000) != 0 && (lockProp
						.getValue() & 0x40) != 0));
				break;
			case noRotation:
				blnValue = lockProp == null ? false : (((lockProp.getValue() & 0x1000000) != 0 && (lockProp
						.getValue() & 0x100) != 0));
				break;
			case noSelection:
				blnValue = lockProp == null ? false : (((lockProp.getValue() & 0x200000) != 0 && (lockProp
						.getValue() & 0x20) != 0));
				break;
			case noCrop:
				blnValue = lockProp == null ? false : (((lockProp.getValue() & 0x100000) != 0 && (lockProp
						.getValue() & 0x10) != 0));
				break;
			case noTextEdit:
				blnValue = lockProp == null ? false : (((lockProp.getValue() & 0x40000) != 0 && (lockProp
						.getValue() & 0x4) != 0));
				break;
			// Any other lock name skips every mask test and is stored as false.
			default:
				break;
			}
			lockMap.put(lockName, blnValue);
		}

		return lockMap;
	}
}
