/*
 * Abstract base for a sized path. setSize stores both dimensions and then calls onSizeChanged, so
 * a subclass can recompute its state before createShape or buildCommands is used.
 */
package com.lanrobex.office.powerpoint.path;

import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.List;

public abstract class PathBase {
    protected double width;

    protected double height;

    public final void setSize(double width, double height) {
        this.width = width;
        this.height = height;
        onSizeChanged();
    }

    public final double getWidth() {
        return width;
    }

    public final double getHeight() {
        return height;
    }

    protected abstract void onSizeChanged();

    public abstract Rect2 createShape();

    public abstract List buildCommands();
}
