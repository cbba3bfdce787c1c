/*
 * Describes one table-style edge: getLine reads id 2513 as a SchemeColorRef and maps it through
 * the shape context into a Fill.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.properties.AnimationProperties;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.SchemeColorRef;

public final class EdgeStyle {

    private AnimationProperties properties;
    private ShapeContext context;

    public EdgeStyle(AnimationProperties properties, ShapeContext context) {
        this.properties = properties;
        this.context = context;
    }

    public final Fill getLine() {
        // getLine returns null both when properties is null, as CellBorders passes for a missing
        // edge, and when there is no 2513 entry.
        final SchemeColorRef line = properties != null ? (SchemeColorRef) properties.lookup(2513) : null;
        return line != null ? (Fill) line.map(context) : null;
    }
}
