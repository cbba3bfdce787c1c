/*
 * Base for single shapes with geometry, fill, outline and font styling. Each style has an explicit
 * value and an optional default held as a ReferenceProperty, resolved against a Theme on request
 * or asked directly for its style color. The Builder collects these plus rotation, point, handle,
 * shape-type and arrowhead locks, background-fill use and a black-and-white mode. Its build runs
 * after Shape.Builder.build has created the instance and copied the common fields. After building,
 * the locks can be toggled; the styles have no setters.
 */
package com.lanrobex.office.powerpoint.model.shape;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.geometry.IGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.PresetGeometryProvider;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.model.shape.ext.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EffectProperties;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.PresetGeometryProperty;
import com.lanrobex.office.powerpoint.properties.ReferenceProperty;
import com.lanrobex.office.powerpoint.properties.Scene3DProperties;
import com.lanrobex.office.powerpoint.properties.Shape3DProperties;
import com.lanrobex.office.powerpoint.util.Key;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public abstract class SimpleShape extends Shape {

    /**
     * Type-parameterized so concrete builders such as PictureShape.Builder return their own shape
     * type from build.
     */
    public static abstract class Builder<T extends SimpleShape> extends Shape.Builder<T> {

        private boolean lockRoataion;
        private boolean lockEditPoints;
        private boolean lockAdjustHandles;
        private boolean lockShapeType;
        private boolean lockArrowheads;
        private BlackWhiteMode bwMode;
        private boolean useBackgroudFill;

        private IGeometryProvider geometry;
        private FillProperty shapeFill;

        private ReferenceProperty<FillProperty> defShapeFill;

        private LineProperties outlineStyle;

        private ReferenceProperty<ContainerProperty<LineProperties>> defOutlineStyle;

        private ReferenceProperty<ContainerProperty<FontProperties>> defaultTypeface;

        /**
         * Defaults: all locks off, Automatic black-and-white mode, no background fill, and a fresh
         * LineProperties so getOutlineStyle is non-null unless setShapeOutlineStyle(null) is
         * called; geometry, fills and typeface stay null.
         */
        public Builder(Key ID, String name) {
            super(ID, name);
            lockRoataion = false;
            lockEditPoints = false;
            lockAdjustHandles = false;
            lockShapeType = false;
            lockArrowheads = false;
            bwMode = BlackWhiteMode.Automatic;
            useBackgroudFill = false;
            outlineStyle = new LineProperties();
        }

        public Builder<T> noRotation(boolean value) {
            this.lockRoataion = value;
            return this;
        }

        public Builder<T> noEditPoints(boolean value) {
            this.lockEditPoints = value;
            return this;
        }

        public Builder<T> noAdjustHandles(boolean value) {
            this.lockAdjustHandles = value;
            return this;
        }

        public Builder<T> noChangeShapeType(boolean value) {
            this.lockShapeType = value;
            return this;
        }

        public Builder<T> noChangeArrowheads(boolean value) {
            this.lockArrowheads = value;
            return this;
        }

        /**
         * Wraps the preset in a PresetGeometryProvider and replaces any provider set earlier;
         * setGeometry takes a provider directly.
         */
        @Deprecated
        public Builder<T> setPresetGeometry(PresetGeometryProperty presetGeometry) {
            this.geometry = new PresetGeometryProvider(presetGeometry);
            return this;
        }

        /**
         * <p> seting null will remove the property </p>
         */
        public Builder<T> setGeometry(IGeometryProvider provider) {
            this.geometry = provider;
            return this;
        }

        public Builder<T> setShapeFill(FillProperty fill) {
            this.shapeFill = fill;
            return this;
        }

        public Builder<T> setDefaultShapeFill(ReferenceProperty<FillProperty> fill) {
            defShapeFill = fill;
            return this;
        }

        public Builder<T> setShapeOutlineStyle(LineProperties ln) {
            this.outlineStyle = ln;
            return this;
        }

        public Builder<T> setDefaultOutlineStyle(ReferenceProperty<ContainerProperty<LineProperties>> ln) {
            this.defOutlineStyle = ln;
            return this;
        }

        public Builder<T> setDefaultTypeface(ReferenceProperty<ContainerProperty<FontProperties>> typeface) {
            this.defaultTypeface = typeface;
            return this;
        }

        /**
         * PictureShape.Builder overrides this to throw.
         */
        public Builder<T> setUseBackgroudFill(boolean value) {
            this.useBackgroudFill = value;
            return this;
        }

        public Builder<T> setBWMode(BlackWhiteMode bwMode) {
            this.bwMode = bwMode;
            return this;
        }

        /**
         * super.build runs first, so createShape and the common fields are done before these
         * lines. The casts reach SimpleShape's private fields, which a T-typed variable cannot;
         * geometry is protected, so it is assigned without a cast.
         */
        @Override
        public T build(PPTContext context) {
            T s = super.build(context);

            ((SimpleShape) s).lockRotation = lockRoataion;
            ((SimpleShape) s).lockEditPoints = lockEditPoints;
            ((SimpleShape) s).lockAdjustHandles = lockAdjustHandles;
            ((SimpleShape) s).lockShapeType = lockShapeType;
            ((SimpleShape) s).lockArrowheads = lockArrowheads;

            ((SimpleShape) s).shapeFillStyle = shapeFill;
            ((SimpleShape) s).defaultFillStyle = defShapeFill;

            ((SimpleShape) s).outlineStyle = outlineStyle;
            ((SimpleShape) s).defaultOutlineStyle = defOutlineStyle;

            ((SimpleShape) s).defualtTypeface = defaultTypeface;

            ((SimpleShape) s).bwMode = this.bwMode;
            s.geometry = this.geometry;

            ((SimpleShape) s).useBackgroudFill = this.useBackgroudFill;
            ((SimpleShape) s).bwMode = this.bwMode;
            return s;
        }

    }
    private BlackWhiteMode bwMode;
    private boolean useBackgroudFill;
    private boolean lockRotation;
    private boolean lockEditPoints;
    private boolean lockAdjustHandles;
    private boolean lockShapeType;
    private boolean lockArrowheads;
    /**
     * The NoFill start value lasts only until Builder.build, which always overwrites it with the
     * builder's shapeFill, null unless setShapeFill was called.
     */
    private FillProperty shapeFillStyle = FillProperty.NoFill.getInstance();
    /**
     * Optional theme-linked default; like the outline and typeface defaults it stays null unless
     * its builder setter was called, and the getters below then return null.
     */
    private ReferenceProperty<FillProperty> defaultFillStyle;
    private LineProperties outlineStyle;
    private ReferenceProperty<ContainerProperty<LineProperties>> defaultOutlineStyle;

    private ReferenceProperty<ContainerProperty<FontProperties>> defualtTypeface;

    /**
     * Null when the builder had no geometry or was given null.
     */
    @CheckForNull
    protected IGeometryProvider geometry;
    protected EffectProperties effect;
    protected ReferenceProperty<ContainerProperty<EffectProperties>> defaultEffect;
    protected Scene3DProperties scene3d;
    protected Shape3DProperties sp3d;

    protected SimpleShape(PPTContext context, Key ID, String name) {
        super(context, ID, name);
    }

    /**
     * @return the bwMode
     */
    public BlackWhiteMode isBWMode() {
        // Automatic unless Builder.setBWMode changed it.
        return bwMode;
    }

    /**
     * Returns the builder's setting, false by default; PictureShape overrides this to return
     * false.
     */
    public boolean isUseBackgourdFill() {
        return this.useBackgroudFill;
    }

    /**
     * A built shape returns null here unless setShapeFill was given a value, because build
     * overwrites the NoFill start value.
     */
    @CheckForNull
    public FillProperty getShapeFillStyle() {
        return this.shapeFillStyle;
    }

    @CheckForNull
    /**
     * null is valid, "noFill" and "null" might have different meaning
     */
    public FillProperty getDefaultFillStyle(Theme theme) {
        // Resolves the reference against the given theme; the theme is used only when a default
        // was set.
        if (defaultFillStyle != null) {
            return defaultFillStyle.getProperty(theme);
        }
        return null;
    }

    /**
     * Takes the color straight from the reference, with no theme; null when no default fill was
     * set.
     */
    public ColorProperty getDefaultFillColor() {
        if (defaultFillStyle != null) {
            return defaultFillStyle.getStyleColor();
        }
        return null;
    }

    @Nonnull
    public LineProperties getOutlineStyle() {
        return this.outlineStyle;
    }

    @CheckForNull
    /**
     * null is valid, "noFill" and "null" might have different meaning @see {@link #getDefaultFillStyle(Theme)}
     */
    public LineProperties getDefaultOutlineStyle(Theme theme) {
        // Resolves against the theme, then unwraps the container to its LineProperties.
        if (defaultOutlineStyle != null) {
            return defaultOutlineStyle.getProperty(theme).getProperties();
        }
        return null;
    }

    /**
     * Same as getDefaultFillColor, but for the outline reference.
     */
    @CheckForNull
    public ColorProperty getDefaultOutlineColor() {
        if (defaultOutlineStyle != null) {
            return defaultOutlineStyle.getStyleColor();
        }
        return null;
    }

    @CheckForNull
    public FontProperties getDefaultTypeface(Theme theme) {
        // Same two-step lookup as the outline default: theme resolution, then unwrapping the
        // container to FontProperties.
        if (defualtTypeface != null) {
            return defualtTypeface.getProperty(theme).getProperties();
        }
        return null;
    }

    @CheckForNull
    public ColorProperty getDefaultTypefaceColor() {
        if (defualtTypeface != null) {
            return defualtTypeface.getStyleColor();
        }
        return null;
    }

    /**
     * Callers must handle null, as there is no fallback geometry.
     */
    @CheckForNull
    public IGeometryProvider getGeometry() {
        return geometry;
    }

    /**
     * Each query below inverts its lock flag except isLockShapeType and isLockArrowheads, which
     * return the flag itself, so true there means locked.
     */
    public boolean isRotatable() {
        return !lockRotation;
    }

    public void lockRotation() {
        lockRotation = true;
    }

    public void unlockRotation() {
        lockRotation = false;
    }

    public boolean isPointsEditable() {
        return !lockEditPoints;
    }

    public void lockEditPoints() {
        lockEditPoints = true;
    }

    public void unlockEditPoints() {
        lockEditPoints = false;
    }

    public boolean isAdjustHandlesEnable() {
        return !lockAdjustHandles;
    }

    public void enableAdjustHandles() {
        lockAdjustHandles = false;
    }

    public void disableAdjustHandles() {
        lockAdjustHandles = true;
    }

    public boolean isLockShapeType() {
        return lockShapeType;
    }

    public void lockShapeType() {
        lockShapeType = true;
    }

    public void unlockShapeType() {
        lockShapeType = false;
    }

    public boolean isLockArrowheads() {
        return lockArrowheads;
    }

    public void lockArrowheads() {
        lockArrowheads = true;
    }

    public void unlockArrowheads() {
        lockArrowheads = false;
    }

}
