/*
 * Collects a sheet's drawing shapes into one flat list. The shapes are either loaded from POI's
 * drawing of an .xls sheet or added by view code. load walks POI's tree depth-first and flattens
 * groups. It drops shapes that are not cell-anchored and copies pictures with their bytes. Other
 * simple shapes keep only their object type, and text boxes are skipped.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

import org.apache.poi.hssf.record.CommonObjectDataSubRecord;
import org.apache.poi.hssf.record.ObjRecord;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawing of a sheet: its shapes in order.
 */
public class HSSFPatriarch {
	private final HSSFSheet sheet;
	private final List<HSSFShape> children = new ArrayList<HSSFShape>();

	HSSFPatriarch(HSSFSheet sheet) {
		this.sheet = sheet;
	}

	/** Takes the pictures and simple shapes (charts among them) of an .xls drawing. */
	void load(org.apache.poi.hssf.usermodel.HSSFShapeContainer drawing) {
		// Groups are recursed into and not kept, so their members land in the same list in walk
		// order.
		for (org.apache.poi.hssf.usermodel.HSSFShape s : drawing.getChildren()) {
			if (s instanceof org.apache.poi.hssf.usermodel.HSSFShapeContainer) {
				load((org.apache.poi.hssf.usermodel.HSSFShapeContainer) s);
				continue;
			}
			// Only shapes anchored to sheet cells are kept.
			if (!(s.getAnchor() instanceof org.apache.poi.hssf.usermodel.HSSFClientAnchor))
				continue;
			HSSFClientAnchor anchor = new HSSFClientAnchor((org.apache.poi.hssf.usermodel.HSSFClientAnchor) s.getAnchor());
			if (s instanceof org.apache.poi.hssf.usermodel.HSSFPicture) {
				org.apache.poi.hssf.usermodel.HSSFPictureData p = ((org.apache.poi.hssf.usermodel.HSSFPicture) s).getPictureData();
				// A picture with no data is dropped rather than added empty.
				if (p != null)
					children.add(new HSSFPicture(sheet.getWorkbook(), anchor, new HSSFPictureData(p.getData(), p.getFormat())));
			} else if (s instanceof org.apache.poi.hssf.usermodel.HSSFSimpleShape
					&& !(s instanceof org.apache.poi.hssf.usermodel.HSSFTextbox)) {
				// Built with no parent. The shape type holds the OBJ record's object type, or 0
				// when none was found.
				HSSFSimpleShape shape = new HSSFSimpleShape(null, anchor);
				shape.setShapeType(objectType(s));
				children.add(shape);
			}
		}
	}

	/** The object type (OBJ record) of a shape; POI gives the drawing shape type instead. */
	private static int objectType(org.apache.poi.hssf.usermodel.HSSFShape s) {
		try {
			// getDeclaredMethod finds only methods declared on HSSFShape itself, not on its
			// subclasses.
			Method m = org.apache.poi.hssf.usermodel.HSSFShape.class.getDeclaredMethod("getObjRecord");
			m.setAccessible(true);
			ObjRecord obj = (ObjRecord) m.invoke(s);
			// The first common-object-data subrecord gives the type; if there is none, the method
			// falls through to 0.
			for (Object sub : obj.getSubRecords())
				if (sub instanceof CommonObjectDataSubRecord)
					return ((CommonObjectDataSubRecord) sub).getObjectType();
		} catch (ReflectiveOperationException e) {
			// no object record: no known type
		}
		return 0;
	}

	public List<HSSFShape> getChildren() {
		// Returns the live list, so changes made by callers alter the drawing.
		return children;
	}

	public void addShape(HSSFShape shape) {
		children.add(shape);
	}

	public HSSFPicture createPicture(HSSFClientAnchor anchor, int pictureIndex) {
		// Gets no parent; its picture data is resolved later from the workbook by pictureIndex.
		HSSFPicture picture = new HSSFPicture(sheet.getWorkbook(), null, anchor, pictureIndex);
		children.add(picture);
		return picture;
	}
}
