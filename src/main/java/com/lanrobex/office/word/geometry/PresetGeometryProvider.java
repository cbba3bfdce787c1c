/*
 * Builds a preset shape once, at construction, from its name and, when they are present, its
 * adjust values, then returns that same geometry on every call.
 */
package com.lanrobex.office.word.geometry;

import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import javax.annotation.Nullable;

public class PresetGeometryProvider implements IGeometryProvider {
	private Geometry preset;

	public PresetGeometryProvider(@Nullable PresetGeometryProperty preset) {
		// A null property leaves the geometry null, and getGeometry() then returns null.
		if(preset!=null){
			if (preset.getAdjusts() == null) {
				this.preset = PresetShapeBuilder.buildShape(preset.getName());
			} else {
				this.preset = PresetShapeBuilder.buildShape(preset.getName(), preset.getAdjusts());
			}
		}
	}

	@Nullable
	@Override
	public Geometry getGeometry() {
		return preset;
	}
}
