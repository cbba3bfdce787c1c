/*
 * Reads line and text settings from a LineEnds property set, climbing a parent chain for ids the
 * set lacks. Each new chain starts with LineEnds.DEFAULT as its parent until setParent changes it.
 * lookup recurses until a set has the id or a parent is null.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.common.util.debug.Debug;
import com.lanrobex.office.powerpoint.properties.types.FontRef;
import com.lanrobex.office.powerpoint.properties.types.FontScheme;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.FillStopValue;
import com.lanrobex.office.powerpoint.properties.LineDash;
import com.lanrobex.office.powerpoint.properties.LineEnds;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.WidthValue;

public final class ShapeStyleChain {

    private LineEnds properties;
    private ShapeStyleChain parent;


    public ShapeStyleChain(LineEnds properties) {
        this.properties = properties;
        this.parent = LineEnds.DEFAULT;
    }

    /**
     * Returns null only when no set in the chain holds the id; getTabStops and
     * getCharacterProperties pass that null on.
     */
    private Property lookup(int id) {
        Property p = properties.getProperty(id);
        if (p == null && parent != null) {
            p = parent.lookup(id);
        }
        return p;
    }

    /**
     * Returns the parent when one is set and otherwise this chain itself, so the result is never
     * null.
     */
    public final ShapeStyleChain getParentOrSelf() {
        return parent != null ? parent : this;
    }

    public final void setParent(ShapeStyleChain parent) {
        this.parent = parent;
    }

    /**
     * Debug.assertTrue checks that the width is of type 2 before its value is used.
     */
    public final int getIndent() {
        WidthValue v = (WidthValue) lookup(1801);
        Debug.assertTrue(v.getType() == 2);
        return v.getValue();
    }

    public final LineDash getTabStops() {
        return (LineDash) lookup(1803);
    }

    public final Fill getCharacterProperties() {
        return (Fill) lookup(1804);
    }

    public final FontRef getTextRun() {
        EnumProperty property = (EnumProperty) lookup(1811);
        return (FontRef) property.getValue();
    }

    public final int getTextSize() {
        FillStopValue fillStopValue = (FillStopValue) lookup(1812);
        return fillStopValue.getValue();
    }

    public final FontScheme getTextFormat() {
        EnumProperty p = (EnumProperty) lookup(1813);
        return (FontScheme) p.getValue();
    }

}
