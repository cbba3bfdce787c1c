/*
 * Holds the styling of one data point in a series, keyed by its index: invert-if-negative and
 * 3D-bubble flags, an explosion amount, and fill and line styles. Values can be set only through
 * Builder, because the class has no setters, and the getters supply defaults for properties left
 * unset.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;

import javax.annotation.Nullable;

/**
 * <PRE>
 * 模型: 数据点位置
 * <p>
 * 说明
 * 1. 数据点标识参考位置: 数据系列层级
 * </PRE>
 */
public class DataPoint {
    /**
     * The point's position in its series, fixed at construction.
     */
    private int idx;
    /**
     * 负值将倒转(延y轴)
     */
    private BooleanProperty invertIfNegative;
    /**
     * 3D
     */
    private BooleanProperty bubble3D;
    /**
     * 数据点爆炸
     */
    private IntProperty explosion;
    /**
     * 填充属性
     */
    private FillProperty fillProperty;
    /**
     * 线条属性
     */
    private LineProperties lineProperty;

    /**
     * Collects optional properties for a point; build copies them into a new DataPoint, so later
     * setter calls on the builder do not change points already built.
     */
    public static class Builder {
        private int idx;
        private BooleanProperty invertIfNegative;
        private BooleanProperty bubble3D;
        private IntProperty explosion;
        private FillProperty fillProperty;
        private LineProperties lineProperty;

        public Builder(int idx) {
            this.idx = idx;
        }

        public Builder setInvertIfNegative(BooleanProperty invertIfNegative) {
            this.invertIfNegative = invertIfNegative;
            return this;
        }

        public Builder setBubble3D(BooleanProperty bubble3D) {
            this.bubble3D = bubble3D;
            return this;
        }

        public Builder setExplosion(IntProperty explosion) {
            this.explosion = explosion;
            return this;
        }

        public Builder setFill(FillProperty fillProperty) {
            this.fillProperty = fillProperty;
            return this;
        }

        public Builder setLine(LineProperties lineProperty) {
            this.lineProperty = lineProperty;
            return this;
        }

        /**
         * Each call makes a separate point; properties never set stay null and fall back to the
         * getters' defaults.
         */
        public DataPoint build() {
            DataPoint dataPoint = new DataPoint(idx);
            dataPoint.invertIfNegative = this.invertIfNegative;
            dataPoint.bubble3D = this.bubble3D;
            dataPoint.explosion = this.explosion;
            dataPoint.fillProperty = this.fillProperty;
            dataPoint.lineProperty = this.lineProperty;
            return dataPoint;
        }
    }

    public DataPoint(int idx) {
        this.idx = idx;
    }

    /**
     * 数据点标识识别(0,1,2,3, ...)
     *
     * @return 数据点位置
     */
    public int getIndex() {
        return idx;
    }

    /**
     * @return 数据点爆炸距离百分比(值大于0表示打破，值越大，离中心点越远)
     */
    public int getExplosion() {
        // An unset explosion reads as 0, meaning the point is not pulled out.
        if (explosion != null) {
            return explosion.getValue();
        }
        return 0;
    }

    /**
     * An unset flag reads as true, as it does in isBubble3D.
     */
    public boolean isInvertIfNegative() {
        if (invertIfNegative != null) {
            return invertIfNegative.getBooleanValue();
        }
        return true;
    }

    /**
     * @return 气泡是否为三维效果, 否则气泡为二维
     */
    public boolean isBubble3D() {
        if (bubble3D != null) {
            return bubble3D.getBooleanValue();
        }
        return true;
    }

    /**
     * No default here: an unset style is returned as null, as getLineStyle also does.
     */
    @Nullable
    public FillProperty getFillStyle() {
        return fillProperty;
    }

    @Nullable
    public LineProperties getLineStyle() {
        return lineProperty;
    }
}
