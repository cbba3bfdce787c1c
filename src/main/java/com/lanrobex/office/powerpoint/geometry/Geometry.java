package com.lanrobex.office.powerpoint.geometry;

import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.KeepSubClassConstructors;

/**
 * 描述形状。
 * 
 */
@KeepSubClassConstructors
public abstract class Geometry implements Cloneable {
    // 宽度的名称
    public static final String WIDTH = "w";
    // 高度的名称
    public static final String HEIGHT = "h";
    /**
     * Set only through update(double, double); both are zero before the first call.
     */
    protected double w;
    protected double h;

    @Override
    public Object clone() throws CloneNotSupportedException {

        // Shallow copy: w and h are copied, while objects a subclass holds by reference are
        // shared.
        return super.clone();
    }

    /**
     * 对象的计算。
     * 
     * @param width 宽
     * @param height 高
     */
    public void update(double width, double height) {
        // w and h must be stored before update() runs, because subclasses read them there.
        this.w = width;
        this.h = height;
        update();
    }

    /**
     * 获取宽。
     */
    public double getWidth() {
        return w;
    }

    /**
     * 获取高。
     */
    public double getHeight() {
        return h;
    }

    /**
     * 对象的计算。
     */
    protected abstract void update();

    /**
     * 获取文本填充的一个长方形。
     */
    public abstract Rectangle getTextRectangle();

    /**
     * 获取绘制用的多组填充形状。
     */
    public abstract List<CommonPath> getPaths();

    /**
     * Adjust handles; none unless the shape gives them.
     */
    public List<AdjustHandle> getAdjustHandles() {
        return new ArrayList<AdjustHandle>();
    }

    /**
     * Connection sites; none unless the shape gives them.
     */
    public List<ConnectionSite> getConnectionSites() {
        return new ArrayList<ConnectionSite>();
    }
}
