/*
 * Mutable holder for one path: optional width and height, a fill mode, stroke and extrusion flags,
 * and an ordered list of commands that addCommand appends to. The instance initializer sets the
 * defaults.
 */
package com.lanrobex.office.powerpoint.path;

import java.util.ArrayList;
import java.util.List;

public final class Path2 {
    /**
     * Boxed, so the width stays null rather than zero until setWidth runs; height works the same
     * way.
     */
    private Double width;

    private Double height;

    private FillMode fill;

    private boolean stroke;

    private boolean extrusionOk;

    private List commands;

    {
        // The initializer runs for every constructor, so a new path has Norm fill, stroke on,
        // extrusionOk false and no commands.
        fill = FillMode.Norm;
        stroke = true;
        extrusionOk = false;
        commands = new ArrayList<>();
    }

    public void addCommand(PathCommand c) {
        commands.add(c);
    }

    /**
     * Returns the live list, not a copy, so changes made through it are seen by this path.
     */
    public List getCommands() {
        return commands;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public FillMode getFill() {
        return this.fill;
    }

    public void setFill(FillMode value) {
        this.fill = value;
    }

    public boolean isStroke() {
        return this.stroke;
    }

    public void setStroke(boolean value) {
        this.stroke = value;
    }

    public void setExtrusionOk(boolean val) {
        extrusionOk = val;
    }

    @Override
    public String toString() {
        return "Path [width=" + width + ", height=" + height + ", fill=" + fill + ", stroke=" + stroke
                + ", extrusionOk=" + extrusionOk + ", cmds=" + commands + "]";
    }
}
