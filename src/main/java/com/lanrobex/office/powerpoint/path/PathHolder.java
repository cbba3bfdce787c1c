/*
 * Builds a PathBase from a shape descriptor through PresetShapeFactory, using the options variant
 * only when the descriptor carries options. A null descriptor leaves the path null, and getPath
 * returns that null.
 */
package com.lanrobex.office.powerpoint.path;

import com.lanrobex.office.powerpoint.model.ShapeDescriptor;

public final class PathHolder implements GeometryInfo {
    private PathBase path;

    public PathHolder(ShapeDescriptor descriptor) {
        if (descriptor != null) {
            if (descriptor.getOptions() == null) {
                path = PresetShapeFactory.createShape(descriptor.getShapeType());
            } else {
                path = PresetShapeFactory.createShapeWithOptions(descriptor.getShapeType(), descriptor.getOptions());
            }
        }
    }

    @Override
    public PathBase getPath() {
        return path;
    }
}
