/*
 * Collects an ordered list of drawing commands together with the coordinate space they are written
 * in and how the result is painted. A shape creates one instance per sub-path, sets its width and
 * height (the compat shapes use 21600 for both), appends commands in drawing order, and then
 * chooses fill and stroke. The defaults are normal fill, stroke on and extrusionOk off.
 */
package com.lanrobex.office.powerpoint.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组填充形状。
 * 
 */
public class CommonPath {
    /**
     * 填充样式
     */
    public enum Fill {
        /**
         * 只有描边
         */
        None,
        /**
         * 常规填充
         */
        Norm,
        /**
         * 浅色渐变填充
         */
        Lighten,
        /**
         * 更浅色渐变填充
         */
        LightenLess,
        /**
         * 深色渐变填充
         */
        Darken,
        /**
         * 更深色渐变填充
         */
        DarkenLess,
    }

    /**
     * Boxed, so a size that was never set reads as null from the getters.
     */
    private Double width;
    private Double height;
    private Fill fill = Fill.Norm;
    private boolean stroke = true;
    private boolean extrusionOk = false;
    private List<Command> cmds = new ArrayList<Command>();

    /**
     * 添加一个绘制命令的抽象。
     */
    public void addCommand(Command cmd) {
        this.cmds.add(cmd);
    }

    /**
     * Returns the internal list itself, so changes made through it alter this path.
     */
    public List<Command> getCommands() {
        return cmds;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public Fill getFill() {
        return fill;
    }

    public void setFill(Fill fill) {
        this.fill = fill;
    }

    public boolean isStroke() {
        return stroke;
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
    }

    public boolean isExtrusionOk() {
        return extrusionOk;
    }

    public void setExtrusionOk(boolean extrusionOk) {
        this.extrusionOk = extrusionOk;
    }

    @Override
    public String toString() {
        return "Path [width=" + width + ", height=" + height + ", fill=" + fill
                + ", stroke=" + stroke + ", extrusionOk=" + extrusionOk
                + ", cmds=" + cmds + "]";
    }

}
