/*
 * Gives access to the edge entries of a table style held in an AnimationRecordTable. Each getter
 * looks up one fixed id, expects a ValueWrapper holding AnimationProperties, and returns a new
 * EdgeStyle built from those properties and the shared ShapeContext. A missing entry yields an
 * EdgeStyle with null properties instead of null, so a caller can always call getLine on the
 * result, which then returns null. Nothing is cached, and unlike BaseStyle there is no default
 * table to fall back on.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.properties.AnimationProperties;
import com.lanrobex.office.powerpoint.properties.AnimationRecordTable;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;

public final class CellBorders {

    private AnimationRecordTable props;
    /**
     * Handed to every EdgeStyle so that it can map a scheme color reference to a Fill.
     */
    private ShapeContext context;

    public CellBorders(AnimationRecordTable props, ShapeContext context) {
        this.props = props;
        this.context = context;
    }

    /**
     * Returns null for an id absent from props, and the getters treat that as no edge.
     */
    private Property lookup(int i) {
        return props.lookup(i);
    }

    public final EdgeStyle getTopBorder() {
        // This cast throws ClassCastException unless the entry is a ValueWrapper, and the next
        // line needs its value to be AnimationProperties.
        final ValueWrapper w = (ValueWrapper) lookup(2405);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getBottomBorder() {
        final ValueWrapper w = (ValueWrapper) lookup(2406);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getLeftBorder() {
        final ValueWrapper w = (ValueWrapper) lookup(2407);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getRightBorder() {
        final ValueWrapper w = (ValueWrapper) lookup(2408);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getDiagonalDown() {
        final ValueWrapper w = (ValueWrapper) lookup(2409);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getDiagonalUp() {
        final ValueWrapper w = (ValueWrapper) lookup(2411);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    /**
     * The ids do not follow getter order: getDiagonalUp reads 2411, this getter reads 2410 and
     * getInsideVertical reads 2415, so match a getter to its id by reading it.
     */
    public final EdgeStyle getInsideHorizontal() {
        final ValueWrapper w = (ValueWrapper) lookup(2410);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getInsideVertical() {
        final ValueWrapper w = (ValueWrapper) lookup(2415);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getSlashTop() {
        final ValueWrapper w = (ValueWrapper) lookup(2412);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getSlashBottom() {
        final ValueWrapper w = (ValueWrapper) lookup(2413);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getBackSlash() {
        final ValueWrapper w = (ValueWrapper) lookup(2414);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    /**
     * TableCellStyle takes this edge's line as the fill for cells matching flag mask 9, and
     * getCornerBottomRight for mask 5.
     */
    public final EdgeStyle getCornerTopLeft() {
        final ValueWrapper w = (ValueWrapper) lookup(2416);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

    public final EdgeStyle getCornerBottomRight() {
        final ValueWrapper w = (ValueWrapper) lookup(2417);
        return w != null ? new EdgeStyle((AnimationProperties) w.getValue(), context) : new EdgeStyle(null, context);
    }

}
