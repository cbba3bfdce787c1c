/*
 * Exposes an existing ShapeGeometry as a GeometryInfo path. Guava's checkNotNull rejects null, so
 * getPath never returns null.
 */
package com.lanrobex.office.powerpoint.path;

import com.lanrobex.office.powerpoint.d.geometry.ShapeGeometry;

import com.google.common.base.Preconditions;

public final class PathWrapper implements GeometryInfo {
    private ShapeGeometry geometry;

    public PathWrapper(ShapeGeometry geometry) {
        this.geometry = Preconditions.checkNotNull(geometry);
    }

    @Override
    public PathBase getPath() {
        return geometry;
    }
}
