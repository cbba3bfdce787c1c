/*
 * Copies the adjust values of a preset shape into up to eight consecutive OPT entries.
 * writeContent converts the preset's adjust list into a map keyed "adj1".."adj8", using the
 * shape's width and height. It appends one entry for each key that is present.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyWriter;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.util.Map;

/**
 * Writes the adjust values of a preset geometry into the OPT (327 to 334), the reverse of
 * GeometryPropertyFactory; the shape type itself is in the Sp record.
 */
public class GeometryPropertyWriter implements IGeometryPropertyWriter {

	Shape shape;
	OliveArtOPT opt;

	public GeometryPropertyWriter(Shape shape, OliveArtOPT opt) {
		this.shape = shape;
		this.opt = opt;
	}

	@Override
	public void writeContent() {
		if (!shape.isPreset())
			return;
		PresetGeometryProperty preset = (PresetGeometryProperty) shape.getGeometryProperty();
		TransformProperty transform = shape.getShapeTransform();
		// Without a preset, adjusts, a non-empty name or a transform, nothing is written.
		if (preset == null || preset.getAdjusts() == null || preset.getName() == null
				|| preset.getName().length() == 0 || transform == null)
			return;
		Map<String, Double> map = ShapeUtils.getAdjustMapFromShape(preset.getName(), preset.getAdjusts(),
				transform.getWidth(), transform.getHeight());
		if (map == null)
			return;
		// Key adjN goes to entry 326 + N, so adj1 is 327 and adj8 is 334. Each value is rounded,
		// so 10800.4 becomes 10800, and keys beyond adj8 are ignored.
		for (int i = 0; i < 8; i++) {
			Double value = map.get("adj" + (i + 1));
			if (value != null)
				opt.addOliveArtProperty(new OliveArtSimpleProperty((short) (327 + i), false, false,
						(int) Math.round(value)));
		}
	}
}
