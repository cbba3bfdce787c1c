/*
 * Builds a geometry by preset name through PresetShapeBuilder, passing the property's adjust
 * values only when it has them. A null property leaves the geometry null, and getGeometry returns
 * that same value on every call.
 */
package com.lanrobex.office.powerpoint.geometry;

import com.lanrobex.office.powerpoint.properties.PresetGeometryProperty;

import javax.annotation.Nullable;

/**
 * 实现preset的几何图案。
 * 
 */
public class PresetGeometryProvider implements IGeometryProvider {
    private Geometry preset;

    public PresetGeometryProvider(@Nullable PresetGeometryProperty preset) {
    	if (preset != null) {
            if (preset.getAdjusts() == null)
                this.preset = PresetShapeBuilder.buildShape(preset.getName());
            else
                this.preset = PresetShapeBuilder.buildShape(preset.getName(), preset.getAdjusts());
    	}
    }

    @Override
    @Nullable
    public Geometry getGeometry() {
        return preset;
    }
}
