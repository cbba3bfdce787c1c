package com.lanrobex.office.OOXML.DrawML;

import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;

/**
 * Maps DrawingML preset geometry names (prstGeom prst) to the OfficeArt shape type ids of OliveSpt.
 */
public final class DrawMlShapeTypes {

	private DrawMlShapeTypes() {
	}

	/**
	 * "rect" gives OliveSpt.Rectangle (1), "rightArrow" OliveSpt.Arrow (13). The preset name with a
	 * capital first letter is the shape name of the newer naming, which OliveSpt turns back into
	 * its own. A null or unknown name gives OliveSpt.NotPrimitive (0).
	 */
	public static int fromString(String preset) {
		if (preset == null || preset.length() == 0) {
			return OliveSpt.NotPrimitive;
		}
		String name = Character.toUpperCase(preset.charAt(0)) + preset.substring(1);
		Short type = OliveSpt.nameToType(OliveSpt.revertShapeName(name));
		if (type == null) {
			type = OliveSpt.nameToType(name);
		}
		return type != null ? type.intValue() : OliveSpt.NotPrimitive;
	}
}
